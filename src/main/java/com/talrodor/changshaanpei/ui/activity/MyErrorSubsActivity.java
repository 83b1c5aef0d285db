/*
 * Shows the user's wrong-answer totals: the overall count in a custom gauge view and separate
 * counts for single-choice, multiple-choice and true/false questions. Every onResume asks the
 * presenter for fresh data using the ids from LocalModle. The presenter answers through
 * onGetMyErrorSub, which stores the result in mMyErrorSubEntity and fills the views. Each click
 * handler except back reads that stored result and does nothing until it has arrived. It shows a
 * toast when the relevant count is 0; otherwise it opens the practice screen, or a review screen
 * with the matching question list turned into a string.
 */
package com.talrodor.changshaanpei.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;
import com.talrodor.changshaanpei.LocalModle;
import com.talrodor.changshaanpei.R;
import com.talrodor.changshaanpei.base.mvpbase.baseImpl.BaseActivity;
import com.talrodor.changshaanpei.contacts.MyErrorSubContact;
import com.talrodor.changshaanpei.customView.MyView;
import com.talrodor.changshaanpei.entity.MyErrorSubEntity;
import com.talrodor.changshaanpei.presenters.MyErrorSubPresenter;
import com.talrodor.changshaanpei.utils.GsonUtil;

public class MyErrorSubsActivity extends BaseActivity<MyErrorSubContact.presenter> implements MyErrorSubContact.view {
    @BindView(R.id.toolbar_back)
    ImageView mToolbarBack;
    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.wave)
    MyView mMyView;
    @BindView(R.id.to_proctice)
    TextView mToProctice;
    @BindView(R.id.count_single)
    TextView count_single;
    @BindView(R.id.count_more)
    TextView count_more;
    @BindView(R.id.count_panduan)
    TextView count_panduan;
    @BindView(R.id.re1)
    RelativeLayout mRe1;
    @BindView(R.id.re2)
    RelativeLayout mRe2;
    @BindView(R.id.re3)
    RelativeLayout mRe3;

    /**
     * Stays null until the first non-null response arrives, and keeps the last good result after
     * that.
     */
    private MyErrorSubEntity mMyErrorSubEntity;

    @Override
    public void initViewAndData() {
        mToolbarBack.setVisibility(View.VISIBLE);
        mToolbarTitle.setText("我的错题");
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_my_error_subs;
    }


    @Override
    protected void onResume() {
        // Requesting here rather than in initViewAndData reloads the counts each time the screen
        // returns to the front, for example after a practice session.
        super.onResume();
        //网络数据请求
        getPresenter().getMyErrorSubInfo(LocalModle.getClassStuID(), LocalModle.getMemberId());
    }

    @Override
    public void onGetMyErrorSub(MyErrorSubEntity myErrorSubEntity) {
        // On a null result the toast is shown, and the previous entity and views are left
        // unchanged.
        if (myErrorSubEntity == null) {
            ToastUtils.show("数据请求错误");
            return;
        }
        mMyErrorSubEntity = myErrorSubEntity;
        mMyView.setNeedshowType("道");
        mMyView.setTextPaintSize(42);
        // The total is shown as text inside the gauge, with "道" set as its unit label just above.
        mMyView.setScore(myErrorSubEntity.errorCount + "");
        mMyView.setSesameLevel("全部错题");
        mMyView.change(0.0f);
        count_single.setText(String.valueOf(myErrorSubEntity.radioErrorCount));
        count_more.setText(String.valueOf(myErrorSubEntity.multiErrorCount));
        count_panduan.setText(String.valueOf(myErrorSubEntity.judgeErrorCount));
    }

    @Override
    public MyErrorSubContact.presenter initPresenter() {
        return new MyErrorSubPresenter(this);
    }

    @OnClick({R.id.toolbar_back, R.id.to_proctice,R.id.re1,R.id.re2,R.id.re3})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.toolbar_back:
                finish();
                break;
            case R.id.to_proctice://错题巩固练习
                if (mMyErrorSubEntity == null) {
                    return;
                }
                // Practice is gated on the overall total. The Intent carries only a "from" marker
                // naming this screen, unlike the review cases below, which pass question data.
                if (mMyErrorSubEntity.errorCount == 0) {
                    ToastUtils.show("您没有错题哦~");
                    return;
                }
                intent=new Intent(this, ChapterExeActivity.class);
                intent.putExtra("from","MyErrorSubsActivity");
                startActivity(intent);
                break;
            // Each review case checks only its own count. For example, with radioErrorCount 0 and
            // multiErrorCount 3, re1 shows the toast while re2 still opens the review screen.
            case R.id.re1:
                if (mMyErrorSubEntity == null) {
                    return;
                }
                if (mMyErrorSubEntity.radioErrorCount == 0) {
                    ToastUtils.show("您没有错题哦~");
                    return;
                }
                //查看错题--->查看单选题
                intent = new Intent(this, LookOverErrorSubjectsActivity.class);
                // The "type" extra tells the review screen which kind of list it receives. "data"
                // holds the radios list converted to a string by GsonUtil.
                intent.putExtra("type", "mineErrorSub_radio");
                intent.putExtra("data", GsonUtil.parseTypeToString(mMyErrorSubEntity.radios));
                startActivity(intent);
                break;
            case R.id.re2:
                if (mMyErrorSubEntity == null) {
                    return;
                }
                if (mMyErrorSubEntity.multiErrorCount == 0) {
                    ToastUtils.show("您没有错题哦~");
                    return;
                }
                //查看错题--->查看多选题
                intent = new Intent(this, LookOverErrorSubjectsActivity.class);
                // Same pattern as re1, but with the multiple-choice type key and the multis list.
                intent.putExtra("type", "mineErrorSub_mul");
                intent.putExtra("data", GsonUtil.parseTypeToString(mMyErrorSubEntity.multis));
                startActivity(intent);
                break;
            case R.id.re3:
                if (mMyErrorSubEntity == null) {
                    return;
                }
                if (mMyErrorSubEntity.judgeErrorCount == 0) {
                    ToastUtils.show("您没有错题哦~");
                    return;
                }
                //查看错题--->查看判断题
                intent = new Intent(this, LookOverErrorSubjectsActivity.class);
                // Same pattern again, using the true/false type key and the judges list.
                intent.putExtra("type", "mineErrorSub_judge");
                intent.putExtra("data", GsonUtil.parseTypeToString(mMyErrorSubEntity.judges));
                startActivity(intent);
                break;
        }
    }
}
