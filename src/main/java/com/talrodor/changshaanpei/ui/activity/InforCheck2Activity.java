/*
 * Lets a trainee review the personal record loaded for their class enrolment, correct a few fields
 * and confirm it. initViewAndData sets up the screen, builds the pickers for ethnicity, education
 * and sex, and asks the presenter for the record. The presenter answers through onInforCheck,
 * which fills the form and keeps the ids. Those ids are then used when tv_sure_modify sends the
 * edited record as JSON and when tv_add_work opens AddWorkActivity. Confirming with im_sure_done
 * triggers a validation call whose reply opens HomeActivity; returning from AddWorkActivity
 * reloads the record.
 */
package com.talrodor.changshaanpei.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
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

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Screen for checking and editing the trainee record, acting as the view for InforCheckPresenter.
 */
public class InforCheck2Activity extends BaseActivity<InforCheckContacts.p> implements InforCheckContacts.v {
    @BindView(R.id.toolbar_back)
    RelativeLayout mToolbarBack;
    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.im_head)
    ImageView im_head;
    @BindView(R.id.im_sure_done)
    ImageView im_sure_done;
    @BindView(R.id.tv_name)
    EditText tv_name;
    @BindView(R.id.tv_sex)
    TextView tv_sex;
    @BindView(R.id.tv_cardId)
    EditText tv_cardId;
    @BindView(R.id.tv_nation)
    TextView tv_nation;
    @BindView(R.id.tv_xueli)
    TextView tv_xueli;
    @BindView(R.id.tv_zhuanye)
    EditText tv_zhuanye;
    @BindView(R.id.tv_zigetype)
    TextView tv_zigetype;
    @BindView(R.id.tv_hangyetype)
    TextView tv_hangyetype;
    @BindView(R.id.dotype)
    TextView dotype;
    @BindView(R.id.tv_danwei)
    EditText tv_danwei;
    @BindView(R.id.tv_zhiwu)
    EditText tv_zhiwu;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_adress)
    EditText tv_adress;
    @BindView(R.id.tv_shuoming)
    TextView tv_shuoming;
    @BindView(R.id.im_modify)
    ImageView im_modify;
    @BindView(R.id.tv_sure_modify)
    TextView tv_sure_modify;
    @BindView(R.id.ll_inforChek)
    LinearLayout ll_inforChek;
    @BindView(R.id.ll_workEx)
    LinearLayout ll_workEx;
    @BindView(R.id.tv_add_work)
    TextView tv_add_work;
    @BindView(R.id.ry_work_exper)
    RecyclerView ry_work_exper;
    @BindView(R.id.tv_nation_se)
    TextView tv_nation_se;
    @BindView(R.id.tv_xueli_se)
    TextView tv_xueli_se;
    @BindView(R.id.xingbie_se)
    TextView xingbie_se;
    //民族编码
    private String field_nation_code;
    //学历编码
    private String field_edu_code;
    private WorkExperAdapter workExperAdapter;
    /**
     * Index into the sex picker's {"女","男"} array, so 0 maps to 女 and 1 to 男, the same mapping
     * onInforCheck uses for data.sex; it is sent unchanged as bean.sex.
     */
    private Integer field_sex=0;
    private List<InforChangeBean> mEntities = new ArrayList<>();
    /**
     * workHistoryDtoListBeen is the list handed to WorkExperAdapter, so onInforCheck refills this
     * same list in place and then notifies the adapter instead of replacing it.
     */
    private List<InforChangeBean> mList = new ArrayList<>();private List<InforCheckBean.TrainStuWorkHistoryDtoListBean> workHistoryDtoListBeen = new ArrayList<>();
    /**
     * id, stuId and memberId stay null until onInforCheck receives a record with a non-null id,
     * and the modify request and the add-work intent both read them.
     */
    private String id;
    private String stuId;
    private String memberId;
    private String mobile;
    private String workUnit;
    private String jobName;
    private String workUnitRegister;
    /**
     * One handler for the toolbar back button, confirm, modify, save-modification and add-work
     * views.
     */
    @OnClick({R.id.toolbar_back,R.id.im_sure_done,R.id.im_modify,R.id.tv_sure_modify,R.id.tv_add_work,})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_back:
                finish();
                break;
            case R.id.tv_add_work:
                Intent intent = new Intent(this, AddWorkActivity.class);
                intent.putExtra("stuId", stuId);
                // Request code 110 is what onActivityResult checks to reload the record after a
                // work entry is added.
                startActivityForResult(intent, 110);
                break;
            case R.id.im_sure_done:
                mToolbarTitle.setText("信息核对");
                // The validation reply arrives in onInforValidation, which moves on to
                // HomeActivity.
                getPresenter().getInforValidation(LocalModle.getClassStuID());
                break;
            case R.id.tv_sure_modify:
                // Phone, work unit and job title must be non-empty before anything is sent; the
                // first empty one shows a toast and stops the handler.
                if(tv_phone.getText().length()==0){
                    ToastUtils.show("请填写手机号");
                    return;
                }
                if(tv_danwei.getText().length()==0){
                    ToastUtils.show("请填写工作单位");
                    return;
                }
                if(tv_zhiwu.getText().length()==0){
                    ToastUtils.show("请填写职务");
                    return;
                }

                InforChangeBean bean = new InforChangeBean();
                // The register-address field is hidden in initViewAndData, so an empty string is
                // sent for it instead of the field's text.
                bean.workUnitRegister = "";
                bean.jobName = tv_zhiwu.getText().toString();
                bean.mobile = tv_phone.getText().toString();
                bean.workUnit = tv_danwei.getText().toString();
                bean.id = id;
                bean.memberId = memberId;
                bean.memberName = tv_name.getText().toString().trim();
                Log.i("InforCheck2Activity", "Alder.onViewClicked 162: "+field_sex);
                bean.sex =field_sex;
                bean.stuId = stuId;
                bean.nationName = tv_nation.getText().toString().trim();
                // The ethnicity and education codes come from the last picker choice or, failing
                // that, from the loaded record, while the names come from the displayed text, so
                // the two stay in step only through those paths.
                bean.nationCode = field_nation_code;

                bean.major = tv_zhuanye.getText().toString().trim();

                bean.highestEducationCode= field_edu_code;
                bean.highestEducationName= tv_xueli.getText().toString().trim();
                mEntities.add(bean);

                String s = GsonUtil.parseTypeToString(bean);
                LogUtils.e("json",s);
                // The bean is serialized by GsonUtil and posted as a UTF-8 JSON body; the
                // presenter's answer comes back in onInforChange.
                RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), s);
                getPresenter().getInforChange(body);
            // The save case has no break, so control runs into default, which only breaks.
            default:

                break;
        }
    }
    @Override
    public InforCheckContacts.p initPresenter() {
        return new InforCheckPresenter(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_infochek2;
    }
    /**
     * True only when the launching intent's "from" extra equals "job"; a missing extra gives
     * false.
     */
    public boolean getWorkExperience(){
        return getIntent().getStringExtra("from") != null && getIntent().getStringExtra("from").equals("job");

    }
    @Override
    protected void initViewAndData() {
        useWhiteStatusBar();
        tv_adress.setVisibility(View.GONE);
        // The same "from" = "job" test decides whether the back button is usable, so the screen
        // can only be left by the toolbar when opened from the job flow.
        if("job".equals(getIntent().getStringExtra("from"))){
            mToolbarBack.setVisibility(View.VISIBLE);

        }else{
            mToolbarBack.setVisibility(View.INVISIBLE);

        }
        mToolbarTitle.setText("信息核对");
        SpannableString string = new SpannableString("请您对表中所有信息(重点:姓名、性别、身份证号等)进行再次核实，以确保准确性。核对完成并提交的信息无法进行二次修改，请谨慎操作。");
        // Indices 9 to 25 (end exclusive) cover the parenthesised part of the notice, from the
        // opening to the closing bracket, and colour it blue.
        string.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_lanse368)), 9, 25, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tv_shuoming.setText(string);
        // The record is requested before the adapter below is created; if the reply could arrive
        // before that point, onInforCheck would call notifyDataSetChanged on a null adapter.
        getPresenter().getInforCheckWork(LocalModle.getClassStuID());
        // The work-experience block, its add button and its list are shown only for the job flow,
        // and the check block is shown in both cases.
        if (getWorkExperience()) {
            ll_workEx.setVisibility(View.VISIBLE);
            tv_add_work.setVisibility(View.VISIBLE);
            ry_work_exper.setVisibility(View.VISIBLE);
            ll_inforChek.setVisibility(View.VISIBLE);
        } else {
            ll_workEx.setVisibility(View.GONE);
            tv_add_work.setVisibility(View.GONE);
            ry_work_exper.setVisibility(View.GONE);
            ll_inforChek.setVisibility(View.VISIBLE);
        }
        ry_work_exper.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        // Nested scrolling is turned off so the list scrolls with the enclosing page instead of by
        // itself.
        ry_work_exper.setNestedScrollingEnabled(false);

        workExperAdapter = new WorkExperAdapter(R.layout.item_work_exper, workHistoryDtoListBeen);
        ry_work_exper.setAdapter(workExperAdapter);
        String nationJson = "[{\"汉族\":1}, {\"蒙古族\":2}, {\"回族\":3}, {\"藏族\":4}, {\"维吾尔族\":5}, {\"苗族\":6}, {\"彝族\":7}, {\"壮族\":8}, {\"布依族\":9}, {\"朝鲜族\":10}, {\"满族\":11}, {\"侗族\":12}, {\"瑶族\":13}, {\"白族\":14}, {\"土家族\":15}, {\"哈尼族\":16}, {\"哈萨克族\":17}, {\"傣族\":18}, {\"黎族\":19}, {\"傈僳族\":20}, {\"佤族\":21}, {\"畲族\":22}, {\"高山族\":23}, {\"拉祜族\":24}, {\"水族\":25}, {\"东乡族\":26}, {\"纳西族\":27}, {\"景颇族\":28}, {\"柯尔克孜族\":29}, {\"土族\":30}, {\"达斡尔族\":31}, {\"仫佬族\":32}, {\"羌族\":33}, {\"布朗族\":34}, {\"撒拉族\":35}, {\"毛南族\":36}, {\"仡佬族\":37}, {\"锡伯族\":38}, {\"阿昌族\":39}, {\"普米族\":40}, {\"塔吉克族\":41}, {\"怒族\":42}, {\"乌孜别克族\":43}, {\"俄罗斯族\":44}, {\"鄂温克族\":45}, {\"崩龙族\":46}, {\"保安族\":47}, {\"裕固族\":48}, {\"京族\":49}, {\"塔塔尔族\":50}, {\"独龙族\":51}, {\"鄂伦春族\":52}, {\"赫哲族\":53}, {\"门巴族\":54}, {\"珞巴族\":55}, {\"基诺族\":56}, {\"其他\":57}, {\"外国血统中国籍人士\":58}]";
        // Each JSON element is a single-entry object of name to code; they are merged into one
        // LinkedHashMap so the picker lists names in the JSON's order.
        List<LinkedHashMap> nationlist = GsonUtil.parseJsonArrayStringToList(nationJson, LinkedHashMap.class);
        LinkedHashMap nn = new LinkedHashMap();
        for (Object o : nationlist) {
            for (Object o1 : ((LinkedHashMap) o).keySet()) {

                // Numbers parsed into an untyped map may come back as doubles such as 1.0;
                // formatting with pattern "0" gives "1", which Integer.parseInt accepts.
                DecimalFormat df = new DecimalFormat("0");
                nn.put(o1, Integer.parseInt(df.format(((LinkedHashMap) o).get(o1))));
            }
        }

        List<String> keys = new ArrayList<>(nn.keySet());
        String[] narray = keys.toArray(new String[keys.size()]);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("选择民族");
        // Item 0 is pre-checked each time the dialog opens, whatever ethnicity is shown; choosing
        // stores the numeric code as a string and shows the name.
        builder.setSingleChoiceItems(narray, 0, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                Integer integer = (Integer) nn.get(narray[which]);
                field_nation_code = String.valueOf(integer);
                tv_nation.setText(narray[which]);
                dialog.dismiss();
            }
        });
        tv_nation_se.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.create().show();
            }
        });
        // Education names map to string codes "1" to "8"; insertion order is kept, so the picker
        // shows them in this order and which indexes both arrays the same way.
        LinkedHashMap ed = new LinkedHashMap();
        ed.put("研究生及以上", "1");
        ed.put("大学本科", "2");
        ed.put("大学专科", "3");
        ed.put("中等专科", "4");
        ed.put("职业高中", "5");
        ed.put("高中", "6");
        ed.put("初中", "7");
        ed.put("其他", "8");

        List<String> keys2 = new ArrayList<>(ed.keySet());
        String[] earray = keys2.toArray(new String[keys2.size()]);
        AlertDialog.Builder builder2 = new AlertDialog.Builder(getActivity());
        builder2.setTitle("选择学历");
        builder2.setSingleChoiceItems(earray, 0, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                String integer = (String) ed.get(earray[which]);
                field_edu_code = integer;
                tv_xueli.setText(earray[which]);
                dialog.dismiss();
            }
        });
        tv_xueli_se.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder2.create().show();
            }
        });

        AlertDialog.Builder builder3 = new AlertDialog.Builder(getActivity());
        builder3.setTitle("选择性别");
        final String[] sex = {"女","男"};
        // The pre-checked item is read from field_sex once, when this builder is set up, so later
        // changes to field_sex in onInforCheck do not move it.
        builder3.setSingleChoiceItems(sex, field_sex, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                // which is the array index, so it is also the sex code sent on save.
                field_sex = which;
                Log.i("InforCheck2Activity", "Alder.onClick 351: "+field_sex);
                tv_sex.setText(sex[which]);
                dialog.dismiss();
            }
        });
        xingbie_se.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder3.create().show();
            }
        });


    }

    @Override
    public void onInforCheck(InforCheckBean data) {
        // A record without an id is ignored, leaving the form and stored ids as they were.
        if(data.id!=null){
            workHistoryDtoListBeen.clear();
            workHistoryDtoListBeen.addAll(data.trainStuWorkHistoryDtoList);
            workExperAdapter.notifyDataSetChanged();
            id = data.id ;
            stuId = data.stuId ;
            memberId = data.memberId ;
            mobile = data.mobile ;
            workUnit = data.workUnit ;
            jobName = data.jobName ;
            // mobile, workUnit, jobName and workUnitRegister keep the loaded values separately
            // from the editable fields, which the save path reads instead.
            workUnitRegister = data.workUnitRegister ;
            tv_name.setText(data.memberName);
            tv_cardId.setText(data.idNumber);
            tv_phone.setText(data.mobile);
            tv_danwei.setText(data.workUnit);
            tv_zhiwu.setText(data.jobName);
            tv_adress.setText(data.workUnitRegister);
            tv_zigetype.setText(data.qualTypeName);
            tv_hangyetype.setText(data.jobClassName);
            dotype.setText(data.operItemName);

            field_nation_code=data.getNationCode();
            field_edu_code=data.getHighestEducationCode();
            // field_sex and the shown label both come from data.sex, with 0 shown as 女 and any
            // other value as 男.
            field_sex=data.sex;
            Log.i("InforCheck2Activity", "Alder.onInforCheck 394: "+field_sex);
            tv_nation.setText(data.getNationName());
            tv_xueli.setText(data.getHighestEducationName());
            tv_zhuanye.setText(data.getMajor());
            Glide.with(this).load(data.imgURL).into(im_head);
            if(data.sex==0){
                tv_sex.setText("女");
            }else {
                tv_sex.setText("男");
            }

        }
    }

    @Override
    public void onInforChange(CheckBean data) {
        // A status of "1" means the change was accepted: the edited fields are trimmed in place
        // and the save, confirm and modify controls are hidden, so no further edits can be sent
        // from this screen.
        if(data.status.equals("1")){
            ToastUtils.show("修改成功");
            (tv_phone).setVisibility(View.VISIBLE);
            tv_phone.setText(tv_phone.getText().toString().trim());
            tv_danwei.setVisibility(View.VISIBLE);
            tv_danwei.setText(tv_danwei.getText().toString().trim());
            tv_zhiwu.setVisibility(View.VISIBLE);
            tv_zhiwu.setText(tv_zhiwu.getText().toString().trim());

            tv_adress.setVisibility(View.GONE);

            tv_sure_modify.setVisibility(View.GONE);
            im_sure_done.setVisibility(View.GONE);
            im_modify.setVisibility(View.GONE);

        }else{
            // Any other status is reported as the new phone number matching the current one,
            // whatever the actual cause.
            ToastUtils.show("不能与当前手机号一致");
        }
    }


    @Override
    public void onInforValidation(String data) {
        Intent intent = new Intent(this, HomeActivity.class);
        startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // The record, including the work history list, is reloaded for request 110 whatever the
        // result code, so a cancelled add also triggers a refresh.
        if (requestCode == 110) {
            getPresenter().getInforCheckWork(LocalModle.getClassStuID());
        }
    }
}
