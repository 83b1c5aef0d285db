/*
 * Shows one notice, decoded from the JSON "data" extra: its title, publisher, date, image list,
 * body text and an optional question list. It then reports the read to the server. Type 0 gives
 * the notice title and takes the publisher from deptName; any other type gives a different title
 * and takes the publisher from host. If decoding yields null, only the toolbar title and an empty
 * publisher appear, and no read report is sent.
 */
package com.talrodor.changshaanpei.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrodor.changshaanpei.LocalModle;
import com.talrodor.changshaanpei.R;
import com.talrodor.changshaanpei.adapters.DeptNoticeDetailImgAdapter;
import com.talrodor.changshaanpei.adapters.DeptNoticeDetailSubjectAdapter;
import com.talrodor.changshaanpei.base.mvpbase.baseImpl.BaseActivity;
import com.talrodor.changshaanpei.contacts.DeptNoticeDetailContract;
import com.talrodor.changshaanpei.entity.BaseEntity;
import com.talrodor.changshaanpei.entity.DeptNoticeEntity;
import com.talrodor.changshaanpei.network.RetrofitFactory;
import com.talrodor.changshaanpei.presenters.DeptNoticeDetailPresenter;
import com.talrodor.changshaanpei.utils.GsonUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class DeptNoticeDetailActivity extends BaseActivity<DeptNoticeDetailContract.p> implements DeptNoticeDetailContract.v {
    @BindView(R.id.tool_bar_title)
    TextView mToolBarTitle;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.publisher)
    TextView mPublisher;
    @BindView(R.id.date)
    TextView mDate;
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.content)
    TextView mContent;
    @BindView(R.id.faq)
    TextView mFaq;
    @BindView(R.id.rv_sub)
    RecyclerView mRvSub;
    private DeptNoticeEntity mEntity;
    /**
     * Defaults to 0 when the "type" extra is absent; DeptNoticeActivity passes its requestType
     * here.
     */
    private int type;
    private DeptNoticeDetailSubjectAdapter mSubjectAdapter;
    private DeptNoticeDetailImgAdapter mImgAdapter;

    @Override
    public DeptNoticeDetailContract.p initPresenter() {
        return new DeptNoticeDetailPresenter(this);
    }

    @Override
    protected void initViewAndData() {
        useIntrudeBar();
        mEntity = GsonUtil.parseJsonStringToType(mIntent.getStringExtra("data"), DeptNoticeEntity.class);
        type = mIntent.getIntExtra("type", 0);
        if (type == 0) {
            mToolBarTitle.setText("公告");
            // The entity can be null if decoding fails, so the publisher is set to null rather
            // than dereferenced.
            mPublisher.setText(mEntity == null ? null : mEntity.deptName);
        } else {
            mToolBarTitle.setText("警示教育");
            mPublisher.setText(mEntity == null ? null : mEntity.host);
        }

        // Returning here skips the remaining setup and postLog, so postLog can rely on mEntity
        // being non-null.
        if (mEntity == null) {
            return;
        }
        mTitle.setText(mEntity.title);
        mDate.setText(mEntity.releaseTime);
        mRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mImgAdapter = new DeptNoticeDetailImgAdapter(R.layout.item_dept_notice_detail_img, mEntity.fileName);
        mRv.setAdapter(mImgAdapter);
        mContent.setText(mEntity.content);

        // With no questions the FAQ header is hidden and mRvSub gets no adapter.
        if (mEntity.questions == null || mEntity.questions.size() == 0) {
            mFaq.setVisibility(View.GONE);
        } else {
            mRvSub.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            mSubjectAdapter = new DeptNoticeDetailSubjectAdapter(R.layout.item_dept_notice_detail_subject, mEntity.questions);
            mRvSub.setAdapter(mSubjectAdapter);
        }
        // The read report is sent only after the screen has been filled in.
        postLog();
    }


    //发送公告阅读日志
    private void postLog() {
        // The request runs on the io scheduler and delivers on the main thread. Both consumers do
        // nothing, so success and failure leave the screen unchanged. Supplying the error consumer
        // keeps RxJava from treating the error as unhandled.
        RetrofitFactory.getInstance().readNotice(LocalModle.getdeptEmpId(), mEntity.noticeId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseEntity<String>>() {
                    @Override
                    public void accept(BaseEntity<String> stringBaseEntity) throws Exception {

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_dept_notice_detail;
    }


    @OnClick(R.id.rl_back)
    public void onViewClicked() {
        finish();
    }
}
