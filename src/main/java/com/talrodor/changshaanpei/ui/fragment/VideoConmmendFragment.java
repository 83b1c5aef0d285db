/*
 * Shows the video items of one news class, with a horizontal strip of sub-categories above them.
 * initViewAndData reads the class id from the arguments, sets up the list and requests its videos
 * from the presenter. onGetVideoList marks items already opened, using ids kept as a JSON string
 * in ShareUserInfo. Sub-categories arrive through an EventBus ListVideoEvent, and tapping one
 * reloads the video list for it. Tapping a video records its id as seen, saves the id list and
 * opens InformationDetailsActivity with the item's msgURL, while scroll callbacks slide the strip
 * out of view and back.
 */
package com.talrodor.changshaanpei.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talrodor.changshaanpei.R;
import com.talrodor.changshaanpei.adapters.AricleChildAdapter;
import com.talrodor.changshaanpei.adapters.VideoCommendAdapter;
import com.talrodor.changshaanpei.base.mvpbase.baseImpl.BaseFragment;
import com.talrodor.changshaanpei.contacts.VideoConmmendContacts;
import com.talrodor.changshaanpei.entity.CodeTypeEntity;
import com.talrodor.changshaanpei.entity.Event;
import com.talrodor.changshaanpei.entity.VideoListEn;
import com.talrodor.changshaanpei.entity.VideoListEntity;
import com.talrodor.changshaanpei.interfc.HideScrollListener;
import com.talrodor.changshaanpei.presenters.VideoConmmendPre;
import com.talrodor.changshaanpei.ui.activity.InformationDetailsActivity;
import com.talrodor.changshaanpei.utils.FabScrollListener;
import com.talrodor.changshaanpei.utils.RecycleViewDivider;
import com.talrodor.changshaanpei.utils.ShareUserInfo;
import com.talrodor.changshaanpei.utils.UiUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VideoConmmendFragment extends BaseFragment< VideoConmmendContacts.p > implements VideoConmmendContacts.v, HideScrollListener {
    @BindView(R.id.rv)
    RecyclerView mRv;
    /**
     * The item click listener indexes this list by position, so it must be the same list the
     * adapter shows; onGetVideoList replaces it together with the adapter data.
     */
    private List<VideoListEn> mList = new ArrayList<>();
    private VideoCommendAdapter mAdapter;
    private String mNewClassId;
    @BindView(R.id.recyTwo)
    RecyclerView recyTwo;
    VideoListEntity videoListEntity;
    AricleChildAdapter aricleChildAdapter;
    List<CodeTypeEntity.ListBean> listBeanList = new ArrayList<>();
    /**
     * Ids of opened videos: loaded from the saved JSON in onGetVideoList, extended on each click,
     * and written back as a whole after every click.
     */
    private List<String> mList_sp = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //1,先在 onCreate方法中 订阅
        EventBus.getDefault().register(this);
    }

    /**
     * Runs on the main thread because it touches views. A null or empty category list hides the
     * strip and sets the list's top padding to 0; otherwise the strip is shown and the list gets
     * 120 px of top padding, so its first row starts below the strip.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventWxs(Event.ListVideoEvent event) {
        listBeanList = event.count;


        if (listBeanList == null || listBeanList.size() == 0) {
            recyTwo.setVisibility(View.GONE);
            mRv.setPadding(30,0,30,0);
            return;
        } else {
            recyTwo.setVisibility(View.VISIBLE);
            mRv.setPadding(30,120,30,0);
        }
        // A new layout manager and adapter are built for each event, replacing whatever the strip
        // showed before.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyTwo.setLayoutManager(linearLayoutManager);
        aricleChildAdapter = new AricleChildAdapter(R.layout.item_articlechild, listBeanList);
        recyTwo.setAdapter(aricleChildAdapter);

        aricleChildAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Marks the tapped sub-category as selected and refetches videos for its id; the
                // result comes back through onGetVideoList.
                aricleChildAdapter.setItem(listBeanList.get(position).getNewsClassIdX());
                getPresenter().getVideoList(listBeanList.get(position).getNewsClassIdX());
            }
        });
    }

    @Override
    public void onGetVideoList(List<VideoListEn> list) {
        mList = list;
        String lists = ShareUserInfo.getInstance(getContext()).getLists();
        // The saved value is parsed only when it is not the string "0", and it is read as a JSON
        // array of id strings.
        if (!ShareUserInfo.getInstance(getContext()).getLists().equals("0")) {
            Gson gson = new Gson();
            Log.e("getlist", lists);
            List<String> aryAddData = gson.fromJson(lists, new TypeToken<List<String>>() {
            }.getType());
            Log.e("getlistsize", aryAddData.size() + "");
            // The nested loop flags each item whose newsId equals a saved id, so the cost is saved
            // ids times items; for example, 3 saved ids and 10 videos make 30 comparisons.
            for (String setId : aryAddData) {
                for (VideoListEn videoListEn : mList) {
                    if (setId.equals(videoListEn.newsId)) {
                        videoListEn.isSee = true;
                    }
                }
            }
            if (aryAddData != null) {
                // Replacing rather than appending keeps the in-memory list equal to what was
                // stored, so a reload does not duplicate ids.
                mList_sp.clear();
                mList_sp.addAll(aryAddData);

            }
        }
        mAdapter.setNewData(list);
    }

    @Override
    protected void initViewAndData(View rootView) {
        Bundle arguments = getArguments();
        if (arguments != null) {
            // The key "params" matches what getInstance writes; without arguments, mNewClassId
            // stays null and that null is what the first fetch sends.
            mNewClassId = arguments.getString("params");
        }
        mRv.setLayoutManager(new LinearLayoutManager(getContext()));
        // The divider is 1 dp, converted to pixels for the current screen density.
        mRv.addItemDecoration(new RecycleViewDivider(getContext(), LinearLayoutManager.VERTICAL, UiUtils.dp2px(getContext(), 1), getResources().getColor(R.color.color_eeeeee)));
        mAdapter = new VideoCommendAdapter(mList);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mAdapter.setSelectItem(mList.get(position).newsId);
                mList.get(position).isSee = true;

                // The contains check keeps each id once, so opening the same video again does not
                // grow the saved list.
                if (mList_sp != null && !mList_sp.contains(mList.get(position).newsId)) {
                    mList_sp.add(mList.get(position).newsId);
                }


                // The whole id list is serialised and handed to addList on every click.
                Gson gson = new Gson();
                String strJson = gson.toJson(mList_sp);
                Log.e("strJson", strJson);
                ShareUserInfo.getInstance(getContext()).addList(strJson);
                // A full refresh lets the adapter redraw both the selected item and the seen
                // state.
                mAdapter.notifyDataSetChanged();
                startActivity(new Intent(getActivity(), InformationDetailsActivity.class).putExtra("data", mList.get(position).msgURL));
            }
        });
        mRv.setAdapter(mAdapter);
        getPresenter().getVideoList(mNewClassId);
        // FabScrollListener reports to this fragment through onHide and onShow, which slide the
        // category strip.
        mRv.addOnScrollListener(new FabScrollListener(this));
        mRv.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_layout_video;
    }

    @Override
    public VideoConmmendContacts.p initPresenter() {
        return new VideoConmmendPre(this);
    }

    public static VideoConmmendFragment getInstance(String newsClassId) {
        VideoConmmendFragment fragment = new VideoConmmendFragment();
        Bundle bundle = new Bundle();
        bundle.putString("params", newsClassId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onHide() {
        // Moves the strip up by its own height, so it ends just above its original top;
        // AccelerateInterpolator(3) starts slowly and speeds up.
        recyTwo.animate().translationY(-recyTwo.getHeight()).setInterpolator(new AccelerateInterpolator(3));
    }

    @Override
    public void onShow() {
        recyTwo.animate().translationY(0).setInterpolator(new DecelerateInterpolator(3));
    }

    /**
     * Matches the register in onCreate, so the bus drops its reference to this fragment when the
     * fragment is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

    }
}
