/*
 * Lists the teachers of the current class for evaluation and opens a detail screen for the one
 * tapped. The list is reloaded from the presenter on every resume, keyed by the class student id
 * from LocalModle. Results arrive in onTeacherResult, which replaces both the field list and the
 * adapter data with one object, so click positions index the same rows shown. The three rating
 * bars and the submit text are hidden. Their listeners still record whole-number scores into
 * fields that no code here reads.
 */
package com.talrodor.changshaanpei.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talrodor.changshaanpei.LocalModle;
import com.talrodor.changshaanpei.R;
import com.talrodor.changshaanpei.adapters.TeacherAdapter;
import com.talrodor.changshaanpei.base.mvpbase.baseImpl.BaseFragment;
import com.talrodor.changshaanpei.contacts.HevaluateContract;
import com.talrodor.changshaanpei.customView.RatingBar;
import com.talrodor.changshaanpei.entity.TeacherBean;
import com.talrodor.changshaanpei.presenters.HevaluatePresenter;
import com.talrodor.changshaanpei.ui.activity.TeacherChlidActivity;
import com.talrodor.changshaanpei.utils.GsonUtil;

import java.util.ArrayList;
import java.util.List;

public class TeacherFragment extends BaseFragment<HevaluateContract.p> implements HevaluateContract.v {
    @BindView(R.id.rv_teacher)
    RecyclerView rv_teacher;
    @BindView(R.id.ratingbar_teacher_staff)
    RatingBar ratingbar_teacher_staff;
    @BindView(R.id.ratingbar_content)
    RatingBar ratingbar_content;
    @BindView(R.id.ratingbar_again)
    RatingBar ratingbar_again;
    @BindView(R.id.ed_teacher_feedback)
    EditText ed_teacher_feedback;
    @BindView(R.id.tv_nick_conmmit)
    TextView tv_nick_conmmit;
    private String remark;//老师满意度评语
    private List<TeacherBean> mMsgEntities = new ArrayList<>();
    /**
     * The three scores hold the last rating value with its fraction dropped; each stays 0 until
     * its bar reports a change.
     */
    private int ratingbarTeacherStaff;//老师满意度分数
    private int ratingbarContent;//课程内容满意度分数
    private int ratingbarAgain;//再次选择意愿度分数
    private TeacherAdapter mTeacherAdapter;

    @Override
    protected void initViewAndData(View view) {
        rv_teacher.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // Turns off nested scrolling for this list.
        rv_teacher.setNestedScrollingEnabled(false);
        mTeacherAdapter = new TeacherAdapter(R.layout.item_teacher_pinjia, mMsgEntities);
        rv_teacher.setAdapter(mTeacherAdapter);
        // The tapped bean and its evalCodeList go to the next screen as JSON strings.
        // evalTeacherList is added only when not null, so the receiver may find that extra
        // missing.
        mTeacherAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //老师评教
                Intent intent = new Intent(getActivity(), TeacherChlidActivity.class);
                intent.putExtra("TeacherBean", GsonUtil.parseTypeToString(mMsgEntities.get(position)));
                intent.putExtra("evalCodeList", GsonUtil.parseTypeToString(mMsgEntities.get(position).evalCodeList));
                if (mMsgEntities.get(position).evalTeacherList != null) {
                    intent.putExtra("evalTeacherList", GsonUtil.parseTypeToString(mMsgEntities.get(position).evalTeacherList));
                }
                startActivity(intent);
            }
        });
        // Hidden views can still be set, and their listeners are registered anyway below.
        ratingbar_teacher_staff.setVisibility(View.GONE);
        ratingbar_content.setVisibility(View.GONE);
        ratingbar_again.setVisibility(View.GONE);
        tv_nick_conmmit.setVisibility(View.GONE);
        ratingbar_teacher_staff.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float RatingCount) {
                // The int cast drops the fraction, so a rating of 3.5 is stored as 3.
                ratingbarTeacherStaff = (int) RatingCount;
            }
        });
        ratingbar_content.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float RatingCount) {
                ratingbarContent = (int) RatingCount;
            }
        });
        ratingbar_again.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float RatingCount) {
                ratingbarAgain = (int) RatingCount;
            }
        });
    }

    /**
     * Runs on every resume, such as returning from TeacherChlidActivity, so changes made there
     * appear when the user comes back.
     */
    @Override
    public void onResume() {
        super.onResume();
        getPresenter().getTeacher(LocalModle.getClassStuID());
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_teacher;
    }

    @Override
    public HevaluateContract.p initPresenter() {
        return new HevaluatePresenter(this);
    }


    /**
     * Assigning the field to the incoming list keeps the click handler's get(position) on the same
     * list that the adapter shows.
     */
    @Override
    public void onTeacherResult(List<TeacherBean> mMsgEntities) {
        this.mMsgEntities = mMsgEntities;
        mTeacherAdapter.setNewData(this.mMsgEntities);
    }
}
