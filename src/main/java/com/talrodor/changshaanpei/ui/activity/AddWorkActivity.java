/*
 * Lets the user enter a work-history entry (employer, start date, job title, department and end
 * date) and sends it to the server as JSON. initViewAndData sets up the toolbar and the hint text.
 * Taps arrive in onViewClicked: the two date rows open pickers that write into the views, and the
 * save button checks the fields with isEmptyForInfo, builds an AddWorkBaen and hands a JSON
 * request body to the presenter. The presenter calls back onPostWork on success, which shows a
 * toast and closes the screen.
 */
package com.talrodor.changshaanpei.ui.activity;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.DatePicker;

import com.hjq.toast.ToastUtils;
import com.talrodor.changshaanpei.R;
import com.talrodor.changshaanpei.base.mvpbase.baseImpl.BaseActivity;
import com.talrodor.changshaanpei.contacts.AddWorkContacts;
import com.talrodor.changshaanpei.entity.AddWorkBaen;
import com.talrodor.changshaanpei.presenters.AddWorkPersenters;
import com.talrodor.changshaanpei.utils.Dp2pxUtil;
import com.talrodor.changshaanpei.utils.GsonUtil;
import com.talrodor.changshaanpei.utils.LogUtils;
import com.talrodor.changshaanpei.utils.TimeUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class AddWorkActivity extends BaseActivity<AddWorkContacts.p> implements AddWorkContacts.v {
    @BindView(R.id.toolbar_title)
    TextView mTitleName;
    @BindView(R.id.toolbar_right)
    TextView mRightTitleName;
    @BindView(R.id.tv_work_shuoming)
    TextView tv_work_shuoming;
    @BindView(R.id.et_gongsi_name)
    EditText et_gongsi_name;
    @BindView(R.id.tv_work_time)
    TextView tv_work_time;
    @BindView(R.id.et_work_name)
    EditText et_work_name;
    @BindView(R.id.et_work_bumen)
    EditText et_work_bumen;
    @BindView(R.id.tv_now)
    TextView tv_now;
    /**
     * Plain "year-month-day" end date from the end-date picker. It stays null until that picker is
     * used and is only read when the end-date label no longer shows the "to now" text.
     */
    String tv_nows;

    @Override
    protected int getContentViewId() {
        return R.layout.acitivity_add_work;
    }

    @Override
    public AddWorkContacts.p initPresenter() {
        return new AddWorkPersenters(this);
    }

    @Override
    protected void initViewAndData() {
        useWhiteStatusBar();
        mRightTitleName.setVisibility(View.VISIBLE);
        mRightTitleName.setText("保存");
        mRightTitleName.setTextColor(getResources().getColor(R.color.color_lanse368));
        mTitleName.setText("工作经历");
        // The span covers only index 0 to 1, so only the leading asterisk gets the accent colour.
        SpannableString s = new SpannableString("*您填写的内容将用于个人信息的展示及内容");
        s.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_lanse368)), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tv_work_shuoming.setText(s);
    }


    @OnClick({R.id.toolbar_back, R.id.toolbar_right, R.id.tv_now, R.id.tv_work_time})
    public void onViewClicked(View view) {
        // Every bound click goes through this switch on the view id.
        switch (view.getId()) {
            case R.id.toolbar_back:
                finish();
                break;
            case R.id.toolbar_right:
                // Validation shows its own toast, so saving simply stops here when a field is
                // empty.
                if (isEmptyForInfo()) {
                    return;
                }
                AddWorkBaen baen=new AddWorkBaen();
                baen.jobName=et_work_name.getText().toString().trim();
                // The student id comes from the starting intent and is null if that extra was not
                // supplied.
                baen.stuId=getIntent().getStringExtra("stuId");
                baen.workDept=et_work_bumen.getText().toString().trim();
                // While the end-date label still reads "——至今", today's date is sent as the end
                // date. Once a date has been picked, the label text changes and the stored tv_nows
                // value is used instead. The end date is not among the fields isEmptyForInfo
                // checks.
                if ("——至今".equals(tv_now.getText().toString().trim())){
                    baen.workEndDate= TimeUtils.millis2String("yyyy-MM-dd");
                }else {
                    baen.workEndDate=tv_nows;
                }
                // The start date is sent exactly as the picker wrote it into the view.
                baen.workStartDate=tv_work_time.getText().toString().trim();
                baen.workUnit=et_gongsi_name.getText().toString().trim();
                String s = GsonUtil.parseTypeToString(baen);
                LogUtils.e("json",s);
                // The bean is serialised to JSON and wrapped as a UTF-8 JSON body. The presenter
                // posts it and reports back through onPostWork.
                RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), s);
                getPresenter().postWork(body);
                break;
            case R.id.tv_work_time:
                showYearMonthPicker();
                break;
            case R.id.tv_now:
                showYearMonthNowPicker();
                break;
        }
    }
    /**
     * 年月日选择器
     */
    public void showYearMonthPicker() {
        DatePicker picker = new DatePicker(this, DatePicker.YEAR_MONTH_DAY);
        picker.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        picker.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // The range runs from 1 January of twenty years before the system year up to today. For a
        // system year N, that is N-20 to N, and future dates cannot be picked.
        picker.setRangeStart(Integer.parseInt(TimeUtils.getSysYear()) - 20, 1, 1);
        picker.setRangeEnd(Integer.parseInt(TimeUtils.getSysYear()), Integer.parseInt(TimeUtils.getSysMonth()), TimeUtils.getDay());
        picker.setLabel("", "", "");
        picker.setHeight(Dp2pxUtil.dp2px(250));
        picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                tv_work_time.setText(year + "-" + month + "-" + day);
            }
        });
        picker.show();
    }

    public void showYearMonthNowPicker() {
        DatePicker picker = new DatePicker(this, DatePicker.YEAR_MONTH_DAY);
        picker.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        picker.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        picker.setRangeStart(Integer.parseInt(TimeUtils.getSysYear()) - 20, 1, 1);
        picker.setRangeEnd(Integer.parseInt(TimeUtils.getSysYear()), Integer.parseInt(TimeUtils.getSysMonth()), TimeUtils.getDay());
        picker.setLabel("", "", "");
        picker.setHeight(Dp2pxUtil.dp2px(250));
        picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                // The label gets a dash prefix for display, so the bare date is also kept in
                // tv_nows. That keeps the text sent to the server free of the prefix.
                tv_now.setText("——" + "   "+ year + "-" + month + "-" + day);
                tv_nows=year + "-" + month + "-" + day;
            }
        });
        picker.show();
    }

    @Override
    public void onPostWork(AddWorkBaen baen) {
        ToastUtils.show("添加成功");
        finish();
    }
    /**
     * 判断个人信息是否填写完整
     *
     * @return true信息不完整，false完整
     */
    private boolean isEmptyForInfo() {
//        单位名称
        if (TextUtils.isEmpty(et_gongsi_name.getText().toString().trim())) {
            ToastUtils.show(getString(R.string.company_for_empty));
            return true;
        }
//        入职时间
        if (TextUtils.isEmpty(tv_work_time.getText().toString().trim())) {
            ToastUtils.show(getString(R.string.in_time_for_empty));
            return true;
        }
//        职位
        if (TextUtils.isEmpty(et_work_name.getText().toString().trim())) {
            ToastUtils.show(getString(R.string.work_name_for_empty));
            return true;
        }
//        部门
        if (TextUtils.isEmpty(et_work_bumen.getText().toString().trim())) {
            ToastUtils.show(getString(R.string.class_name_for_empty));
            return true;
        }
        return false;
    }
}
