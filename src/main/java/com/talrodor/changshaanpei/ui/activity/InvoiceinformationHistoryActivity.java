/*
 * Shows the invoicing history of the current class student in a vertical list and opens the detail
 * screen for a tapped entry. It reuses the invoice list screen's layout, so the bound ids
 * toolbar_title and ry_inforMation come from that layout. initViewAndData wires up the list and
 * starts the fetch. onHistory then swaps in the presenter's results.
 */
package com.talrodor.changshaanpei.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talrodor.changshaanpei.LocalModle;
import com.talrodor.changshaanpei.R;
import com.talrodor.changshaanpei.adapters.InforMationAdapter;
import com.talrodor.changshaanpei.base.mvpbase.baseImpl.BaseActivity;
import com.talrodor.changshaanpei.contacts.InvoiceinforHistoryContacts;
import com.talrodor.changshaanpei.entity.InvoiceEntity;
import com.talrodor.changshaanpei.presenters.InvoiceInForHistoryPresenter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class InvoiceinformationHistoryActivity extends BaseActivity<InvoiceinforHistoryContacts.p> implements InvoiceinforHistoryContacts.v {
    @BindView(R.id.toolbar_title)
    TextView mTitleName;
    @BindView(R.id.ry_inforMation)
    RecyclerView mReyHistory;

    private InforMationAdapter mAdapter;
    /**
     * Shared with the adapter, and click positions index into this list.
     */
    private List<InvoiceEntity> beanList = new ArrayList<>();

    @Override
    protected int getContentViewId() {
        return R.layout.activity_invoiceinformation;
    }

    @Override
    public InvoiceinforHistoryContacts.p initPresenter() {
        return new InvoiceInForHistoryPresenter(this);
    }


    @Override
    protected void initViewAndData() {
        useWhiteStatusBar();
        mTitleName.setText("开票历史");
        mReyHistory.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        mReyHistory.setNestedScrollingEnabled(false);
        mAdapter = new InforMationAdapter(R.layout.item_information, beanList);
        mReyHistory.setAdapter(mAdapter);

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Intent mIntent = new Intent(InvoiceinformationHistoryActivity.this, InvoiceChlidActivity.class);
                // The key invoiceDetail must match what InvoiceChlidActivity reads with
                // getSerializableExtra. The Serializable cast throws if InvoiceEntity does not
                // implement that interface.
                mIntent.putExtra("invoiceDetail",(Serializable)beanList.get(position));
                startActivity(mIntent);

            }
        });
        // Results come back through onHistory.
        getPresenter().getHistoryData(LocalModle.getClassStuID());
    }

    @OnClick({R.id.toolbar_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_back:
                finish();
                break;
        }
    }

    @Override
    public void onHistory(List<InvoiceEntity> invoiceEntities) {
        // Replacing the contents in place keeps the list the adapter holds. An empty response
        // leaves no rows.
        beanList.clear();
        beanList.addAll(invoiceEntities);
        mAdapter.setNewData(beanList);
    }
}
