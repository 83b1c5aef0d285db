/*
 * Shows the current student's list of upload items, opens a per-item upload screen when a row is
 * tapped, and submits the attachments for review. Setup reads the audit-status and info-path
 * objects from the launching intent and hands both to the adapter. It then shows any refusal
 * reason, hides the submit button for statuses 1 and 2, and asks the presenter for the list.
 * Presenter callbacks replace the list, refresh path info, or, after a "SUCCESS" commit, re-fetch
 * the status and redo the button and refusal handling. A PostDataEvent on EventBus triggers a path
 * refresh, and every request is keyed by LocalModle.getClassStuID().
 */
package com.talrodor.changshaanpei.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talrodor.changshaanpei.LocalModle;
import com.talrodor.changshaanpei.R;
import com.talrodor.changshaanpei.adapters.DataUploadAdapter;
import com.talrodor.changshaanpei.base.mvpbase.baseImpl.BaseActivity;
import com.talrodor.changshaanpei.contacts.DataUploadContact;
import com.talrodor.changshaanpei.dialogFragment.OnlyContentUniveralDialog;
import com.talrodor.changshaanpei.entity.AuditStatusEntity;
import com.talrodor.changshaanpei.entity.DataUploadEntity;
import com.talrodor.changshaanpei.entity.InfoPathEntity;
import com.talrodor.changshaanpei.entity.InforCheckBean;
import com.talrodor.changshaanpei.entity.PostDataEvent;
import com.talrodor.changshaanpei.presenters.DataUploadPresenter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DataUploadActivity extends BaseActivity<DataUploadContact.presenter> implements DataUploadContact.view, BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.toolbar_title)
    TextView titleName;
    @BindView(R.id.tv_sure_commit)
    TextView mSureCommit;
    @BindView(R.id.fail_tv)
    TextView mFailTv;
    @BindView(R.id.recycle)
    RecyclerView mRecycle;
    /**
     * Latest audit state, first taken from the "dataStatus" extra and later replaced by
     * onGetUpdataStatus; child screens receive it as the "status" extra.
     */
    private AuditStatusEntity mAuditStatusEntity;
    /**
     * Attachment path info, first taken from the "infoPath" extra and later replaced by
     * onGetInfoPath; child screens receive it as the "infoEntity" extra.
     */
    private InfoPathEntity mInfoPathEntity;
    /**
     * Stays null until onGetDataList runs, so the adapter is first built with null data.
     */
    private List<DataUploadEntity> mDataUploadEntity;
    private DataUploadAdapter mAdapter;


    /**
     * Handles both the back arrow and the submit button: back closes the screen, and submit asks
     * for confirmation before committing.
     */
    @OnClick({R.id.toolbar_back, R.id.tv_sure_commit})
    public void onViewClicked(View view) {
        Intent intent = new Intent(this,DataUpLoadChildActivity.class);
        intent.putExtra("infoEntity", mInfoPathEntity);
        intent.putExtra("status", mAuditStatusEntity);
        switch (view.getId()) {
            case R.id.toolbar_back:
                finish();
                break;
            case R.id.tv_sure_commit:
                //弹窗
                final OnlyContentUniveralDialog dialog = OnlyContentUniveralDialog.getInstance("以上附件信息提交审核后就不允许修改，确认提交审核？");
                // Only the dialog's right button triggers the commit; the presenter reports the
                // result through onCommit.
                dialog.setOnListenerRight(new OnlyContentUniveralDialog.OnListenerRight() {
                    @Override
                    public void onClick() {
                        getPresenter().commit(LocalModle.getClassStuID());
                    }
                });
                // commitAllowingStateLoss lets the dialog be added even after the activity's state
                // has been saved, at the cost of the dialog not being restored.
                getSupportFragmentManager().beginTransaction().add(dialog, dialog.getTag()).commitAllowingStateLoss();
                break;
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_data_upload;
    }

    @Override
    protected void initViewAndData() {
        useWhiteStatusBar();
        titleName.setText("资料上传");
        mAuditStatusEntity = (AuditStatusEntity) getIntent().getSerializableExtra("dataStatus");
        mInfoPathEntity = (InfoPathEntity) getIntent().getSerializableExtra("infoPath");
        mRecycle.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new DataUploadAdapter(mDataUploadEntity, mAuditStatusEntity, mInfoPathEntity);
        mRecycle.setAdapter(mAdapter);

        if (!TextUtils.isEmpty(mAuditStatusEntity.getReturnCause())) {
            mFailTv.setText("审核拒绝原因：" + mAuditStatusEntity.getReturnCause());
        }
        int auditStatus = mAuditStatusEntity.getAuditStatus();
        // Status 1 or 2 hides the submit button; any other value, such as 0 or 3, shows it.
        if (auditStatus == 1 || auditStatus == 2) {
            mSureCommit.setVisibility(View.GONE);
        } else {
            mSureCommit.setVisibility(View.VISIBLE);
        }

        mAdapter.setOnItemClickListener(this);
        // The list is requested last, after the adapter and its click listener are in place, so
        // the result can be shown at once.
        getPresenter().getDataList(LocalModle.getClassStuID());

    }


    //收到资料事件后刷新附件路径信息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PostDataEvent event) {
        // Only the path info is fetched again; the item list itself is not reloaded.
        getPresenter().getInfoPath(LocalModle.getClassStuID());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The guard prevents a second registration, which EventBus rejects with an exception;
        // onDestroy unregisters the subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public DataUploadContact.presenter initPresenter() {
        return new DataUploadPresenter(this);
    }

    @Override
    public void onGetDataList(InforCheckBean t, List<DataUploadEntity> dataUploadEntity) {
        mDataUploadEntity = dataUploadEntity;
        mAdapter.setNewData(mDataUploadEntity);
    }

    @Override
    public void onGetInfoPath(InfoPathEntity infoPathEntity) {
        mInfoPathEntity = infoPathEntity;
        // The adapter gets the new path object first, then rebinds every row so they reflect it.
        mAdapter.updateInfoPathEntity(mInfoPathEntity);
        mAdapter.notifyDataSetChanged();

    }

    @Override
    public void onCommit(String s) {
        // Only the exact text "SUCCESS" leads to a status reload; any other result leaves the
        // screen unchanged.
        if (!TextUtils.isEmpty(s) && "SUCCESS".equals(s)) {
            getPresenter().getUpdataStatus(LocalModle.getClassStuID());
        }

    }

    @Override
    public void onGetUpdataStatus(AuditStatusEntity auditStatusEntity) {
        mAuditStatusEntity = auditStatusEntity;
        // When the new cause is empty, the label is not updated, so it keeps whatever text it had
        // before.
        if (!TextUtils.isEmpty(mAuditStatusEntity.getReturnCause())) {
            mFailTv.setText("审核拒绝原因：" + mAuditStatusEntity.getReturnCause());
        }
        int auditStatus = mAuditStatusEntity.getAuditStatus();
        if (auditStatus == 1 || auditStatus == 2) {
            mSureCommit.setVisibility(View.GONE);
        } else {
            mSureCommit.setVisibility(View.VISIBLE);
        }
        mAdapter.notifyDataSetChanged();


    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

        // The clicked row's entity comes from the adapter's own data list at that position.
        DataUploadEntity info = (DataUploadEntity) adapter.getData().get(position);
        Intent intent=new Intent(this,DataUpLoadChildActivity.class);
        intent.putExtra("infoEntity", mInfoPathEntity);
        intent.putExtra("status", mAuditStatusEntity);
        intent.putExtra("dataUploadEntity", info);
        // The name is compared exactly against fixed labels, and each label picks its own "from"
        // key. For example, an item named "身份证" opens the child screen with "card_data". A name
        // that matches no label starts nothing, and a null name throws NullPointerException.
        if (info.getName().equals("证件照")) {
            intent.putExtra("from", "proof_data");
            startActivity(intent);
        } else if (info.getName().equals("身份证")) {
            intent.putExtra("from", "card_data");
            startActivity(intent);

        } else if (info.getName().equals("学历证明")) {
            intent.putExtra("from", "card_xueli");
            startActivity(intent);
        } else if (info.getName().equals("湖南省特种作业操作证培训考核申请表")) {
            intent.putExtra("from", "tezhong_shenqingbiao");
            startActivity(intent);
        } else if (info.getName().equals("其他")) {
            intent.putExtra("from", "card_other");
            startActivity(intent);
        }  else if (info.getName().equals("入学通知书")) {
            intent.putExtra("from", "ruxue_tongzhishu");
            startActivity(intent);
        }  else if (info.getName().equals("学员登记表")) {
            intent.putExtra("from", "xueyuan_dengjibiao");
            startActivity(intent);
        }  else if (info.getName().equals("学习心得")) {
            intent.putExtra("from", "xuexi_xinde");
            startActivity(intent);
        } else if (info.getName().equals("特种作业操作证")) {
            intent.putExtra("from", "card_tezhong");
            startActivity(intent);
        } else if (info.getName().equals("湖南省安全生产知识和管理能力考核合格证培训考核申请表")) {
            intent.putExtra("from", "card_zhufuanguan_shenqingbiao");
            startActivity(intent);
        } else if (info.getName().equals("安全合格证")) {
            intent.putExtra("from", "zhuru___card_tezhong");
            startActivity(intent);
        } else if (info.getName().equals("")) {

        } else if (info.getName().equals("")) {

        } else if (info.getName().equals("")) {

        } else if (info.getName().equals("")) {

        }

    }


}
