/*
 * Shows a person's record for checking, lets the user edit phone, work unit, job and address, and
 * either confirms the record or adds work history. On start it picks one of two panels from the
 * "from" intent extra and asks the presenter to load the record. onInforCheck caches the ids and
 * editable values and fills the labels and the history list. The modify button swaps the labels
 * for edit fields, and the submit button sends a JSON change request whose reply swaps them back.
 * Confirming opens the home screen once validation replies.
 */
package com.talrodor.changshaanpei.ui.activity;

import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.hjq.toast.ToastUtils;
import com.talrodor.changshaanpei.LocalModle;
import com.talrodor.changshaanpei.R;
import com.talrodor.changshaanpei.adapters.WorkExperAdapter;
import com.talrodor.changshaanpei.base.mvpbase.baseImpl.BaseActivity;
import com.talrodor.changshaanpei.contacts.InforCheckContacts;
import com.talrodor.changshaanpei.entity.CheckBean;
import com.talrodor.changshaanpei.entity.InforChangeBean;
import com.talrodor.changshaanpei.entity.InforCheckBean;
import com.talrodor.changshaanpei.presenters.InforCheckPresenter;
import com.talrodor.changshaanpei.utils.GsonUtil;
import com.talrodor.changshaanpei.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 信息核对页面
 */
public class InforCheckActivity extends BaseActivity<InforCheckContacts.p> implements InforCheckContacts.v {


