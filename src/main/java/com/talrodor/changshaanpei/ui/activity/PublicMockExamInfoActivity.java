/*
 * Mock-exam info screen: each onResume asks the presenter for the exam list, and onResult swaps
 * the new list into the adapter. Full-staff users are queried by department employee id and others
 * by class student id, with an empty string for the id that does not apply. getPublicExams stores
 * the chosen exam's id and remaining time and then requests its questions. onGetExams opens
 * MockExerciseActivity with those stored values. The other buttons open the score, error,
 * collection, recharge and card-binding screens.
 */
package com.talrodor.changshaanpei.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;
import com.talrodor.changshaanpei.LocalModle;
import com.talrodor.changshaanpei.R;
import com.talrodor.changshaanpei.adapters.PublicMockExamInfoAdapter;
import com.talrodor.changshaanpei.base.mvpbase.baseImpl.BaseActivity;
import com.talrodor.changshaanpei.contacts.PublicMockExamInfoContact;
import com.talrodor.changshaanpei.customView.RvLineDecoration;
import com.talrodor.changshaanpei.entity.ExamInfoEntity;
import com.talrodor.changshaanpei.entity.MyAllErrorEntity;
import com.talrodor.changshaanpei.entity.PublicMockExamInfoEntity;
import com.talrodor.changshaanpei.presenters.PublicMockExamInfoPresenter;
import com.talrodor.changshaanpei.utils.ApkUtil;
import com.talrodor.changshaanpei.utils.Dp2pxUtil;
import com.talrodor.changshaanpei.utils.GsonUtil;

import java.util.ArrayList;
import java.util.List;

public class PublicMockExamInfoActivity extends BaseActivity<PublicMockExamInfoContact.p>
        implements PublicMockExamInfoContact.v {
    @BindView(R.id.toolbar_back)
    ImageView mToolbarBack;

    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.rv)
    RecyclerView mRv;
    private List<PublicMockExamInfoEntity> mList = new ArrayList<>();
    private PublicMockExamInfoAdapter mAdapter;
    private String ruleId;
    /**
     * Set together with ruleId and mMemberExamId by getPublicExams. onGetExams reads totalsec and
     * mMemberExamId, so it relies on getPublicExams having run first.
     */
    private int totalsec;
    private String mMemberExamId;

    @Override
    public void onResult(List<PublicMockExamInfoEntity> mList) {
        // The parameter shadows the field, so this is needed to replace the field with the
        // presenter's list.
        this.mList = mList;
        mAdapter.setNewData(this.mList);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_public_mock_info;
    }

    @Override
    protected void initViewAndData() {
        mToolbarBack.setVisibility(View.VISIBLE);
        mToolbarTitle.setText("模拟考试");
        mRv.setLayoutManager(new LinearLayoutManager(PublicMockExamInfoActivity.this, LinearLayoutManager.VERTICAL, false));
        // The adapter starts with the empty list and is filled only when onResult arrives.
        mAdapter = new PublicMockExamInfoAdapter(R.layout.item_public_mock_exam_info, mList);
        mRv.addItemDecoration(new RvLineDecoration(Dp2pxUtil.dp2px(3), Dp2pxUtil.dp2px(10)));
        mRv.setAdapter(mAdapter);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the list reloads each time the user returns to this screen.
        if (LocalModle.isFullStaff()) {
            getPresenter().getData(LocalModle.getMemberId(), "",
                    LocalModle.getdeptEmpId());
        } else {
            getPresenter().getData(LocalModle.getMemberId(), LocalModle.getClassStuID(), "");
        }
    }

    @Override
    public PublicMockExamInfoContact.p initPresenter() {
        return new PublicMockExamInfoPresenter(this);
    }

    @OnClick({R.id.toolbar_back, R.id.toolbar_right_img, R.id.mine_score, R.id.mine_collection, R.id.mine_error_sub,R.id.recharge,R.id.bind_card_psw})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //-------------收藏跳转到题目界面--------------
            case R.id.mine_collection:
                // The result arrives in onGetCollecttions, which decides whether to open the
                // question screen. The class student id is used here even for full-staff users.
                getPresenter().getCollecttions(LocalModle.getClassStuID(), 1);
                break;
            //-------------练习错题跳转到题目界面--------------
            case R.id.mine_error_sub:
                startActivity(new Intent(getActivity(), MyErrorSubsActivity.class));
                break;
            //我的积分
            case R.id.mine_score:
                startActivity(new Intent(this, MyScoreActivity.class));
                break;
            case R.id.toolbar_back:
                finish();
                break;
            case R.id.toolbar_right_img:
                // The tap is ignored when no local entity is cached, because its sumExamNum and
                // kungFuValue fill the extras.
                if (LocalModle.getLocalEntity() == null) return;

                Intent i = new Intent(PublicMockExamInfoActivity.this, KungFuActivity.class);
                i.putExtra("count", LocalModle.getLocalEntity().sumExamNum);
                i.putExtra("percent", LocalModle.getLocalEntity().kungFuValue);
                startActivity(i);
                break;

            //开通会员
            case R.id.recharge:
                // recharge and bind_card_psw open the same screen and differ only in the type
                // extra.
                Intent intent = new Intent(PublicMockExamInfoActivity.this, SelectedExamTypeActivity.class);
                intent.putExtra("type","recharge");
                startActivity(intent);
                break;
            //开通会员
            case R.id.bind_card_psw:
                Intent intent2 = new Intent(PublicMockExamInfoActivity.this, SelectedExamTypeActivity.class);
                intent2.putExtra("type","bind");
                startActivity(intent2);
                break;
        }
    }

    @Override
    public void onGetCollecttions(List<MyAllErrorEntity> list) {
        // An empty list only shows a toast. list must be non-null because size is called on it
        // directly, while onGetExams also checks for null.
        if (list.size() == 0) {
            ToastUtils.show("当前收藏为空");
            return;
        }
        Intent intent = new Intent(getActivity(), ChapterExeActivity.class);
        intent.putExtra("from", "mine_collection");
        intent.putExtra("collections", GsonUtil.parseTypeToString(list));
        startActivity(intent);
    }

    @Override
    public void onGetExams(List<ExamInfoEntity> list) {
        if (list == null || list.size() == 0) {
            ToastUtils.show("暂无试题");
            return;
        }
        Intent intent = new Intent(PublicMockExamInfoActivity.this, MockExerciseActivity.class);
        intent.putExtra("type", "PublicMockExamInfoActivity");
        // totalsec and mMemberExamId come from the most recent getPublicExams call.
        intent.putExtra("totalsec", totalsec);
        intent.putExtra("memberExamId", mMemberExamId);
        intent.putExtra("list", GsonUtil.parseTypeToString(list));
        startActivity(intent);
    }

    /**
     * surplusTime becomes totalsec for the exercise screen and moniTestId becomes the member exam
     * id; the app's version name is sent with the request.
     */
    public void getPublicExams(String moniTestId, String ruleId, int surplusTime) {
        this.ruleId = ruleId;
        this.totalsec = surplusTime;
        this.mMemberExamId = moniTestId;
        if (LocalModle.isFullStaff()) {
            getPresenter().getExams(ApkUtil.getVersionName(this), "", ruleId, moniTestId, LocalModle.getdeptEmpId());
        } else {
            getPresenter().getExams(ApkUtil.getVersionName(this), LocalModle.getClassStuID(), ruleId, moniTestId, "");
        }
    }
}
