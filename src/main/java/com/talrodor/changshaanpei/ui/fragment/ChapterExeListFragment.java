/*
 * Lists chapter exercise questions, loading them from the network when it is available and
 * otherwise from a JSON copy cached through LocalModle. initViewAndData attaches an adapter over
 * an empty list. firstLoad then either asks the presenter for exercises, passing the student id
 * and stored chapter version, or parses the cached JSON directly. onGetExerciseList caches a newly
 * received question list, or falls back to the cache when the response carries an empty version.
 * In every case, tapping a row serializes that question to JSON and opens ChapterExeActivity with
 * it.
 */
package com.talrodor.changshaanpei.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talrodor.changshaanpei.LocalModle;
import com.talrodor.changshaanpei.R;
import com.talrodor.changshaanpei.adapters.ChapterExedapter;
import com.talrodor.changshaanpei.base.mvpbase.baseImpl.BaseFragment;
import com.talrodor.changshaanpei.contacts.ChapterExeListContact;
import com.talrodor.changshaanpei.entity.ChapterProcticeEntity;
import com.talrodor.changshaanpei.presenters.ChapterExercisePresneter;
import com.talrodor.changshaanpei.ui.activity.ChapterExeActivity;
import com.talrodor.changshaanpei.utils.GsonUtil;
import com.talrodor.changshaanpei.utils.LogUtils;
import com.talrodor.changshaanpei.utils.NetworkUtil;

import java.util.ArrayList;
import java.util.List;

public class ChapterExeListFragment extends BaseFragment<ChapterExeListContact.presenter> implements ChapterExeListContact.view {


    /**
     * Bundle key under which newInstance stores the argument.
     */
    public static final String PARAM = "param";
    public String params;
    @BindView(R.id.recycle)
    RecyclerView mRecycle;
    @BindView(R.id.no_sub)
    RelativeLayout no_sub;
    private ChapterExedapter adpter;
    /**
     * Starts empty so the adapter can be built before data arrives; later replaced by parsed or
     * received lists, and the click handlers read whichever list it holds at tap time.
     */
    private List<ChapterProcticeEntity.QuestionBean> questionBeanList = new ArrayList<>();


    @Override
    protected int getContentViewId() {
        return R.layout.fragment_lesson_des;
    }

    public static ChapterExeListFragment newInstance(String param) {
        ChapterExeListFragment fragment = new ChapterExeListFragment();
        Bundle args = new Bundle();
        args.putString(PARAM, param);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initViewAndData(View rootView) {
        // firstLoad calls setNewData on adpter, so this setup must have run before it.
        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        adpter = new ChapterExedapter(R.layout.item_chapter_exe, questionBeanList);
        mRecycle.setLayoutManager(manager);
        mRecycle.setAdapter(adpter);
    }

    @Override
    protected void firstLoad() {
        super.firstLoad();
        // Offline with no cached data shows the no_sub placeholder; otherwise the cached list is
        // shown without contacting the presenter.
        if (NetworkUtil.isNetworkAvailable()) {
            getPresenter().getChapterExe(LocalModle.getClassStuID(), LocalModle.getChapterVersion());
        } else {
            String chapterExeData = LocalModle.getChapterExeData();
            if (TextUtils.isEmpty(chapterExeData)) {
                no_sub.setVisibility(View.VISIBLE);
            } else {
                questionBeanList = GsonUtil.parseJsonArrayStringToList(chapterExeData, ChapterProcticeEntity.QuestionBean.class);
                adpter.setNewData(questionBeanList);
                adpter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // The from extra identifies this screen to ChapterExeActivity, and data
                        // carries the tapped question re-serialized as JSON.
                        Intent intent = new Intent(getActivity(), ChapterExeActivity.class);
                        intent.putExtra("from","ChapterExeListFragment");
                        intent.putExtra("data", GsonUtil.parseTypeToString(questionBeanList.get(position)));
                        startActivity(intent);
                    }
                });
            }
        }
    }

    @Override
    public ChapterExeListContact.presenter initPresenter() {
        return new ChapterExercisePresneter(this);
    }

    @Override
    public void onGetExerciseList(ChapterProcticeEntity s) {
        // A null response shows the placeholder and leaves the current list and cache untouched.
        if (s == null) {
            no_sub.setVisibility(View.VISIBLE);
            return;
        }
        // The response version is saved even when it is empty and the cache is used instead.
        LocalModle.setChapterExeVersion(s.version);
        // With a non-empty version, the response's own question list is used and written to the
        // cache when it has items; an empty list shows the placeholder without overwriting the
        // cache.
        if (!TextUtils.isEmpty(s.version)) {
            questionBeanList = s.question;
            LogUtils.e("Localdata", "在线data-->" + GsonUtil.parseTypeToString(questionBeanList));
            if (questionBeanList == null || questionBeanList.size() == 0) {
                no_sub.setVisibility(View.VISIBLE);
                return;
            }
            LocalModle.setChapterExeData(GsonUtil.parseTypeToString(questionBeanList));
        } else {
            // With an empty version, the previously cached JSON is used; without a cache the
            // placeholder is shown.
            String chapterExeData = LocalModle.getChapterExeData();
            LogUtils.e("Localdata", "本地data-->" + chapterExeData);
            if (TextUtils.isEmpty(chapterExeData)) {
                no_sub.setVisibility(View.VISIBLE);
                return;
            } else {
                questionBeanList = GsonUtil.parseJsonArrayStringToList(chapterExeData, ChapterProcticeEntity.QuestionBean.class);
            }
        }


        // Both branches above reach this point, and each response sets the listener again,
        // replacing the previous one.
        adpter.setNewData(questionBeanList);
        adpter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), ChapterExeActivity.class);
                intent.putExtra("from","ChapterExeListFragment");
                intent.putExtra("data", GsonUtil.parseTypeToString(questionBeanList.get(position)));
                startActivity(intent);
            }
        });
    }
}
