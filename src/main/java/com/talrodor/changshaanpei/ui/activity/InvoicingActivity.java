/*
 * Collects the details for one invoice request and submits it through the presenter, then shows a
 * result view once the server answers "SUCCESS". The entity passed in the intent decides the
 * start: with an invoiceDetailId the stored invoice is fetched and loaded into the form through
 * onGetInvoiceInfo, and without one only the class, fee and amount fields are filled. Two radio
 * groups set the shared INVOICE_TYPE (0 ordinary, 1 special) and TITLE_TYPE (0 personal, 1
 * company) flags, which decide which rows are shown, which fields isEmptyForEt requires before the
 * submit button is enabled, and which fields postInvoice sends. Typing in the lookup field asks
 * the presenter for matching companies; onGetTaxNo fills a popup list, and picking an entry copies
 * its data into the company fields. Submitting first shows a confirmation dialog, and only its
 * callback sends the request.
 */
package com.talrodor.changshaanpei.ui.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;
import com.talrodor.changshaanpei.LocalModle;
import com.talrodor.changshaanpei.R;
import com.talrodor.changshaanpei.adapters.InVoicePopAdapter;
import com.talrodor.changshaanpei.base.mvpbase.baseImpl.BaseActivity;
import com.talrodor.changshaanpei.contacts.InvoicingContacts;
import com.talrodor.changshaanpei.dialogFragment.InvoiceHitDialog;
import com.talrodor.changshaanpei.entity.Event;
import com.talrodor.changshaanpei.entity.InvoiceEntity;
import com.talrodor.changshaanpei.entity.InvoiceInfoEntity;
import com.talrodor.changshaanpei.entity.TaxNoEntity;
import com.talrodor.changshaanpei.presenters.InvoicingPresenter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class InvoicingActivity extends BaseActivity<InvoicingContacts.p> implements InvoicingContacts.v {

    @BindView(R.id.includes)
    View includes;
    @BindView(R.id.common_rb_ll)
    LinearLayout mCommonRbLl;
    @BindView(R.id.tv_class_name)
    TextView mClassNameTv;
    @BindView(R.id.tv_class_time)
    TextView mClassTimeTv;
    @BindView(R.id.tv_class_type)
    TextView mClassTypeTv;
    @BindView(R.id.edit_money)
    EditText mMoneyEt;
    @BindView(R.id.personal_rb)
    RadioButton mPersonalRb;
    @BindView(R.id.company_rb)
    RadioButton mCompanyRb;
    @BindView(R.id.name_title_et)
    EditText mNameTitleEt;
    @BindView(R.id.common_rg)
    RadioGroup mCommonRg;
    @BindView(R.id.look_up_et)
    EditText mLookUpEt;
    @BindView(R.id.tax_num_et)
    EditText mTaxNumEt;
    @BindView(R.id.regist_address_et)
    EditText mRegistAddressEt;
    @BindView(R.id.regist_mobile_et)
    EditText mRegistMobileEt;
    @BindView(R.id.bank_name_et)
    EditText mBankNameEt;
    @BindView(R.id.bank_num_et)
    EditText mBankNumEt;
    @BindView(R.id.personal_name_rl)
    RelativeLayout mPersonalNameRl;
    @BindView(R.id.company_name_rl)
    LinearLayout mCompanyNameRl;
    @BindView(R.id.common_layout)
    View mCommonLayout;
    @BindView(R.id.ordinary_rb)
    RadioButton mOrdinaryRb;
    @BindView(R.id.profession_rb)
    RadioButton mProfessionRb;
    @BindView(R.id.invoice_rg)
    RadioGroup mInvoiceRg;
    @BindView(R.id.tv_doComit_fapiao)
    TextView mDoComitFapiaoTv;
    @BindView(R.id.in_result)
    View in_result;
    @BindView(R.id.tv_shuoming)
    TextView tv_shuoming;
    @BindView(R.id.toolbar_title)
    TextView mTitleName;
    @BindView(R.id.look_up_line)
    View mLookUpLine;//参照栏下划线
    // 0代表普票
    public int INVOICE_TYPE = 0;
    //0代表个人抬头
    private int TITLE_TYPE = 0;
    /**
     * Comes from the "invoice" intent extra. setData and the confirm callback read its fields, so
     * the caller must supply that extra.
     */
    private InvoiceEntity mInvoiceBean;
    private PopupWindow popupWindow;
    private RecyclerView mPopRv;
    /**
     * The popup adapter is built over this same list, so onGetTaxNo and the lookup watcher refresh
     * the popup by changing the list in place and calling notifyDataSetChanged rather than making
     * a new adapter.
     */
    private List<TaxNoEntity.InfoBean> beans = new ArrayList<>();
    private InVoicePopAdapter adapter;
    /**
     * The last title written into the lookup field by code, from a picked popup entry or a loaded
     * invoice. Text equal to it neither starts a lookup request nor lets a late response reopen
     * the popup, so filling the field by code does not trigger a search.
     */
    private String mtitle = "";
    @BindView(R.id.nesteScro)
    NestedScrollView nesteScro;//最外层的滚动视图
    @Override
    public InvoicingContacts.p initPresenter() {
        return new InvoicingPresenter(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_invoicing;
    }

    /**
     * The history button opens the history screen and closes this one, the back and tv_faOrbao
     * buttons only close it, and submit goes through postInvoice. Taps on submit arrive only while
     * setClickable has left it clickable.
     */
    @OnClick({R.id.im_fa_histroy, R.id.toolbar_back, R.id.tv_faOrbao, R.id.tv_doComit_fapiao})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.im_fa_histroy:
                startActivity(new Intent(InvoicingActivity.this, InvoiceinformationHistoryActivity.class));
                finish();
                break;
            case R.id.toolbar_back:
            case R.id.tv_faOrbao:
                finish();
                break;
            case R.id.tv_doComit_fapiao:
                postInvoice();
                break;
        }
    }

    @Override
    protected void initViewAndData() {
        useWhiteStatusBar();
        mTitleName.setText("开具发票");
        // Listeners are attached before setData runs, so text set while loading goes through the
        // watchers and updates the submit button.
        mInvoiceBean = (InvoiceEntity) getIntent().getSerializableExtra("invoice");
        setWarningText();
        mInvoiceRg.setOnCheckedChangeListener(checkedChangeListener);
        mCommonRg.setOnCheckedChangeListener(commonChangeListener);
        mNameTitleEt.addTextChangedListener(watcher);
        mMoneyEt.addTextChangedListener(watcher);
        mLookUpEt.addTextChangedListener(mLookUpEtWatcher);
        mTaxNumEt.addTextChangedListener(watcher);
        mRegistAddressEt.addTextChangedListener(watcher);
        mRegistMobileEt.addTextChangedListener(watcher);
        mBankNameEt.addTextChangedListener(watcher);
        mBankNumEt.addTextChangedListener(watcher);
        // Submit starts disabled; isEmptyForEt turns it on once the fields needed for the current
        // type are filled.
        setClickable(false);
        // This listener stays registered, but only the first layout pass builds the popup and
        // adapter over the beans list. onGetTaxNo and personalRbCheck read popupWindow and adapter,
        // so they expect at least one pass to have run.
        getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (popupWindow != null) {
                    return;
                }
                setPopWindow();
                adapter = new InVoicePopAdapter(beans);
                adapter.setListener(new InVoicePopAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(TaxNoEntity.InfoBean itemBean) {
                        //展示值
                        mtitle = itemBean.getUnitName();
                        mLookUpEt.setText(itemBean.getUnitName());
                        // Each field gets its cursor moved to the end after setText, which would
                        // otherwise leave the cursor at the start. Each setText also runs a
                        // watcher, so the submit state is checked again.
                        mLookUpEt.setSelection(mLookUpEt.getText().toString().length());
                        mTaxNumEt.setText(itemBean.getUnitTaxNo());
                        mTaxNumEt.setSelection(mTaxNumEt.getText().toString().length());
                        mRegistAddressEt.setText(itemBean.getUnitAddress());
                        mRegistAddressEt.setSelection(mRegistAddressEt.getText().toString().length());
                        mRegistMobileEt.setText(itemBean.getUnitPhone());
                        mRegistMobileEt.setSelection(mRegistMobileEt.getText().toString().length());
                        mBankNameEt.setText(itemBean.getBankName());
                        mBankNameEt.setSelection(mBankNameEt.getText().toString().length());
                        mBankNumEt.setText(itemBean.getBankNo());
                        mBankNumEt.setSelection(mBankNumEt.getText().toString().length());

                        if (popupWindow.isShowing()) {
                            popupWindow.dismiss();
                        }
                    }
                });
                mPopRv.setAdapter(adapter);
            }
        });
        setData();
    }

    /**
     * Runs both when the user switches invoice type and when baseInvoiceInfoData checks a button,
     * then checks the required fields again and swaps the warning text to match the new type.
     */
    private RadioGroup.OnCheckedChangeListener checkedChangeListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup radioGroup, int checkId) {
            switch (checkId) {
                case R.id.ordinary_rb: // 普票
                    ordinaryRbCheck();
                    break;
                case R.id.profession_rb:  // 专票
                    professionRbCheck();
                    break;
            }
            isEmptyForEt();
            setWarningText();
        }
    };

    /**
     * Ordinary invoices show the personal/company choice and hide the extra bank and address
     * block; which title row is shown follows whichever title button is checked. If neither is
     * checked, TITLE_TYPE and the rows stay as they were.
     */
    private void ordinaryRbCheck() {
        INVOICE_TYPE = 0;
        mCommonRbLl.setVisibility(View.VISIBLE);
        if (mPersonalRb.isChecked()) {
            TITLE_TYPE = 0;
            mPersonalNameRl.setVisibility(View.VISIBLE);
            mCompanyNameRl.setVisibility(View.GONE);
        } else if (mCompanyRb.isChecked()) {
            TITLE_TYPE = 1;
            mPersonalNameRl.setVisibility(View.GONE);
            mCompanyNameRl.setVisibility(View.VISIBLE);
        }
        includes.setVisibility(View.GONE);
    }

    /**
     * Special invoices always use a company title, so the title choice and the personal row are
     * hidden while TITLE_TYPE keeps its value. postInvoice and isEmptyForEt test INVOICE_TYPE
     * first, so the leftover TITLE_TYPE does not change what they require.
     */
    private void professionRbCheck() {
        INVOICE_TYPE = 1;
        mCommonRbLl.setVisibility(View.GONE);
        mPersonalNameRl.setVisibility(View.GONE);
        mCompanyNameRl.setVisibility(View.VISIBLE);
        includes.setVisibility(View.VISIBLE);
    }

    private RadioGroup.OnCheckedChangeListener commonChangeListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            switch (checkedId) {
                case R.id.personal_rb:
                    personalRbCheck();
                    break;
                case R.id.company_rb:
                    companyRbCheck();
                    break;
            }
            isEmptyForEt();
        }
    };

    /**
     * A personal title does not use the lookup field, so any open company popup is closed.
     */
    private void personalRbCheck() {
        TITLE_TYPE = 0;
        mPersonalNameRl.setVisibility(View.VISIBLE);
        mCompanyNameRl.setVisibility(View.GONE);
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    private void companyRbCheck() {
        TITLE_TYPE = 1;
        mPersonalNameRl.setVisibility(View.GONE);
        mCompanyNameRl.setVisibility(View.VISIBLE);
    }

    /**
     * Reads every field when submit is tapped and passes the chosen title and tax number to a
     * confirmation dialog; nothing is sent until that dialog's callback runs.
     */
    private void postInvoice() {
        String amount = mMoneyEt.getText().toString().trim();
        String invoiceTitle = "";
        // The title comes from the name field only for ordinary personal invoices; every other mix
        // uses the lookup field, for example ordinary company or any special invoice.
        if (INVOICE_TYPE == 0 && TITLE_TYPE == 0) { //普票个人 只输入名称 并且名称由输入框获得
            invoiceTitle = mNameTitleEt.getText().toString().trim();
        } else { //其他请求由参考搜索框获得
            invoiceTitle = mLookUpEt.getText().toString().trim();
        }

        String taxNo = "";
        if (INVOICE_TYPE == 0 && TITLE_TYPE == 0) { //普票个人 无税号
        } else { //其他请求由税号输入框获得
            taxNo = mTaxNumEt.getText().toString().trim();
        }
        // For special invoices a tax number under 15 characters stops here with a toast, so a
        // 14-character number never reaches the dialog. Ordinary company invoices get no length
        // check.
        if (INVOICE_TYPE == 1) {
            if (taxNo.length() < 15) { ///若是专票，纳税人识别号格式不正确会提示。
                ToastUtils.show("税号输入格式不正确");
                return;
            }
        }
        if (INVOICE_TYPE == 1 && TITLE_TYPE == 1) { ///若是专票，纳税人识别号格式不正确会提示。
            if (taxNo.length() < 15) {
                ToastUtils.show("税号输入格式不正确");
                return;
            }
        }
        String registeredAddress = mRegistAddressEt.getText().toString().trim();
        String mobile = mRegistMobileEt.getText().toString().trim();
        String depositBank = mBankNameEt.getText().toString().trim();
        String bankNo = mBankNumEt.getText().toString().trim();
        //      提交前弹出开票信息确认对话框，确认后提交
        String finalInvoiceTitle = invoiceTitle;
        String finalTaxNo = taxNo;
        InvoiceHitDialog instance = InvoiceHitDialog.getInstance(invoiceTitle, taxNo);
        instance.setInvoiceHitOnclick(new InvoiceHitDialog.InvoiceHitOnclick() {
            @Override
            public void onClick() {
                // The existing invoiceId is sent only when the entity already has a detail id;
                // setData sets a missing detail id to "", so new requests send an empty id.
                if (!TextUtils.isEmpty(mInvoiceBean.invoiceDetailId)) {
                    getPresenter().postInvoice(INVOICE_TYPE, TITLE_TYPE, mInvoiceBean, LocalModle.getClassStuID(), amount,
                            finalInvoiceTitle, finalTaxNo, registeredAddress, mobile, depositBank, bankNo, mInvoiceBean.invoiceId);
                } else {
                    getPresenter().postInvoice(INVOICE_TYPE, TITLE_TYPE, mInvoiceBean, LocalModle.getClassStuID(), amount,
                            finalInvoiceTitle, finalTaxNo, registeredAddress, mobile, depositBank, bankNo, "");
                }

            }
        });
        // commitAllowingStateLoss lets the dialog be added even after the activity state has been
        // saved, at the cost of the dialog being dropped if that state is later restored.
        getSupportFragmentManager().beginTransaction().add(instance, instance.getTag()).commitAllowingStateLoss();


    }

    private void setClickable(boolean clickable) {
        mDoComitFapiaoTv.setClickable(clickable);
        if (clickable) {
            mDoComitFapiaoTv.setTextColor(ContextCompat.getColor(this, R.color.white));
            mDoComitFapiaoTv.setBackground(ContextCompat.getDrawable(this, R.drawable.ba_lanse));
        } else {
            mDoComitFapiaoTv.setTextColor(ContextCompat.getColor(this, R.color.color_333333));
            mDoComitFapiaoTv.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_no_clickable));
        }
    }

    /**
     * Shared by every field except the lookup field, which has its own watcher; each change only
     * checks the required fields again.
     */
    private TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            isEmptyForEt();
        }


        @Override
        public void afterTextChanged(Editable editable) {
        }


    };

    /**
     * Enables submit only when the fields needed for the current mix are non-blank after trimming.
     * Ordinary personal needs only the name field. Ordinary company needs amount, lookup title and
     * tax number. Special needs those three plus address, phone, bank name and bank number. For
     * example, a special invoice with everything filled except the bank number stays disabled.
     */
    public void isEmptyForEt() {
        if (INVOICE_TYPE == 0) {//普票
            if (TITLE_TYPE == 0) {  ///个人
                if (TextUtils.isEmpty(mNameTitleEt.getText().toString().trim())) {
                    setClickable(false);
                    return;
                }
            } else if (TITLE_TYPE == 1) {  ///公司
                //判断是否为空信息
                if (TextUtils.isEmpty(mMoneyEt.getText().toString().trim()) ||
                        TextUtils.isEmpty(mLookUpEt.getText().toString().trim())
                        || TextUtils.isEmpty(mTaxNumEt.getText().toString().trim())) {
                    setClickable(false);
                    return; ////后续操作终止
                }
            }

        } else if (INVOICE_TYPE == 1) { ///专票
            //判断是否为空信息
            if (TextUtils.isEmpty(mMoneyEt.getText().toString().trim()) ||
                    TextUtils.isEmpty(mLookUpEt.getText().toString().trim())
                    || TextUtils.isEmpty(mTaxNumEt.getText().toString().trim())) {
                setClickable(false);
                return; ////后续操作终止
            }
            if (1 == INVOICE_TYPE) {
                // These four fields appear only in the block that professionRbCheck shows, so only
                // special invoices require them.
                if (TextUtils.isEmpty(mRegistAddressEt.getText().toString().trim()) ||
                        TextUtils.isEmpty(mRegistMobileEt.getText().toString().trim()) ||
                        TextUtils.isEmpty(mBankNameEt.getText().toString().trim()) ||
                        TextUtils.isEmpty(mBankNumEt.getText().toString().trim())) {
                    setClickable(false);
                    return; ////后续操作终止
                }
            }
        }
        setClickable(true);
    }

    @Override
    public void onGetInvoiceInfo(InvoiceInfoEntity entity) {
        baseInvoiceInfoData(entity);
    }

    @Override
    public void onPostInvoice(String code) {
        // Only the exact code "SUCCESS" hides the form, shows the result view and posts an event
        // for other screens; any other code leaves the form as it is.
        if (code.equals("SUCCESS")) {
            nesteScro.setVisibility(View.GONE);
            in_result.setVisibility(View.VISIBLE);
            EventBus.getDefault().post(new Event.UpDataPositionEvent());
        }
    }

    @Override
    public void onGetTaxNo(TaxNoEntity infoBean) {
        // Responses can arrive after the user has cleared the field or picked an entry; in either
        // case the result is dropped so the popup does not reopen over a settled value.
        String lookUpText = mLookUpEt.getText().toString().trim();
        if (TextUtils.isEmpty(lookUpText) || mtitle.equals(lookUpText)) {
            return;
        }
        beans.clear();
        beans.addAll(infoBean.getInfo());
        adapter.notifyDataSetChanged();
        // The popup is shown only when there is at least one match and it is not already open,
        // anchored under the line below the lookup field.
        if (!popupWindow.isShowing() && beans.size() > 0) {
            popupWindow.showAsDropDown(mLookUpLine, 0, 0, 5);
        }
    }

    /**
     * Colours only the first character, the leading asterisk, of the notice that fits the current
     * invoice type.
     */
    private void setWarningText() {
        if (INVOICE_TYPE == 0) {
            SpannableString spannableString = new SpannableString("*开具公司增值税普通发票，请确认纳税人识别码是否正确,否则将开票失败");
            spannableString.setSpan(new ForegroundColorSpan(
                    ContextCompat.getColor(this, R.color.color_lanse368)), 0, 1,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            tv_shuoming.setText(spannableString);
        } else if (1 == INVOICE_TYPE) {
            SpannableString spannableString = new SpannableString("*开具公司增值税专业发票，请确认公司税号与开户银行信息是否正确，否则将开票失败");
            spannableString.setSpan(new ForegroundColorSpan(
                    ContextCompat.getColor(this, R.color.color_lanse368)), 0, 1,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            tv_shuoming.setText(spannableString);
        }

    }

    private TextWatcher mLookUpEtWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            // Non-blank text that differs from mtitle starts a lookup with the untrimmed text.
            // Blank text, or text equal to mtitle, empties the list and closes the popup, which is
            // what happens right after a popup entry is picked.
            if (!TextUtils.isEmpty(charSequence.toString().trim())
                    && !mtitle.equals(charSequence.toString().trim())) {
                getPresenter().getTaxNo(charSequence.toString());
            } else {
                beans.clear();
                adapter.notifyDataSetChanged();
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            }
            isEmptyForEt();
        }

        @Override
        public void afterTextChanged(Editable editable) {
        }
    };

    /**
     * Builds the popup once, with a full-width, content-height list inside it. mPopRv is assigned
     * here, and the layout listener depends on that when it attaches the adapter.
     */
    private void setPopWindow() {
        popupWindow = new PopupWindow(this);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(null);
        View inflate = LayoutInflater.from(this).inflate(R.layout.pop_invoice_layout, null);
        popupWindow.setContentView(inflate);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopRv = inflate.findViewById(R.id.pop_rv);
        mPopRv.setLayoutManager(new LinearLayoutManager(this));
    }

    private void setData() {
        ///有无发票区分数据
        if (TextUtils.isEmpty(mInvoiceBean.invoiceDetailId)) {
            mInvoiceBean.invoiceDetailId = "";
            isNotNullText(mClassNameTv, mInvoiceBean.className);
            isNotNullText(mClassTimeTv, mInvoiceBean.registDate);
            //根据收费类型显示
            if (mInvoiceBean.feeType == 0) {
                mClassTypeTv.setText("培训费");
            } else if (1 == mInvoiceBean.feeType) {
                mClassTypeTv.setText("住宿费");
            } else if (2 == mInvoiceBean.feeType) {
                mClassTypeTv.setText("餐饮费");
            }
            isNotNullText(mMoneyEt, String.valueOf(mInvoiceBean.amount));
            mMoneyEt.setSelection(mMoneyEt.getText().toString().length());
        } else {
            getPresenter().getInvoiceInfo(LocalModle.getClassStuID(), mInvoiceBean.invoiceDetailId);
        }

    }

    /**
     * Fills the form from a stored invoice and sets both radio groups to match it, then closes the
     * loading dialog.
     */
    private void baseInvoiceInfoData(InvoiceInfoEntity invoiceInfoEntity) {
        isNotNullText(mClassNameTv, invoiceInfoEntity.getClassName());
        isNotNullText(mClassTimeTv, invoiceInfoEntity.getRegistDate());
        isNotNullText(mClassTypeTv, invoiceInfoEntity.getItemName());
        isNotNullText(mMoneyEt, String.valueOf(invoiceInfoEntity.getAmount()));

        if (invoiceInfoEntity.getInvoiceType() == 0) {//普通
            // setChecked inside a group also fires the group listener, but only if the state
            // changes; the direct ordinaryRbCheck/professionRbCheck call makes the layout and
            // flags right even when the button was already checked.
            mOrdinaryRb.setChecked(true);
            mProfessionRb.setChecked(false);
            ordinaryRbCheck();
        } else if (invoiceInfoEntity.getInvoiceType() == 1) {//专业
            mOrdinaryRb.setChecked(false);
            mProfessionRb.setChecked(true);
            professionRbCheck();
        }
        if (invoiceInfoEntity.getTitleType() == 0) {//个人
            mPersonalRb.setChecked(true);
            mCompanyRb.setChecked(false);
            personalRbCheck();
        } else if (invoiceInfoEntity.getTitleType() == 1) {//公司
            mPersonalRb.setChecked(false);
            mCompanyRb.setChecked(true);
            companyRbCheck();
        }
        // The title step above can show the personal row again, for example for a stored special
        // invoice with title type 0, so the special layout is applied once more to hide it.
        if (INVOICE_TYPE == 1) {
            professionRbCheck();
        }

        if (INVOICE_TYPE == 0 && TITLE_TYPE == 0) { //普票个人 只输入名称 并且名称由输入框获得
            isNotNullText(mNameTitleEt, invoiceInfoEntity.getTitle());
            mNameTitleEt.setSelection(mNameTitleEt.getText().toString().length());
        } else { //其他请求由参考搜索框获得
            // mtitle is set first so that loading the stored title into the lookup field does not
            // start a company search.
            mtitle = invoiceInfoEntity.getTitle();
            isNotNullText(mLookUpEt, invoiceInfoEntity.getTitle());
            mLookUpEt.setSelection(mLookUpEt.getText().toString().length());
            isNotNullText(mTaxNumEt, invoiceInfoEntity.getTaxNo());
            mTaxNumEt.setSelection(mTaxNumEt.getText().toString().length());
            isNotNullText(mRegistAddressEt, invoiceInfoEntity.getRegisteredAddress());
            mRegistAddressEt.setSelection(mRegistAddressEt.getText().toString().length());
            isNotNullText(mRegistMobileEt, invoiceInfoEntity.getMobile());
            mRegistMobileEt.setSelection(mRegistMobileEt.getText().toString().length());
            isNotNullText(mBankNameEt, invoiceInfoEntity.getDepositBank());
            mBankNameEt.setSelection(mBankNameEt.getText().toString().length());
            isNotNullText(mBankNumEt, invoiceInfoEntity.getBankNo());
            mBankNumEt.setSelection(mBankNumEt.getText().toString().length());
        }
        dismissLoadingDialog();
    }

    /**
     * Null or empty values are skipped, so the field keeps whatever text it already had instead of
     * being cleared.
     */
    private void isNotNullText(TextView textView, String text) {
        if (!TextUtils.isEmpty(text)) {
            textView.setText(text);
        }
    }

}
