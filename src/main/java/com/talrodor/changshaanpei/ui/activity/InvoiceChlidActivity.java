/*
 * Shows the details of one invoice. It reads a summary entity from the launching intent, then asks
 * the presenter for the full invoice info using the stored class-student id and the summary's
 * detail id. When the presenter calls back onGetInvoiceInfo, it fills the text views. The fee type
 * comes from the intent summary, not from the fetched info, so the summary field must stay set
 * until the callback. The optional address, phone, bank and account rows are shown only when their
 * values are non-empty.
 */
package com.talrodor.changshaanpei.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrodor.changshaanpei.LocalModle;
import com.talrodor.changshaanpei.R;
import com.talrodor.changshaanpei.base.mvpbase.baseImpl.BaseActivity;
import com.talrodor.changshaanpei.contacts.InvoiceChlidContace;
import com.talrodor.changshaanpei.entity.InvoiceEntity;
import com.talrodor.changshaanpei.entity.InvoiceInfoEntity;
import com.talrodor.changshaanpei.presenters.InvoiceChlidPresenter;

public class InvoiceChlidActivity extends BaseActivity<InvoiceChlidContace.p> implements InvoiceChlidContace.v {

    @BindView(R.id.toolbar_title)
    TextView mTitleName;
    @BindView(R.id.tv_class_name)
    TextView mClassMameTv;
    @BindView(R.id.invoice_time_tv)
    TextView mInvoiceTimeTv;
    @BindView(R.id.tv_money)
    TextView mMoneyTv;
    @BindView(R.id.tv_type)
    TextView mTypeTv;
    @BindView(R.id.tv_header)
    TextView mHeaderTv;
    @BindView(R.id.tv_duty)
    TextView mDutyTv;
    @BindView(R.id.tv_adress)
    TextView mTvAdress;
    @BindView(R.id.tv_mobile)
    TextView mTvMobile;
    @BindView(R.id.tv_bank)
    TextView mTvBank;
    @BindView(R.id.tv_bankno)
    TextView mTvBankNo;
    @BindView(R.id.adress_rl)
    RelativeLayout mAdressRl;
    @BindView(R.id.mobile_rl)
    RelativeLayout mMobileRl;
    @BindView(R.id.bank_rl)
    RelativeLayout mBankRl;
    @BindView(R.id.bank_nu_rl)
    RelativeLayout mBankNuRl;

    /**
     * Summary passed in by the caller under the key invoiceDetail. It is read again in
     * onGetInvoiceInfo for the fee name.
     */
    private InvoiceEntity mInvoiceEntity;


    @Override
    public InvoiceChlidContace.p initPresenter() {
        return new InvoiceChlidPresenter(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_invoice;
    }

    @Override
    protected void initViewAndData() {
        useWhiteStatusBar();
        mTitleName.setText("发票信息");

        // The key must match what the launching screen puts, as InvoiceinformationHistoryActivity
        // does. The extra must be an InvoiceEntity, or the cast throws.
        mInvoiceEntity = (InvoiceEntity) getIntent().getSerializableExtra("invoiceDetail");


        // The fetch needs the detail id, so the extra must be read first. The result arrives later
        // through onGetInvoiceInfo.
        getPresenter().getInvoiceInfo(LocalModle.getClassStuID(),mInvoiceEntity.invoiceDetailId);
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
    public void onGetInvoiceInfo(InvoiceInfoEntity invoiceInfoEntity) {

        mClassMameTv.setText(invoiceInfoEntity.getClassName());
        mInvoiceTimeTv.setText(invoiceInfoEntity.getInvoiceDate());
        // If the amount is an int, passing it straight to setText would be read as a string
        // resource id. String.valueOf makes it text instead.
        mMoneyTv.setText(String.valueOf(invoiceInfoEntity.getAmount()));
        mTypeTv.setText(mInvoiceEntity.feeName);

        mHeaderTv.setText(invoiceInfoEntity.getTitle());
        mDutyTv.setText(invoiceInfoEntity.getTaxNo());


        // Each optional row is only ever switched to visible here and never hidden. Its starting
        // visibility is whatever the layout sets, so a null or empty value leaves the row as it
        // was.
        if (!TextUtils.isEmpty(invoiceInfoEntity.getRegisteredAddress())) {
            mTvAdress.setText(invoiceInfoEntity.getRegisteredAddress());
            mAdressRl.setVisibility(View.VISIBLE);

        }

        if (!TextUtils.isEmpty(invoiceInfoEntity.getMobile())) {
            mTvMobile.setText(invoiceInfoEntity.getMobile());
            mMobileRl.setVisibility(View.VISIBLE);

        }

        if (!TextUtils.isEmpty(invoiceInfoEntity.getDepositBank())) {
            mTvBank.setText(invoiceInfoEntity.getDepositBank());
            mBankRl.setVisibility(View.VISIBLE);

        }

        if (!TextUtils.isEmpty(invoiceInfoEntity.getBankNo())) {
            mTvBankNo.setText(invoiceInfoEntity.getBankNo());
            mBankNuRl.setVisibility(View.VISIBLE);

        }
    }
}
