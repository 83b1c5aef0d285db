/*
 * Lists the invoices available to the current class student. The user can open one for invoicing
 * or go to the invoicing history. On start it sets up the toolbar and a vertical list backed by
 * mInvoiceBean, then asks the presenter for data, and onInforMation replaces the list contents.
 * The activity is registered with the default EventBus between onCreate and onDestroy. Any
 * UpDataPositionEvent received in that window triggers the same fetch again, so the list
 * refreshes.
 */
package com.talrodor.changshaanpei.ui.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talrodor.changshaanpei.LocalModle;
import com.talrodor.changshaanpei.R;
import com.talrodor.changshaanpei.adapters.InforMationAdapter;
import com.talrodor.changshaanpei.base.mvpbase.baseImpl.BaseActivity;
import com.talrodor.changshaanpei.contacts.InvocieInfoContacts;
import com.talrodor.changshaanpei.entity.Event;
import com.talrodor.changshaanpei.entity.InvoiceEntity;
import com.talrodor.changshaanpei.presenters.InvocieInforPresenter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class InvoiceinformationActivity extends BaseActivity<InvocieInfoContacts.p> implements InvocieInfoContacts.v {
    @BindView(R.id.ry_inforMation)
    RecyclerView mRecyinfo;
    @BindView(R.id.toolbar_title)
    TextView mTilleName;
    @BindView(R.id.toolbar_right)
    TextView mTitleRightName;

    private InforMationAdapter inforMationAdapter;
    /**
     * The same list instance is handed to the adapter, so the activity and the adapter share it.
     * Positions from click callbacks index into this list.
     */
    private List<InvoiceEntity> mInvoiceBean = new ArrayList<>();

    @Override
    public InvocieInfoContacts.p initPresenter() {
        return new InvocieInforPresenter(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_invoiceinformation;
    }


    @Override
    protected void initViewAndData() {
        useWhiteStatusBar();
        mTilleName.setText("发票信息");
        mTitleRightName.setVisibility(View.VISIBLE);
        mTitleRightName.setTextColor(ContextCompat.getColor(this, R.color.color_666666));
        mTitleRightName.setText("开票历史");
        mTitleRightName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        mRecyinfo.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        mRecyinfo.setNestedScrollingEnabled(false);

        inforMationAdapter = new InforMationAdapter(R.layout.item_information, mInvoiceBean);
        // The adapter's mode is set only on this screen. The history screen, which uses the same
        // adapter class and item layout, does not call this.
        inforMationAdapter.setFromeType(256);
        mRecyinfo.setAdapter(inforMationAdapter);

        // Only clicks on child views inside a row respond. The row's entry is sent to
        // InvoicingActivity as the extra invoice, and the Serializable cast throws if
        // InvoiceEntity does not implement that interface.
        inforMationAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Intent mIntent = new Intent(InvoiceinformationActivity.this, InvoicingActivity.class);
                mIntent.putExtra("invoice", (Serializable) mInvoiceBean.get(position));
                startActivity(mIntent);
            }
        });

        getPresenter().getInvoice(LocalModle.getClassStuID());
    }


    @OnClick({R.id.toolbar_back, R.id.toolbar_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_back:
                finish();
                break;
            case R.id.toolbar_right:
                startActivity(new Intent(this, InvoiceinformationHistoryActivity.class));
                break;
        }
    }

    @Override
    public void onInforMation(List<InvoiceEntity> invoiceBean) {
        // Clear followed by addAll keeps the shared list instance while replacing its contents. An
        // empty result empties the list.
        mInvoiceBean.clear();
        mInvoiceBean.addAll(invoiceBean);
        inforMationAdapter.setNewData(mInvoiceBean);
    }

    /**
     * Delivered on the main thread, so the fetch starts from the UI thread, just as it does in
     * initViewAndData.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Event.UpDataPositionEvent mUpDataPositionEvent) {
        getPresenter().getInvoice(LocalModle.getClassStuID());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here pairs with the registration in onCreate, so events stop reaching the
        // activity once it is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
