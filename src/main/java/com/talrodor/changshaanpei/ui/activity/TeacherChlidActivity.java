/*
 * Shows one teacher (name, photo, resume) read from the "TeacherBean" extra and lets the student
 * rate and comment on them. When an "evalTeacherList" extra is present and non-empty, that list is
 * shown in evalAdapter. Otherwise the "evalCodeList" items are shown in mTeacherAdapter, and only
 * one of the two adapters is ever created. On submit, the rating list from whichever adapter
 * exists is combined with the comment and ids from LocalModle into a JSON body for the presenter.
 * onTeacherChlid then moves on to the completion screen.
 */
package com.talrodor.changshaanpei.ui.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.toast.ToastUtils;
import com.talrodor.changshaanpei.LocalModle;
import com.talrodor.changshaanpei.R;
import com.talrodor.changshaanpei.adapters.TeacherChildAdapter;
import com.talrodor.changshaanpei.adapters.TeacherChildEvalAdapter;
import com.talrodor.changshaanpei.base.mvpbase.baseImpl.BaseActivity;
import com.talrodor.changshaanpei.contacts.TeacherChlidContract;
import com.talrodor.changshaanpei.entity.TeacherBean;
import com.talrodor.changshaanpei.entity.TeacherChildBean;
import com.talrodor.changshaanpei.presenters.TeacherChlidPre;
import com.talrodor.changshaanpei.utils.GsonUtil;
import com.talrodor.changshaanpei.utils.LogUtils;

import java.util.ArrayList;
import java.util.Arrays;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 授课教师评价
 */
public class TeacherChlidActivity extends BaseActivity<TeacherChlidContract.p> implements TeacherChlidContract.v {

    @BindView(R.id.level_two_thumb)
    ImageView level_two_thumb;
    @BindView(R.id.teacher_name)
    TextView teacher_name;
    @BindView(R.id.text_content)
    TextView text_content;
    @BindView(R.id.rv_teacher)
    RecyclerView mRv_teacher;
    @BindView(R.id.edt_feedback)
    EditText edt_feedback;
    @BindView(R.id.commintTeacher)
    TextView commintTeacher;
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    @BindView(R.id.rv_teachereval)
    RecyclerView mRv_teachereval;
    /**
     * Parsed from the "TeacherBean" extra. It supplies the display fields and the teacher id used
     * on submit.
     */
    TeacherBean teacherBean;
    /**
     * Sent as starLevel. It starts at 0, and this class never assigns it again.
     */
    private int teacherStartLev = 0;
    private ArrayList<TeacherBean.EvalCodeListBean> codeListBeans = new ArrayList<>();
    /**
     * Stays an empty list when no "evalTeacherList" extra is given, which selects the
     * codeListBeans branch below.
     */
    private ArrayList<TeacherBean.evalTeacherList> evalTeacherList = new ArrayList<>();
    private int evalSts;
    TeacherChildAdapter mTeacherAdapter;
    TeacherChildEvalAdapter evalAdapter;


    @Override
    protected int getContentViewId() {
        return R.layout.activity_teacherchlid;
    }

    @Override
    public TeacherChlidContract.p initPresenter() {
        return new TeacherChlidPre(this);
    }

