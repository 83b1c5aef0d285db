/*
 * Lets the user pick an exam classification through a chain of pickers (industry, qualification,
 * job class, operation item, exam type and area), then acts on it according to the "type" extra
 * the activity was started with. Choices persist through LocalModle, so initViewAndData restores
 * earlier picks into the text views. Picking an industry asks the presenter for the code tables,
 * and onGetCodeType swaps in the qualification and area lists. Each picker runs through
 * showOptionPicker, whose callback writes the text view and stores the chosen index and bean.
 * Confirm checks the shown text, then binds a card, opens recharge, registers for an activity or
 * changes an exam, and the presenter's results come back through the on... callbacks.
 */
package com.talrodor.changshaanpei.ui.activity;

import android.app.FragmentTransaction;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.OptionPicker;
import cn.qqtheme.framework.widget.WheelView;

import com.hjq.toast.ToastUtils;
import com.talrodor.changshaanpei.LocalModle;
import com.talrodor.changshaanpei.R;
import com.talrodor.changshaanpei.base.mvpbase.baseImpl.BaseActivity;
import com.talrodor.changshaanpei.contacts.SelectedExamTypeContacts;
import com.talrodor.changshaanpei.dialogFragment.BindStudyCardDialog;
import com.talrodor.changshaanpei.entity.ExamCodeTypeEntity;
import com.talrodor.changshaanpei.interfc.BindCardListener;
import com.talrodor.changshaanpei.presenters.SelectedExamTypePresenter;
import com.talrodor.changshaanpei.utils.KeyboardUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * View side of the SelectedExamTypeContacts contract; the presenter built in initPresenter calls
 * back into onGetCodeType, onBindCard, onChangeExam and the registration callbacks.
 */