    @BindView(R.id.im_modify)
    ImageView im_modify;
    @BindView(R.id.im_sure_done)
    ImageView im_sure_done;
    @BindView(R.id.tv_sure_modify)
    TextView tv_sure_modify;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_danwei)
    TextView tv_danwei;
    @BindView(R.id.tv_zhiwu)
    TextView tv_zhiwu;
    @BindView(R.id.tv_adress)
    TextView tv_adress;
    @BindView(R.id.tv_cardId)
    TextView tv_cardId;
    @BindView(R.id.im_head)
    ImageView im_head;
    @BindView(R.id.tv_zigetype)
    TextView tv_zigetype;
    @BindView(R.id.tv_hangyetype)
    TextView tv_hangyetype;
    @BindView(R.id.dotype)
    TextView dotype;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_danwei)
    EditText et_danwei;
    @BindView(R.id.et_zhiwu)
    EditText et_zhiwu;
    @BindView(R.id.et_adress)
    EditText et_adress;
    @BindView(R.id.tv_sex)
    TextView tv_sex;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_shuoming)
    TextView tv_shuoming;
    @BindView(R.id.ry_work_exper)
    RecyclerView ry_work_exper;
    @BindView(R.id.tv_add_work)
    TextView tv_add_work;
    @BindView(R.id.toolbar_back)
    RelativeLayout mToolbarBack;
    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.ll_workEx)
    LinearLayout ll_workEx;
    @BindView(R.id.ll_inforChek)
    LinearLayout ll_inforChek;
    /**
     * Each change request that passes the field checks is appended here before it is sent,
     * whatever the server later answers.
     */
    private List<InforChangeBean> mEntities = new ArrayList<>();
    private List<InforChangeBean> mList = new ArrayList<>();
    private WorkExperAdapter workExperAdapter;
    /**
     * The adapter is built around this same list object, so onInforCheck refills it in place and
     * then notifies the adapter, rather than replacing the list.
     */
    private List<InforCheckBean.TrainStuWorkHistoryDtoListBean> workHistoryDtoListBeen = new ArrayList<>();
    /**
     * Cached from the last onInforCheck and after a successful save. They are null until a load
     * with a non-null id arrives, and they fill the edit fields and the change request.
     */
    private String workUnit;
    private String workUnitRegister;
    private String jobName;
    private String mobile;
    /**
     * id, stuId and memberId are copied into every change request. stuId is also passed to the
     * add-work screen, and it is null there if no load with an id has arrived yet.
     */
    private String id;
    private String stuId;
    private String memberId;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_infochek;
    }

    @Override
    protected void initViewAndData() {
        useWhiteStatusBar();
        // The address label stays hidden in every state; onInforChange also hides it again after a
        // save.
        tv_adress.setVisibility(View.GONE);
        //从工作履历入口进来的
        if ("job".equals(getIntent().getStringExtra("from"))) {
            mToolbarBack.setVisibility(View.VISIBLE);
        } else {
            mToolbarBack.setVisibility(View.INVISIBLE);
        }
        mToolbarTitle.setText("信息核对");
        SpannableString s = new SpannableString("请您对表中所有信息(重点:姓名、性别、身份证号等)进行再次核实，以确保准确性。核对完成并提交的信息无法进行二次修改，请谨慎操作。");
        // Colours characters 9 through 24, which run from the opening bracket of the parenthesized
        // note to its closing bracket. The end index 25 is exclusive.
        s.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_lanse368)), 9, 25, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tv_shuoming.setText(s);
        // The reply arrives in onInforCheck. The same call repeats whenever the add-work screen
        // returns.
        getPresenter().getInforCheckWork(LocalModle.getClassStuID());
        // The job entry shows only the work-history section with its add button. Every other entry
        // shows only the check panel.
        if (getWorkExperience()) {//从工作履历入口进来的
            ll_workEx.setVisibility(View.VISIBLE);
            tv_add_work.setVisibility(View.VISIBLE);
            ry_work_exper.setVisibility(View.VISIBLE);
            ll_inforChek.setVisibility(View.GONE);
        } else {
            ll_workEx.setVisibility(View.GONE);
            tv_add_work.setVisibility(View.GONE);
            ry_work_exper.setVisibility(View.GONE);
            ll_inforChek.setVisibility(View.VISIBLE);
        }
        // Nested scrolling is turned off so the list moves with its scrolling parent instead of
        // scrolling on its own.
        ry_work_exper.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        ry_work_exper.setNestedScrollingEnabled(false);
        workExperAdapter = new WorkExperAdapter(R.layout.item_work_exper, workHistoryDtoListBeen);
        ry_work_exper.setAdapter(workExperAdapter);
    }

    /**
     * Uses the same test as initViewAndData: true only when the "from" extra equals "job". The
     * null check stops a missing extra from throwing.
     */
    public boolean getWorkExperience() {
        return getIntent().getStringExtra("from") != null && getIntent().getStringExtra("from").equals("job");
    }

    @OnClick({R.id.im_modify, R.id.im_sure_done, R.id.toolbar_back, R.id.tv_sure_modify, R.id.tv_add_work})
    public void onViewClicked(View view) {
        // All five bound views share this handler, and the case is chosen by view id.
        switch (view.getId()) {
            case R.id.im_modify://修改
                // Moves each editable value from its label to its edit field, and swaps the
                // confirm and modify buttons for the submit button.
                tv_phone.setVisibility(View.GONE);
                et_phone.setVisibility(View.VISIBLE);
                tv_danwei.setVisibility(View.GONE);
                et_danwei.setVisibility(View.VISIBLE);
                tv_zhiwu.setVisibility(View.GONE);
                et_zhiwu.setVisibility(View.VISIBLE);
                tv_adress.setVisibility(View.GONE);
                et_adress.setVisibility(View.VISIBLE);
                tv_sure_modify.setVisibility(View.VISIBLE);
                im_sure_done.setVisibility(View.GONE);
                im_modify.setVisibility(View.GONE);

                // The edit fields start from the cached values, not from the label text. Before
                // any load the caches are null, which leaves the fields empty.
                et_phone.setText(mobile);
                et_danwei.setText(workUnit);
                et_zhiwu.setText(jobName);
                et_adress.setText(workUnitRegister);

                mToolbarTitle.setText("信息修改");
                break;
            case R.id.im_sure_done://确认无误直接检查整体
                mToolbarTitle.setText("信息核对");
                // Resets the title in case edit mode changed it. The server's validation reply
                // goes to onInforValidation.
                getPresenter().getInforValidation(LocalModle.getClassStuID());
                break;
            case R.id.toolbar_back:
                finish();
                break;
            case R.id.tv_sure_modify:
                // Fields are checked in the order phone, unit, job, address. The first empty one
                // shows its prompt, and nothing is sent. Length is measured before trimming, so a
                // field holding only spaces passes.
                if (et_phone.getText().length() == 0) {
                    ToastUtils.show("请填写手机号");
                } else if (et_danwei.getText().length() == 0) {
                    ToastUtils.show("请填写工作单位");
                } else if (et_zhiwu.getText().length() == 0) {
                    ToastUtils.show("请填写职务");
                } else if (et_adress.getText().length() == 0) {
                    ToastUtils.show("请填写地址");
                } else {
                    InforChangeBean inforChangeBean = new InforChangeBean();
                    inforChangeBean.workUnitRegister = et_adress.getText().toString();
                    inforChangeBean.jobName = et_zhiwu.getText().toString();
                    inforChangeBean.mobile = et_phone.getText().toString();
                    inforChangeBean.workUnit = et_danwei.getText().toString();
                    inforChangeBean.id = id;
                    inforChangeBean.memberId = memberId;
                    inforChangeBean.stuId = stuId;
                    mEntities.add(inforChangeBean);
                    // The bean is serialized to JSON and wrapped as a UTF-8 JSON body. The
                    // presenter sends it, and the answer arrives in onInforChange.
                    String str = GsonUtil.parseTypeToString(inforChangeBean);
                    LogUtils.e("json", str);
                    RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), str);
                    getPresenter().getInforChange(requestBody);
                }
                break;
            case R.id.tv_add_work:
                Intent intent = new Intent(this, AddWorkActivity.class);
                intent.putExtra("stuId", stuId);
                // onActivityResult matches request code 110 to reload the record.
                startActivityForResult(intent, 110);
                break;
        }
    }

    @Override
    public InforCheckContacts.p initPresenter() {
        return new InforCheckPresenter(this);
    }

    @Override
    public void onInforCheck(InforCheckBean inforCheckBean) {
        // A reply with no id is ignored entirely, so earlier labels and cached values stay as they
        // were.
        if (inforCheckBean.id != null) {
            workHistoryDtoListBeen.clear();
            workHistoryDtoListBeen.addAll(inforCheckBean.trainStuWorkHistoryDtoList);
            workExperAdapter.notifyDataSetChanged();
            stuId = inforCheckBean.stuId;
            id = inforCheckBean.id;
            memberId = inforCheckBean.memberId;
            mobile = inforCheckBean.mobile;
            workUnit = inforCheckBean.workUnit;
            jobName = inforCheckBean.jobName;
            workUnitRegister = inforCheckBean.workUnitRegister;

            tv_name.setText(inforCheckBean.memberName);
            tv_cardId.setText(inforCheckBean.idNumber);
            tv_phone.setText(inforCheckBean.mobile);
            tv_danwei.setText(inforCheckBean.workUnit);
            tv_zhiwu.setText(inforCheckBean.jobName);
            tv_adress.setText(inforCheckBean.workUnitRegister);
            tv_zigetype.setText(inforCheckBean.qualTypeName);
            tv_hangyetype.setText(inforCheckBean.jobClassName);
            dotype.setText(inforCheckBean.operItemName);
            // Glide loads the photo URL into the head image, tied to this activity's lifecycle.
            Glide.with(this).load(inforCheckBean.imgURL).into(im_head);
            // A sex value of 0 shows the female label. Every other value, such as 1, shows the
            // male label.
            if (inforCheckBean.sex == 0) {
                tv_sex.setText("女");
            } else {
                tv_sex.setText("男");
            }
        }
    }

    @Override
    public void onInforChange(CheckBean checkBean) {
        // Only status "1" counts as success. Any other status shows the toast and leaves edit mode
        // open, so the input can be corrected and sent again.
        if (checkBean.status.equals("1")) {
            ToastUtils.show("修改成功");
            // The caches take the untrimmed text, while the labels below get trimmed text. A value
            // with outer spaces therefore differs between the two, and the next edit starts from
            // the untrimmed cache.
            mobile = et_phone.getText().toString();
            workUnit = et_danwei.getText().toString();
            jobName = et_zhiwu.getText().toString();
            workUnitRegister = et_adress.getText().toString();
            tv_phone.setVisibility(View.VISIBLE);
            et_phone.setVisibility(View.GONE);
            tv_phone.setText(et_phone.getText().toString().trim());
            tv_danwei.setVisibility(View.VISIBLE);
            et_danwei.setVisibility(View.GONE);
            tv_danwei.setText(et_danwei.getText().toString().trim());
            tv_zhiwu.setVisibility(View.VISIBLE);
            et_zhiwu.setVisibility(View.GONE);
            tv_zhiwu.setText(et_zhiwu.getText().toString().trim());
            // The address label stays hidden, matching initViewAndData, although its text is still
            // updated.
            tv_adress.setVisibility(View.GONE);
            et_adress.setVisibility(View.GONE);
            tv_adress.setText(et_adress.getText().toString().trim());
            tv_sure_modify.setVisibility(View.GONE);
            im_sure_done.setVisibility(View.VISIBLE);
            im_modify.setVisibility(View.VISIBLE);
        } else {
            ToastUtils.show("不能与当前手机号一致");
        }
    }

    @Override
    public void onInforValidation(String result) {
        // The result string is not read: any reply opens the home screen.
        startActivity(new Intent(this, HomeActivity.class));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads whenever the add-work screen closes, whatever its result code, so that work
        // added there appears in the list.
        if (requestCode == 110) {
            getPresenter().getInforCheckWork(LocalModle.getClassStuID());
        }
    }

}