    @OnClick({R.id.toolbar_back, R.id.commintTeacher})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //返回
            case R.id.toolbar_back:
                finish();
                break;
            //评论提交
            case R.id.commintTeacher:
                // An empty or whitespace-only field is rejected.
                if (edt_feedback.getText().toString().trim().length() == 0) {
                    ToastUtils.show("请填写您的意见");
                    return;
                }
                TeacherChildBean teacherChildBean = new TeacherChildBean();
                teacherChildBean.classStuId = LocalModle.getClassStuID();
                teacherChildBean.memberId = LocalModle.getMemberId();
                // teacherBean is set in initViewAndData, which runs before any click can reach
                // here.
                teacherChildBean.teacherId = teacherBean.id;
                teacherChildBean.starLevel = teacherStartLev;
                // The trimmed text is sent. For example, "  good " is posted as "good".
                teacherChildBean.evalContent = edt_feedback.getText().toString().trim();
                // Reads the ratings from the list shown: mTeacherAdapter when no evalTeacherList
                // was passed, evalAdapter otherwise.
                teacherChildBean.evalCodeList = mTeacherAdapter != null ? mTeacherAdapter.getList() : evalAdapter.getList();
                LogUtils.e("json", Arrays.toString(teacherChildBean.evalCodeList.toArray()));
                String json = GsonUtil.parseTypeToString(teacherChildBean);
                LogUtils.e("json", json);
                // Wraps the JSON as a UTF-8 application/json request body for the presenter to
                // post.
                RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
                getPresenter().postTeacherChild(body);
                break;
        }
    }

    @Override
    protected void initViewAndData() {
        useWhiteStatusBar();
        // The "evalCodeList" extra is always parsed and replaces the initial empty list. It is
        // only displayed when evalTeacherList turns out empty.
        codeListBeans = GsonUtil.parseJsonArrayStringToList(getIntent().getStringExtra("evalCodeList"), TeacherBean.EvalCodeListBean.class);
        teacherBean = GsonUtil.parseJsonStringToType(getIntent().getStringExtra("TeacherBean"), TeacherBean.class);
        // The extra is checked for null first so that evalTeacherList keeps its empty default when
        // nothing was passed.
        if (getIntent().getStringExtra("evalTeacherList") != null) {
            evalTeacherList = GsonUtil.parseJsonArrayStringToList(getIntent().getStringExtra("evalTeacherList"), TeacherBean.evalTeacherList.class);
        }

        teacher_name.setText(teacherBean.teacherName);
        // teacherStatus 1 locks the form: the saved evalContent is shown and both the field and
        // the submit button are disabled.
        if (teacherBean.teacherStatus == 1) {
            //已评教
            commintTeacher.setBackgroundResource(R.drawable.bg_pingjia_huise);
            // The text watcher is attached only further down, so this prefilled text does not
            // trigger its colour change, and the grey background set above stays.
            edt_feedback.setText(teacherBean.evalContent);
            commintTeacher.setEnabled(false);
            edt_feedback.setEnabled(false);
            edt_feedback.setClickable(false);
        } else {
            //未评教
            commintTeacher.setBackgroundResource(R.drawable.ba_lanse);
            commintTeacher.setEnabled(true);
            edt_feedback.setEnabled(true);
            edt_feedback.setClickable(true);
        }

        // Choosing the branch here decides which adapter is non-null. The submit handler depends
        // on exactly one of them being set.
        if (evalTeacherList.size() > 0) {
            mRv_teachereval.setVisibility(View.VISIBLE);
            mRv_teacher.setVisibility(View.GONE);
            mRv_teachereval.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
            mRv_teachereval.setNestedScrollingEnabled(false);
            evalAdapter = new TeacherChildEvalAdapter(R.layout.item_teacher_pinjia_child, evalTeacherList);
            mRv_teachereval.setAdapter(evalAdapter);
            evalAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    TeacherBean.evalTeacherList teacherList = evalTeacherList.get(position);
                    Log.i("TeacherChlidActivity", "Tyranny.onItemClick 144: " + teacherList.toString());
                }
            });
        } else {
            mRv_teachereval.setVisibility(View.GONE);
            mRv_teacher.setVisibility(View.VISIBLE);
            mRv_teacher.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
            mRv_teacher.setNestedScrollingEnabled(false);
            // Built over codeListBeans. Its getList() supplies evalCodeList on submit in this
            // branch.
            mTeacherAdapter = new TeacherChildAdapter(R.layout.item_teacher_pinjia_child, codeListBeans);
            mRv_teacher.setAdapter(mTeacherAdapter);
            mTeacherAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                }
            });
        }

        toolbar_title.setText("教师评价");

        // Shows at most three lines of the resume.
        text_content.setMaxLines(3);
        String string=teacherBean.resume;
        text_content.setText(string);
        // pic_default is shown while the photo loads and also when loading fails.
        Glide.with(this).load(teacherBean.photoPath).placeholder(R.drawable.pic_default).error(R.drawable.pic_default).into(level_two_thumb);
        // Restyles the submit button as the user types. It changes only colours and does not
        // enable or disable the button.
        edt_feedback.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Uses the untrimmed length, so a lone space already gives the white-on-blue
                // style. The submit check trims first and would still reject that input.
                if (editable.length() > 0) {
                    commintTeacher.setTextColor(getResources().getColor(R.color.white));
                    commintTeacher.setBackground(getResources().getDrawable(R.drawable.ba_lanse));
                } else {
                    commintTeacher.setTextColor(getResources().getColor(R.color.black));
                    commintTeacher.setBackground(getResources().getDrawable(R.drawable.bg_code));
                }
            }
        });
    }



    @Override
    public void onTeacherChlid() {
        // Finishing after opening EvaluationCompletedActivity keeps this form out of the back
        // stack.
        startActivity(new Intent(this, EvaluationCompletedActivity.class));
        finish();
    }
}