public class SelectedExamTypeActivity extends BaseActivity<SelectedExamTypeContacts.p> implements SelectedExamTypeContacts.v {
    @BindView(R.id.toolbar_back)
    ImageView mToolbarBack;
    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.tv_industry_type)
    TextView mTvIndustry;
    @BindView(R.id.tv_qualification_type)
    TextView mTvQualificationType;
    @BindView(R.id.tv_job_type)
    TextView mTvJobType;
    @BindView(R.id.tv_action_type)
    TextView mTvActionType;
    @BindView(R.id.tv_exam_type)
    TextView mTvExamType;
    @BindView(R.id.tv_address)
    TextView mTvAddress;

    /**
     * Current pick for each picker, used as that picker's starting position. The qualification and
     * job indices are also used to walk mQualificationTypeBeanList down to the nested job and
     * operation-item lists. Only the first three are restored from LocalModle; the others start at
     * 0 on each launch.
     */
    private int qualification_selected_index, job_selected_index, action_selected_index, exam_type_selected_index, Industry_selected_index,area_type_selected_index;
    private ExamCodeTypeEntity mEntity;
    /**
     * Empty until onGetCodeType runs, so the area and qualification pickers show a no-options
     * toast before an industry has been picked.
     */
    private List<ExamCodeTypeEntity.AreaBean> mAreaBeanList = new ArrayList<>();
    private List<ExamCodeTypeEntity.QualificationTypeBean> mQualificationTypeBeanList = new ArrayList<>();
    /**
     * Picker type codes handed to showOptionPicker; its callback compares against the literal
     * values 0 to 5, which must stay in step with these constants.
     */
    private static final int IndustryIndex = 0;
    private static final int QualificationIndex = 1;
    private static final int JobIndex = 2;
    private static final int ActionIndex = 3;
    private static final int ExamTpyeIndex = 4;
    private static final int AreaTpyeIndex = 5;
    /**
     * Launch mode from the "type" extra; it decides which action confirm performs and whether a
     * failed registration closes the screen.
     */
    private String mType;
    /**
     * Only read when mType is "knowledge"; otherwise it stays null.
     */
    private String mContestId;
    /**
     * Set only in the "bind" branch of confirm, and both onBindCancle and onBindCard dismiss
     * through it, so they rely on that branch having run first.
     */
    private BindStudyCardDialog bindDialog;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_select_exam_type;
    }

    @Override
    protected void initViewAndData() {
        mType = mIntent.getStringExtra("type");
        if ("knowledge".equals(mType)) {
            mContestId = mIntent.getStringExtra("data");
        }
        mToolbarBack.setVisibility(View.VISIBLE);
        mToolbarTitle.setText("选择考试种类");
        // Negative stored indices are clamped to 0 below so the pickers always get a valid
        // starting position.
        qualification_selected_index = LocalModle.get_Qualification_selected_index();
        job_selected_index = LocalModle.get_job_selected_index();
        action_selected_index = LocalModle.get_action_selected_index();
        if (qualification_selected_index < 0)
            qualification_selected_index = 0;
        if (job_selected_index < 0)
            job_selected_index = 0;
        if (action_selected_index < 0)
            action_selected_index = 0;
        // qualification
        ExamCodeTypeEntity.QualificationTypeBean qualification = LocalModle.getQualificationTypeBean();
        // The text views are filled from the stored beans, not from the indices, and a null bean
        // leaves its field empty. The industry field is never restored, so an industry must be
        // picked again before confirm passes.
        if (qualification != null) {
            mTvQualificationType.setText(qualification.qualTypeName);
        }
        //job
        ExamCodeTypeEntity.QualificationTypeBean.JobTypeBean job = LocalModle.getJobTypeBeanTypeBean();
        if (job != null) {
            mTvJobType.setText(job.jobClassName);
        }
        //action
        ExamCodeTypeEntity.QualificationTypeBean.JobTypeBean.operItemTypeBean action = LocalModle.getOperItemTypeBean();
        if (action != null) {
            mTvActionType.setText(action.operItemName);
        }
        // examType
        String examType = LocalModle.getExamType();
        if (TextUtils.isEmpty(examType)) {
            mTvExamType.setText("");
        } else if ("0".equals(examType)) {
            mTvExamType.setText("初训");
        } else {
            mTvExamType.setText("复训");
        }
//areatype
        ExamCodeTypeEntity.AreaBean areaBean = LocalModle.getAreaBean();
        if (areaBean != null) {
            mTvAddress.setText(areaBean.areaName);
        }
    }

    @OnClick({R.id.toolbar_back, R.id.ll_qualification_type, R.id.ll_job_type, R.id.ll_action_type, R.id.ll_exam_type, R.id.ll_address, R.id.ll_industry_type, R.id.confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_back:
                finish();
                break;
            // Validation reads the visible text, not LocalModle, and the action field is not
            // checked, so confirm can proceed with an empty operItemCode.
            case R.id.confirm:
                if (TextUtils.isEmpty(mTvIndustry.getText().toString().trim())) {
                    ToastUtils.show("请选择行业类型");
                    return;
                }
                if (TextUtils.isEmpty(mTvQualificationType.getText().toString().trim())) {
                    ToastUtils.show("请选择资格类型");
                    return;
                }
                if (TextUtils.isEmpty(mTvJobType.getText().toString().trim())) {
                    ToastUtils.show("请选择作业类别");
                    return;
                }
                if (TextUtils.isEmpty(mTvExamType.getText().toString().trim())) {
                    ToastUtils.show("请选择考试类型");
                    return;
                }
                if (TextUtils.isEmpty(mTvAddress.getText().toString().trim())) {
                    ToastUtils.show("请选择地区");
                    return;
                }

                // The request values below are read again from LocalModle, with a null bean sent
                // as an empty string; an mType other than the four handled here does nothing after
                // validation.
                if ("bind".equals(mType)) {
                    bindDialog = BindStudyCardDialog.newInstance(1);
                    // The card number is entered in the dialog; this listener only forwards it
                    // with the stored codes, and dismissal on success happens in onBindCard.
                    bindDialog.setListener(new BindCardListener() {
                        @Override
                        public void onBindCard(String cardNo) {
                            getPresenter().onlineBindCard(LocalModle.getMemberId(), //memberID
                                    LocalModle.getQualificationTypeBean() == null ? "" : LocalModle.getQualificationTypeBean().qualTypeCode, //资格类别
                                    LocalModle.getJobTypeBeanTypeBean() == null ? "" : LocalModle.getJobTypeBeanTypeBean().jobClassCode, //作业种类
                                    LocalModle.getOperItemTypeBean() == null ? "" : LocalModle.getOperItemTypeBean().operItemCode, //操作项目
                                    LocalModle.getExamType(), //考试类型
                                    LocalModle.getAreaBean() != null ? LocalModle.getAreaBean().areaCode : "", //地区
                                    cardNo);
                        }

                        @Override
                        public void onBindCancle() {
                            // Cancelling dismisses the dialog and toggles the soft keyboard only
                            // when it is showing, so the toggle here only hides it.
                            bindDialog.dismissAllowingStateLoss();
                            if (KeyboardUtils.isSoftShowing(getWindow()))
                                KeyboardUtils.toggleSoftInput();
                        }
                    });
                    // The dialog is added through a plain transaction committed allowing state
                    // loss, so showing it does not throw if the activity state has already been
                    // saved.
                    FragmentTransaction dialogTransaction = getFragmentManager().beginTransaction();
                    dialogTransaction.add(bindDialog, bindDialog.getTag());
                    dialogTransaction.commitAllowingStateLoss();
                } else if ("recharge".equals(mType)) {
                    // The codes travel as intent extras under fixed keys, with "from" marking this
                    // as the fast recharge path for the next screen.
                    Intent intent = new Intent(this, SelecRechangeActivity.class);
                    intent.putExtra("from", "fast_recharge");
                    intent.putExtra("qualTypeCode", LocalModle.getQualificationTypeBean() == null ? "" : LocalModle.getQualificationTypeBean().qualTypeCode);
                    intent.putExtra("jobClassCode", LocalModle.getJobTypeBeanTypeBean() == null ? "" : LocalModle.getJobTypeBeanTypeBean().jobClassCode);
                    intent.putExtra("operItemCode", LocalModle.getOperItemTypeBean() == null ? "" : LocalModle.getOperItemTypeBean().operItemCode);
                    intent.putExtra("examType", LocalModle.getExamType());
                    intent.putExtra("areaCode", LocalModle.getAreaBean() != null ? LocalModle.getAreaBean().areaCode : "");

                    startActivity(intent);
                } else if ("HomeActivity_ActivitiesActivity".equals(mType) || "PublicHomeFragment_ActivitiesActivity".equals(mType)) {
                    getPresenter().registExamActivity(LocalModle.getMemberId(),
                            LocalModle.getQualificationTypeBean() == null ? "" : LocalModle.getQualificationTypeBean().qualTypeCode,
                            LocalModle.getJobTypeBeanTypeBean() == null ? "" : LocalModle.getJobTypeBeanTypeBean().jobClassCode,
                            LocalModle.getOperItemTypeBean() == null ? "" : LocalModle.getOperItemTypeBean().operItemCode,
                            LocalModle.getExamType(),
                            LocalModle.getAreaBean() != null ? LocalModle.getAreaBean().areaCode : "");
                } else if ("knowledge".equals(mType)) {
                    // Unlike the other calls, changeExam takes the contest id first and the area
                    // code before the exam type.
                    getPresenter().changeExam(mContestId,
                            LocalModle.getQualificationTypeBean() == null ? "" : LocalModle.getQualificationTypeBean().qualTypeCode,
                            LocalModle.getJobTypeBeanTypeBean() == null ? "" : LocalModle.getJobTypeBeanTypeBean().jobClassCode,
                            LocalModle.getOperItemTypeBean() == null ? "" : LocalModle.getOperItemTypeBean().operItemCode,
                            LocalModle.getAreaBean() != null ? LocalModle.getAreaBean().areaCode : "",
                            LocalModle.getExamType());
                }
                break;
            case R.id.ll_industry_type:
                // Picking an industry triggers getCodeType with the picked index, which reloads
                // the lists used by the qualification and area pickers; this picker always opens
                // at the first entry.
                String[] industryType = new String[]{"非煤矿", "煤矿"};
                showOptionPicker(industryType, mTvIndustry, 0, IndustryIndex);
                break;
            case R.id.ll_qualification_type:
                // Opening this picker clears the job and action text and their stored beans before
                // anything is picked, even if the user then cancels, because a new qualification
                // makes the nested choices stale.
                if (mQualificationTypeBeanList == null || mQualificationTypeBeanList.size() == 0) {
                    ToastUtils.show("暂无可选项目");
                    return;
                }
                mTvJobType.setText("");
                mTvJobType.setHint("请选择");
                mTvActionType.setText("");
                mTvActionType.setHint("请选择");
                LocalModle.setJobTypeBeanTypeBean(null);
                LocalModle.setOperItemTypeBean(null);
                // Names are copied in list order, so the picked index maps straight back to the
                // same position in mQualificationTypeBeanList.
                List<String> qualificationDatas = new ArrayList<>();
                for (int i = 0; i < mQualificationTypeBeanList.size(); i++) {
                    qualificationDatas.add(mQualificationTypeBeanList.get(i).qualTypeName);
                }
                if (qualificationDatas.size() == 0) {
                    ToastUtils.show("无可选项目");
                    return;
                }
                showOptionPicker(qualificationDatas.toArray(new String[qualificationDatas.size()]), mTvQualificationType, qualification_selected_index, QualificationIndex);
                break;
            case R.id.ll_job_type:
                // A job class can only be chosen under a shown qualification. Its list comes from
                // the qualification at qualification_selected_index, and the operation-item choice
                // below it is cleared first.
                if (TextUtils.isEmpty(mTvQualificationType.getText().toString().trim())) {
                    ToastUtils.show("请选择资格类型");
                    return;
                }
                mTvActionType.setText("");
                mTvActionType.setHint("请选择");
                LocalModle.setOperItemTypeBean(null);
                List<String> jobDatas = new ArrayList<>();
                if (mQualificationTypeBeanList == null || mQualificationTypeBeanList.size() == 0) {
                    ToastUtils.show("暂无可选项目");
                    return;
                }
                ExamCodeTypeEntity.QualificationTypeBean bean = mQualificationTypeBeanList.get(qualification_selected_index);
                for (int i = 0; i < bean.jobType.size(); i++) {
                    jobDatas.add(bean.jobType.get(i).jobClassName);
                }
                if (jobDatas.size() == 0) {
                    ToastUtils.show("无可选项目");
                    return;
                }
                showOptionPicker(jobDatas.toArray(new String[jobDatas.size()]), mTvJobType, job_selected_index, JobIndex);
                break;
            case R.id.ll_action_type:
                if (TextUtils.isEmpty(mTvJobType.getText().toString().trim())) {
                    ToastUtils.show("请选择作业类别");
                    return;
                }
                if (mQualificationTypeBeanList == null || mQualificationTypeBeanList.size() == 0) {
                    ToastUtils.show("暂无可选项目");
                    return;
                }
                List<String> actionDatas = new ArrayList<>();
                // The job bean is looked up through both stored indices, so they must point into
                // the current lists; a null operItemType list and an empty one both end with the
                // no-options hint.
                ExamCodeTypeEntity.QualificationTypeBean.JobTypeBean bean1 = mQualificationTypeBeanList.get(qualification_selected_index).jobType.get(job_selected_index);
                if (bean1.operItemType == null) {
                    ToastUtils.show("无可选项目");
                    mTvActionType.setHint("无可选项目");
                    return;
                }
                for (int i = 0; i < bean1.operItemType.size(); i++) {
                    actionDatas.add(bean1.operItemType.get(i).operItemName);
                }
                if (actionDatas.size() == 0) {
                    ToastUtils.show("无可选项目");
                    mTvActionType.setHint("无可选项目");
                    return;
                }
                showOptionPicker(actionDatas.toArray(new String[actionDatas.size()]), mTvActionType, action_selected_index, ActionIndex);
                break;
            case R.id.ll_exam_type:
                // The two exam types are fixed; the picked index becomes the stored exam type
                // code.
                String[] examTypes = new String[]{"初训", "复训"};
                showOptionPicker(examTypes, mTvExamType, exam_type_selected_index, ExamTpyeIndex);
                break;
            case R.id.ll_address:
                // Area names are listed in mAreaBeanList order so the picked index selects the
                // matching AreaBean.
                List<String> areaBeans = new ArrayList<>();
                for (int i = 0; i < mAreaBeanList.size(); i++) {
                    areaBeans.add(mAreaBeanList.get(i).areaName);
                }
                if (areaBeans.size() == 0) {
                    ToastUtils.show("无可选项目");
                    return;
                }
                showOptionPicker(areaBeans.toArray(new String[areaBeans.size()]), mTvAddress, area_type_selected_index, AreaTpyeIndex);
                break;
            default:
                break;
        }
    }
    @Override
    public void onGetCodeType(ExamCodeTypeEntity entity) {
        // Replaces both lists with the entity's, resets the three nested indices to 0 and clears
        // their text, so qualification, job and action must be picked again after an industry
        // change; the address text and the stored beans are left as they were.
        mEntity = entity;
        mAreaBeanList = entity.area;
        mQualificationTypeBeanList = entity.qualificationType;
        qualification_selected_index = 0;
        job_selected_index = 0;
        action_selected_index = 0;
        mTvQualificationType.setText("");
        mTvJobType.setText("");
        mTvActionType.setText("");
        mTvActionType.setHint("请选择");
    }

    @Override
    public void onBindCard(String msg) {
        // Successful card bind: closes the dialog and keyboard, shows the returned message and
        // closes the screen.
        bindDialog.dismissAllowingStateLoss();
        if (KeyboardUtils.isSoftShowing(getWindow()))
            KeyboardUtils.toggleSoftInput();
        ToastUtils.show(msg);
        finish();
    }

    @Override
    public void onBindCardFailed() {

    }

    @Override
    public SelectedExamTypeContacts.p initPresenter() {
        return new SelectedExamTypePresenter(this);
    }

    /**
     * Shows a single-column picker; the picked item is written to textView and stored
     * as the selection for the given type.
     */
    private void showOptionPicker(String[] options, final TextView textView, int init_selected_index, final int type) {
        // The wheel does not cycle and opens at init_selected_index; cancelling or tapping outside
        // leaves the text and stored state unchanged.
        OptionPicker picker = new OptionPicker(this, options);
        picker.setCycleDisable(true);
        picker.setTopBackgroundColor(0xFFFFFFFF);
        picker.setTopHeight(40);
        picker.setTopLineColor(0xFFEEEEEE);
        picker.setTopLineHeight(2);
        picker.setTitleText("请选择");
        picker.setTitleTextColor(0xFF05A0EE);
        picker.setTitleTextSize(15);
        picker.setCancelTextColor(0xFF05A0EE);
        picker.setCancelTextSize(15);
        picker.setSubmitTextColor(0xFF05A0EE);
        picker.setSubmitTextSize(15);
        picker.setTextColor(0xFF05A0EE, 0xFF999999);
        picker.setLineSpaceMultiplier(2.5f);
        final WheelView.DividerConfig config = new WheelView.DividerConfig();
        config.setColor(0xFF05A0EE);
        config.setAlpha(140);
        config.setRatio((1.0f / 4.0f));
        picker.setDividerConfig(config);
        picker.setBackgroundColor(0xFFFFFFFF);
        picker.setSelectedIndex(init_selected_index);
        picker.setCanceledOnTouchOutside(true);
        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int index, String item) {
                // The text view is written for every type; the branches then store state by type,
                // from 0 for industry to 5 for area.
                textView.setText(item);
                // A qualification pick stores its index and bean, e.g. index 2 stores
                // mQualificationTypeBeanList.get(2); job and action indices are not reset here,
                // because the clearing happens when the qualification picker opens.
                if (type == 1) { // qualification
                    qualification_selected_index = index;
                    LocalModle.set_Qualification_selected_index(index);
                    LocalModle.setQualificationTypeBean(mQualificationTypeBeanList.get(index));
                } else if (type == 2) {
                    job_selected_index = index;
                    LocalModle.set_job_selected_index(index);
                    LocalModle.setJobTypeBeanTypeBean(mQualificationTypeBeanList.get(qualification_selected_index).jobType.get(index));
                } else if (type == 3) {
                    action_selected_index = index;
                    LocalModle.set_action_selected_index(index);
                    LocalModle.setOperItemTypeBean(mQualificationTypeBeanList.get(qualification_selected_index).jobType.get(job_selected_index).operItemType.get(index));
                } else if (type == 4) {
                    exam_type_selected_index = index;
                    // Stored as a string, so the first option becomes "0" and the second "1",
                    // which is how initViewAndData maps it back to a label.
                    LocalModle.setExamType(String.valueOf(index));
                } else if (type == 5) {
                    area_type_selected_index = index;
                    LocalModle.setAreaBean(mAreaBeanList.get(index));
                } else if (type == 0) {
                    Industry_selected_index = index;
                    // The industry index goes to the presenter as a string, e.g. the second option
                    // sends "1"; the reply arrives in onGetCodeType.
                    getPresenter().getCodeType("" + Industry_selected_index);
                }
            }
        });
        picker.show();
    }

    @Override
    public void onChangeExam(int code) {
        // After a successful change, opens the mock exam info screen and closes this one; the code
        // argument is not read.
        ToastUtils.show("兑换成功");
        startActivity(new Intent(this,PublicMockExamInfoActivity.class));
        finish();
    }

    @Override
    public void onRegistExamActivity(String msg) {
        // Shows the success toast and closes the screen whichever mType is set.
        ToastUtils.show("领取成功");
        if ("HomeActivity_ActivitiesActivity".equals(mType)) {

        } else if ("PublicHomeFragment_ActivitiesActivity".equals(mType)) {

        }
        finish();
    }

    @Override
    public void onRegistExamActivityFail() {
        // A failed registration shows the already-claimed toast and closes the screen only for the
        // two activity entry points; for any other type the screen stays open.
        ToastUtils.show("您已经领取过了");
        if ("PublicHomeFragment_ActivitiesActivity".equals(mType) || "HomeActivity_ActivitiesActivity" .equals(mType)) {
            finish();
        }
    }
}
