/*
 * Lets the user report a problem with one exam question, sent through
 * ExaminationErrorReportPresenter. The question ID comes from the "quesId" extra. The user picks
 * one of four reasons spread over two radio groups and writes a description, and a live counter
 * tracks its length. Submit checks both inputs, then calls postReport with the member and
 * class-student IDs from LocalModle. When the presenter calls back onPostReport, the screen shows
 * its message and closes.
 */
package com.talrodor.changshaanpei.ui.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;
import com.talrodor.changshaanpei.LocalModle;
import com.talrodor.changshaanpei.R;
import com.talrodor.changshaanpei.base.mvpbase.baseImpl.BaseActivity;
import com.talrodor.changshaanpei.contacts.ExaminationErrorReportContact;
import com.talrodor.changshaanpei.presenters.ExaminationErrorReportPresenter;

//试题报错
public class ExaminationErrorReportActivity extends BaseActivity<ExaminationErrorReportPresenter> implements ExaminationErrorReportContact.view, CompoundButton.OnCheckedChangeListener {
    @BindView(R.id.toolbar_back)
    ImageView mToolbarBack;
    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.rb1)
    RadioButton mRb1;
    @BindView(R.id.rb2)
    RadioButton mRb2;
    @BindView(R.id.rg1)
    RadioGroup mRg1;
    @BindView(R.id.rb3)
    RadioButton mRb3;
    @BindView(R.id.rb4)
    RadioButton mRb4;
    @BindView(R.id.rg2)
    RadioGroup mRg2;
    @BindView(R.id.fd_edt)
    EditText mFdEdt;
    @BindView(R.id.fd_tv_count)
    TextView mFdTvCount;
    @BindView(R.id.submit)
    TextView mSubmit;

    /**
     * Order matches the problemType codes set in onCheckedChanged: index 0 goes with "1" and index
     * 3 with "4".
     */
    private String[] strs = {"题干有误", "答案有误", "试题详解有误", "图片不清晰"};
    /**
     * Empty until a reason is checked, which submit refuses; holds "1" to "4" afterwards.
     */
    private String problemType;
    private String mQuesId;

    @Override
    public void onPostReport(String msg) {
        ToastUtils.show(msg);
        finish();
    }

    @Override
    public ExaminationErrorReportPresenter initPresenter() {
        return new ExaminationErrorReportPresenter(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_examination_error_report;
    }

    @Override
    protected void initViewAndData() {
        // mIntent is supplied by BaseActivity; a missing extra leaves mQuesId null, and it is
        // passed to postReport as is.
        mQuesId = mIntent.getStringExtra("quesId");
        mToolbarBack.setVisibility(View.VISIBLE);
        mToolbarTitle.setText("试题报错");
        mRb1.setText(strs[0]);
        mRb2.setText(strs[1]);
        mRb3.setText(strs[2]);
        mRb4.setText(strs[3]);
        // One listener on all four buttons, because RadioGroup keeps single selection only within
        // its own group.
        mRb1.setOnCheckedChangeListener(this);
        mRb2.setOnCheckedChangeListener(this);
        mRb3.setOnCheckedChangeListener(this);
        mRb4.setOnCheckedChangeListener(this);

        // Places the cursor after any text already in the box.
        mFdEdt.setSelection(mFdEdt.length());
        mFdEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Counts raw characters, including spaces that submit trims away; "abc" shows
                // "3/200".
                mFdTvCount.setText("" + editable.length() + "/" + 200);
            }
        });
    }


    @OnClick({R.id.toolbar_back, R.id.submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_back:
                finish();
                break;
            case R.id.submit:
                if (TextUtils.isEmpty(problemType)) {
                    ToastUtils.show("请选择报错类型");
                    return;
                }
                // A description of only spaces counts as empty.
                if (TextUtils.isEmpty(mFdEdt.getText().toString().trim())) {
                    ToastUtils.show("请填写问题描述");
                    return;
                }
                // Both the check above and the posted text use the trimmed string, so leading and
                // trailing spaces are never sent.
                getPresenter().postReport(LocalModle.getMemberId(),
                        LocalModle.getClassStuID(),
                        problemType, mQuesId, mFdEdt.getText().toString().trim());
                break;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // Choosing rb1 or rb2 clears rg2, and choosing rb3 or rb4 clears rg1, so only one reason
        // stays selected across both groups. Unchecks, including those caused by clearCheck,
        // are ignored here.
        if (!b) {
            return;
        }
        // Tapping rb3 while rb1 is checked: rb3 fires with b true, clearing rg1 unchecks rb1,
        // whose callback returns early above, and problemType becomes "3".
        switch (compoundButton.getId()) {
            case R.id.rb1:
                mRg2.clearCheck();
                problemType = "1";
                break;
            case R.id.rb2:
                mRg2.clearCheck();
                problemType = "2";
                break;
            case R.id.rb3:
                mRg1.clearCheck();
                problemType = "3";
                break;
            case R.id.rb4:
                mRg1.clearCheck();
                problemType = "4";
                break;
        }
    }
}
