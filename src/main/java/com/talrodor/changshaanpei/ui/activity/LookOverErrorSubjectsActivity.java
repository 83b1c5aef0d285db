/*
 * Shows a read-only, one-at-a-time review of exam questions: the question, its options, the
 * correct answer, the user's answer and any analysis. The "type" extra picks the data source. For
 * "errorSub" and "MyScoreActivity" the presenter fetches a list of ExamErrorsEntity, which arrives
 * in onGetExamErrors. For any other type, a JSON array of ErrorBean is parsed from the "data"
 * extra. serialNo is a 1-based cursor into whichever list is active; the next/last buttons, the
 * question-grid dialog, collection toggles and deletions each change the cursor or the list, then
 * call initExamErrorsEntityData or initErrorBeansData to redraw everything. Font-size choices from
 * a dialog are applied to the text views and saved in LocalModle.
 */
package com.talrodor.changshaanpei.ui.activity;

import android.app.FragmentTransaction;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;
import com.talrodor.changshaanpei.LocalModle;
import com.talrodor.changshaanpei.R;
import com.talrodor.changshaanpei.adapters.ExamAdapter;
import com.talrodor.changshaanpei.adapters.SelectSubsAdapter;
import com.talrodor.changshaanpei.base.mvpbase.baseImpl.BaseActivity;
import com.talrodor.changshaanpei.contacts.LookOverErrorSubContact;
import com.talrodor.changshaanpei.dialogFragment.ChangeFontSizeDialog;
import com.talrodor.changshaanpei.dialogFragment.ShowAllSubjectsDialog;
import com.talrodor.changshaanpei.entity.ExamErrorsEntity;
import com.talrodor.changshaanpei.entity.ExamItemEntity;
import com.talrodor.changshaanpei.entity.MyErrorSubEntity;
import com.talrodor.changshaanpei.interfc.OnGetSubjectAnswerListener;
import com.talrodor.changshaanpei.interfc.onChangeFontSizeDialogCilckListener;
import com.talrodor.changshaanpei.interfc.onSelectSubjectListener;
import com.talrodor.changshaanpei.presenters.LookOverErrorSubiectPresenter;
import com.talrodor.changshaanpei.utils.AssetsUtils;
import com.talrodor.changshaanpei.utils.BarUtils;
import com.talrodor.changshaanpei.utils.ExciseUtils;
import com.talrodor.changshaanpei.utils.GsonUtil;
import com.talrodor.changshaanpei.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 查看错题集
 */
public class LookOverErrorSubjectsActivity extends BaseActivity<LookOverErrorSubContact.presenter> implements
        LookOverErrorSubContact.view, onChangeFontSizeDialogCilckListener, onSelectSubjectListener, OnGetSubjectAnswerListener {
    /**
     * Overlay that onCildViewCilck shows with a tint for protect-eyes mode and hides otherwise.
     */
    @BindView(R.id.framelayout)
    FrameLayout framelayout;
    @BindView(R.id.back)
    ImageView mBack;
    @BindView(R.id.time_title)
    TextView mTimeTitle;
    @BindView(R.id.test_title)
    TextView test_title;
    @BindView(R.id.test_title_type)
    TextView test_title_type;
    @BindView(R.id.test_img)
    ImageView test_img;
    @BindView(R.id.recycle)
    RecyclerView mRecycle;
    @BindView(R.id.last)
    TextView mLast;
    @BindView(R.id.next)
    TextView mNext;
    /**
     * tv3 holds the correct answer and tv5 the user's answer, both filled by showAnalyze; tv6 is
     * hidden or shown together with tv_analyze.
     */
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.tv4)
    TextView tv4;
    @BindView(R.id.tv5)
    TextView tv5;
    @BindView(R.id.tv6)
    TextView tv6;
    @BindView(R.id.report_error)
    TextView report_error;
    @BindView(R.id.select_font_size)
    ImageView select_font_size;
    @BindView(R.id.title_collection)
    ImageView title_collection;
    @BindView(R.id.tv_analyze)
    TextView tv_analyze;
    /**
     * Made visible only in the "MyScoreActivity" mode, where the right, wrong and abandoned counts
     * are shown.
     */
    @BindView(R.id.rl_left)
    RelativeLayout rl_left;
    @BindView(R.id.rl_tv_right)
    TextView rl_tv_right;
    @BindView(R.id.rl_tv_cha)
    TextView rl_tv_cha;
    @BindView(R.id.rl_tv_abandon)
    TextView rl_tv_abandon;
    @BindView(R.id.rl_tv_current)
    TextView rl_tv_current;
    @BindView(R.id.rl_tv_all)
    TextView rl_tv_all;
    /**
     * Hidden in both fetch-based modes, so deletion is only reachable for lists passed in through
     * the intent.
     */
    @BindView(R.id.rl_img_delete)
    TextView rl_img_delete;

    /**
     * Created on the first render and reused by both render methods afterwards; it holds the same
     * mData list instance.
     */
    private ExamAdapter adapter;
    /**
     * Size of the active list at the last render; handleListView sizes its grid from it, so it
     * stays 0 until a render has run.
     */
    private int totalNum;
    /**
     * Id of the question on screen, refreshed on every render and sent with report, delete and
     * collect actions.
     */
    private String mQuesId;
    /**
     * Replaced wholesale by onGetExamErrors and shrunk in place by getExamErrorsData.
     */
    private List<ExamErrorsEntity> examErrorsEntityList = new ArrayList<>();
    /**
     * 1-based position in the active list, so 1 reads element 0.
     */
    private int serialNo = 1;
    private String intentType, examId;
    /**
     * Filled from the "data" extra in the intent-driven modes; entries are removed in place on
     * delete.
     */
    private ArrayList<MyErrorSubEntity.ErrorBean> mineErrorSubList = new ArrayList<>();
    /**
     * Current entry in the intent-driven modes; it is null before the first render, which the
     * collection click checks for.
     */
    private MyErrorSubEntity.ErrorBean mErrorBean;
    /**
     * Option rows for the current question, cleared and refilled on every render.
     */
    private List<ExamItemEntity> mData = new ArrayList<>();
    /**
     * Current entry in the fetch-based modes; it is null until the first render.
     */
    private ExamErrorsEntity mExamErrorsEntity;
    /**
     * Kept so onGetAnswer can dismiss the grid dialog after a question is picked.
     */
    private ShowAllSubjectsDialog popDialog;

    @Override
    public int getContentViewId() {
        return R.layout.activity_lookover_error_sub;
    }

    /**
     * Takes the delivered list as the active list and redraws from the first question; an empty
     * list leaves the question area untouched, because the render method returns early.
     */
    @Override
    public void onGetExamErrors(List<ExamErrorsEntity> entityList) {
        examErrorsEntityList = entityList;
        // Each entry lands in exactly one bucket: equal answer strings count as right, otherwise
        // an empty user answer counts as abandoned, otherwise it counts as wrong. Example: correct
        // "A", user "A" is right; user "" is abandoned; user "B" is wrong.
        if ("MyScoreActivity".equals(intentType)) {
            rl_left.setVisibility(View.VISIBLE);
            int right = 0, chaWrong = 0, abandon = 0;
            for (int i = 0; i < examErrorsEntityList.size(); i++) {
                if (examErrorsEntityList.get(i).quesAnswerC.equals(examErrorsEntityList.get(i).quesAnswerS)) {
                    right++;
                } else if (TextUtils.isEmpty(examErrorsEntityList.get(i).quesAnswerS)) {
                    abandon++;
                } else {
                    chaWrong++;
                }
            }
            rl_tv_right.setText(String.valueOf(right));
            rl_tv_cha.setText(String.valueOf(chaWrong));
            rl_tv_abandon.setText(String.valueOf(abandon));
        }
        // A new list may be shorter than the old cursor position, so the cursor goes back to the
        // first question.
        serialNo = 1;
        initExamErrorsEntityData(serialNo);
    }

    @OnClick({R.id.back, R.id.next, R.id.last, R.id.report_error, R.id.select_font_size,
            R.id.title_collection, R.id.rl, R.id.rl_img_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            // No bounds check here; the render methods hide next on the last question and last on
            // the first, which keeps serialNo within 1..size.
            case R.id.next:
                serialNo++;
                if ("errorSub".equals(intentType) || "MyScoreActivity".equals(intentType)) {
                    initExamErrorsEntityData(serialNo);
                } else {
                    initErrorBeansData(serialNo);
                }

                break;
            case R.id.last:
                serialNo--;
                if ("errorSub".equals(intentType) || "MyScoreActivity".equals(intentType)) {
                    initExamErrorsEntityData(serialNo);
                } else {
                    initErrorBeansData(serialNo);
                }
                break;
            case R.id.report_error:
                Intent intent = new Intent(LookOverErrorSubjectsActivity.this, ExaminationErrorReportActivity.class);
                intent.putExtra("quesId", mQuesId);
                startActivity(intent);
                break;
            // The local list is only changed in onDeleteSubject, after the presenter reports back.
            case R.id.rl_img_delete:
                getPresenter().deleteSubject(LocalModle.getClassStuID(), mQuesId);
                break;
            // This activity is registered as the dialog's listener, so the choices made there come
            // back through onCildViewCilck.
            case R.id.select_font_size:
                ChangeFontSizeDialog dialog = ChangeFontSizeDialog.newInstance("", "");
                dialog.setDialogCilckListener(LookOverErrorSubjectsActivity.this);
                FragmentTransaction ft = getFragmentManager().beginTransaction();
                ft.add(dialog, dialog.getTag());
                ft.commitAllowingStateLoss();

                break;
            case R.id.title_collection:
                //收藏试题或取消收藏
                if ("errorSub".equals(intentType) || "MyScoreActivity".equals(intentType)) {
                    if (null == mExamErrorsEntity) {
                        return;
                    }
                    if (!mExamErrorsEntity.isCollection) {
                        getPresenter().collectSubject(LocalModle.getClassStuID(), mQuesId, 0);
                    } else {
                        getPresenter().collectSubject(LocalModle.getClassStuID(), mQuesId, 1);
                    }
                } else {
                    if (null == mErrorBean) {
                        return;
                    }
                    if (!mErrorBean.isCollection) {
                        getPresenter().collectSubject(LocalModle.getClassStuID(), mQuesId, 0);
                    } else {
                        getPresenter().collectSubject(LocalModle.getClassStuID(), mQuesId, 1);
                    }
                }


                break;

            case R.id.rl://显示全部题目
                selectSubs();
                break;
        }
    }

    /**
     * Flips the local flag of the entry currently held and redraws the same position, so the
     * collection icon matches the new state.
     */
    @Override
    public void onCollectSubject(String info) {
        ToastUtils.show(info);
        if ("errorSub".equals(intentType) || "MyScoreActivity".equals(intentType)) {
            mExamErrorsEntity.isCollection = !mExamErrorsEntity.isCollection;
            initExamErrorsEntityData(serialNo);
        } else {
            mErrorBean.isCollection = !mErrorBean.isCollection;
            initErrorBeansData(serialNo);
        }

    }

    /**
     * Removes the shown question from the active list, renumbers the rest, and redraws.
     */
    @Override
    public void onDeleteSubject(String info) {
        ToastUtils.show("已移除该题");
        if ("errorSub".equals(intentType) || "MyScoreActivity".equals(intentType)) {
            // Removing the last entry moves the cursor back one. Example: with 5 questions at
            // serialNo 5, there are 4 left at serialNo 4. At serialNo 2, the cursor stays at 2,
            // which now shows the former third question. The decrement must follow the removal,
            // because removal reads serialNo - 1.
            if (serialNo == examErrorsEntityList.size()) {
                examErrorsEntityList = getExamErrorsData();
                serialNo--;
            } else {
                examErrorsEntityList = getExamErrorsData();
            }

            // If the list became empty, serialNo is now 0, but the render returns on totalNum 0
            // before it could read index -1.
            initExamErrorsEntityData(serialNo);
        } else {
            if (serialNo == mineErrorSubList.size()) {
                mineErrorSubList = getErrorBeansData();
                serialNo--;
            } else {
                mineErrorSubList = getErrorBeansData();
            }

            initErrorBeansData(serialNo);
        }

    }

    /**
     * Removes the entry at serialNo - 1 and rewrites every remaining serialNo field as 1..n.
     * finish() does not stop this method, so the empty list is still returned.
     */
    private List<ExamErrorsEntity> getExamErrorsData() {
        examErrorsEntityList.remove(examErrorsEntityList.get(serialNo - 1));//移除已删除的题
        if (examErrorsEntityList.size() == 0) {
            finish();
        }
        for (int i = 0; i < examErrorsEntityList.size(); i++) {//更新序号
            examErrorsEntityList.get(i).serialNo = i + 1;
        }
        return examErrorsEntityList;
    }

    /**
     * Same steps as getExamErrorsData, applied to the intent-supplied ErrorBean list.
     */
    private ArrayList<MyErrorSubEntity.ErrorBean> getErrorBeansData() {
        mineErrorSubList.remove(mineErrorSubList.get(serialNo - 1));//移除已删除的题
        if (mineErrorSubList.size() == 0) {
            finish();
        }
        for (int i = 0; i < mineErrorSubList.size(); i++) {//更新序号
            mineErrorSubList.get(i).serialNo = i + 1;
        }
        return mineErrorSubList;
    }

    @Override
    public void initViewAndData() {
        LocalModle.setProtectEyesMode(false);
        // The type value decides both the data source and which list every later action reads.
        intentType = mIntent.getStringExtra("type");
        //处理切换不同的数据方式
        if ("errorSub".equals(intentType)) {//本次考试的错题
            rl_img_delete.setVisibility(View.GONE);
            mTimeTitle.setText("本次错题");
            examId = mIntent.getStringExtra("examId");
            // Nothing is drawn yet; the first render waits for the presenter's reply.
            getPresenter().getExamErrors(examId);
        } else if ("MyScoreActivity".equals(intentType)) {//从我的成绩界面进入试卷回顾
            mTimeTitle.setText("试卷回顾");
            rl_img_delete.setVisibility(View.GONE);
            examId = mIntent.getStringExtra("examId");
            getPresenter().getPreviews(examId);
        } else { //从我的错题界面进入，数据由上一界面传入
            if ("mineErrorSub_radio".equals(intentType)) {
                mTimeTitle.setText("单选错题集");
            } else if ("mineErrorSub_mul".equals(intentType)) {
                mTimeTitle.setText("多选错题集");
            } else if ("mineErrorSub_judge".equals(intentType)) {
                mTimeTitle.setText("判断错题集");
            }
            mineErrorSubList = GsonUtil.parseJsonArrayStringToList(getIntent().getStringExtra("data"), MyErrorSubEntity.ErrorBean.class);
            serialNo = 1;
            initErrorBeansData(serialNo);
        }

        // Applies the saved text size level; changeTextSize also writes the level back.
        changeTextSize(LocalModle.getExerciseTextsize());
        BarUtils.setStatusBarColor(LookOverErrorSubjectsActivity.this, getResources().getColor(R.color.main_color), 0);
    }

    @Override
    public LookOverErrorSubContact.presenter initPresenter() {
        return new LookOverErrorSubiectPresenter(this);
    }

    /**
     * 显示答案和解析----试卷回顾
     */
    private void showAnalyze(ExamErrorsEntity examErrorsEntity) {
        tv3.setText(ExciseUtils.getAns(examErrorsEntity.quesAnswerC));//显示正确答案
        tv4.setVisibility(View.VISIBLE);
        tv5.setVisibility(View.VISIBLE);
        tv5.setText(TextUtils.isEmpty(ExciseUtils.getAns(examErrorsEntity.quesAnswerS)) ? "未选择" : ExciseUtils.getAns(examErrorsEntity.quesAnswerS));//显示我的答案

        //分析
        if (TextUtils.isEmpty(examErrorsEntity.quesAnalysis)) {//无解析时不显示
            tv6.setVisibility(View.GONE);
            tv_analyze.setVisibility(View.GONE);
        } else {
            tv6.setVisibility(View.VISIBLE);
            tv_analyze.setVisibility(View.VISIBLE);
            tv_analyze.setText(examErrorsEntity.quesAnalysis);
        }

    }


    /**
     * Precondition: serialNo lies in 1..size whenever the list is non-empty. The parameter shadows
     * the field of the same name.
     */
    public void initExamErrorsEntityData(int serialNo) {
        totalNum = examErrorsEntityList.size();
        if (totalNum == 0) { //题目已全部移除
            return;
        }
        mExamErrorsEntity = examErrorsEntityList.get(serialNo - 1);
        if (mExamErrorsEntity == null) {
            return;
        }
        showAnalyze(mExamErrorsEntity);
        rl_tv_all.setText(String.valueOf(totalNum));
        // With 1 question both buttons are hidden; otherwise the first hides last and the final
        // hides next. Example: total 3 at serialNo 3 shows only last.
        if (totalNum == 1) {
            mLast.setVisibility(View.GONE);
            mNext.setVisibility(View.GONE);
        } else if (totalNum > 1) {
            if (serialNo <= 1) {
                mNext.setVisibility(View.VISIBLE);
                mLast.setVisibility(View.GONE);
            } else if (serialNo >= totalNum) {
                mNext.setVisibility(View.GONE);
                mLast.setVisibility(View.VISIBLE);
            } else {
                mNext.setVisibility(View.VISIBLE);
                mLast.setVisibility(View.VISIBLE);
            }
        }

        if (mExamErrorsEntity.isCollection) {
            title_collection.setImageResource(R.drawable.collection_on);
        } else {
            title_collection.setImageResource(R.drawable.collection_off);
        }
        rl_tv_current.setText(String.valueOf(serialNo));
        mQuesId = mExamErrorsEntity.quesId;
        // The title is prefixed with its position and "、", then styled by question type in
        // ExciseUtils.
        test_title.setText(ExciseUtils.getSpanString(serialNo + "、" + mExamErrorsEntity.quesSubject, mExamErrorsEntity.quesType));//题目
        if (TextUtils.isEmpty(mExamErrorsEntity.quesPicture)) {//题目图片
            test_img.setVisibility(View.GONE);
        } else {
            test_img.setVisibility(View.VISIBLE);
            // quesPicture is read as a file name in the app's assets.
            Bitmap bitMap = AssetsUtils.getBitMapFromAssets(this, mExamErrorsEntity.quesPicture);
            test_img.setImageBitmap(bitMap);//试题图片
        }
        // mData is the instance the adapter was built with, so clearing and refilling it here also
        // changes the adapter's backing list.
        mData.clear();
        List<String> datas = mExamErrorsEntity.quesOption;
        for (int i = 0; i < datas.size(); i++) {
            ExamItemEntity itemEntity = new ExamItemEntity(datas.get(i));
            mData.add(itemEntity);
        }

        String myAns = mExamErrorsEntity.quesAnswerS, standerAns = mExamErrorsEntity.quesAnswerC;
        // The first render sets up the layout manager and adapter; later renders only swap the
        // answer markers and the data.
        if (null == adapter) {
            mRecycle.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            adapter = new ExamAdapter(R.layout.item_question, mData);
            // Type 2 passes sets of chosen options for both the user and the standard answer;
            // every other type passes a single selected position for each.
            if (mExamErrorsEntity.quesType == 2) {//多选题
                adapter.setMultiChance(true);//回显
                adapter.setMultichance(ExciseUtils.getMultiChance(myAns));//我的
                adapter.setMultichance_standerd(ExciseUtils.getMultiChance(standerAns));
            } else {
                adapter.setDafaultAns(ExciseUtils.getSelectedPos(myAns));
                adapter.setStandardPos(ExciseUtils.getSelectedPos(standerAns));
                adapter.setMultiChance(false);//回显
            }
            mRecycle.setAdapter(adapter);
        } else {
            if (mExamErrorsEntity.quesType == 2) {
                adapter.setMultichance(ExciseUtils.getMultiChance(myAns));
                adapter.setMultichance_standerd(ExciseUtils.getMultiChance(standerAns));
                adapter.setMultiChance(true);//回显
            } else {
                adapter.setDafaultAns(ExciseUtils.getSelectedPos(myAns));
                adapter.setStandardPos(ExciseUtils.getSelectedPos(standerAns));
                adapter.setMultiChance(false);//回显
            }
            adapter.setNewData(mData);

        }
        // Logs both parsed answer sets under the tag "ans" on every render.
        LogUtils.e("ans", ExciseUtils.getMultiChance(myAns) + "      " + ExciseUtils.getMultiChance(standerAns));
    }


    /**
     * 显示答案和解析---错题集
     */
    private void showAnalyze(MyErrorSubEntity.ErrorBean errorBean) {
        tv3.setText(ExciseUtils.getAns(errorBean.quesAnswerC));//显示正确答案
        tv4.setVisibility(View.VISIBLE);
        tv5.setVisibility(View.VISIBLE);
        tv5.setText(TextUtils.isEmpty(ExciseUtils.getAns(errorBean.quesAnswerS)) ? "未选择" : ExciseUtils.getAns(errorBean.quesAnswerS));//显示我的答案

        //分析
        if (TextUtils.isEmpty(errorBean.quesAnalysis)) {//无解析时不显示
            tv6.setVisibility(View.GONE);
            tv_analyze.setVisibility(View.GONE);
        } else {
            tv6.setVisibility(View.VISIBLE);
            tv_analyze.setVisibility(View.VISIBLE);
            tv_analyze.setText(errorBean.quesAnalysis);
        }

    }

    /**
     * Mirrors initExamErrorsEntityData for ErrorBean entries. Here the total is written before the
     * empty check, so it drops to 0 when the last question is removed.
     */
    @SuppressWarnings("ConstantConditions")
    public void initErrorBeansData(int serialNo) {
        totalNum = mineErrorSubList.size();
        rl_tv_all.setText(String.valueOf(totalNum));
        if (totalNum == 0) {
            return;
        }
        // Same 1..size precondition on serialNo as the other render method.
        mErrorBean = mineErrorSubList.get(serialNo - 1);
        if (mErrorBean == null) {
            return;
        }
        showAnalyze(mErrorBean);
        // Same button rule as the other list: both hidden for a single question, last hidden at
        // the start, next hidden at the end.
        if (totalNum == 1) {
            mLast.setVisibility(View.GONE);
            mNext.setVisibility(View.GONE);
        } else if (totalNum > 1) {
            if (serialNo <= 1) {
                mNext.setVisibility(View.VISIBLE);
                mLast.setVisibility(View.GONE);
            } else if (serialNo >= totalNum) {
                mNext.setVisibility(View.GONE);
                mLast.setVisibility(View.VISIBLE);
            } else {
                mNext.setVisibility(View.VISIBLE);
                mLast.setVisibility(View.VISIBLE);
            }
        }
        if (mErrorBean.isCollection) {
            title_collection.setImageResource(R.drawable.collection_on);
        } else {
            title_collection.setImageResource(R.drawable.collection_off);
        }
        rl_tv_current.setText(String.valueOf(serialNo));
        mQuesId = mErrorBean.quesId;
        test_title.setText(ExciseUtils.getSpanString(serialNo + "、" + mErrorBean.quesSubject, mErrorBean.quesType));//题目
        if (TextUtils.isEmpty(mErrorBean.quesPicture)) {//题目图片
            test_img.setVisibility(View.GONE);
        } else {
            test_img.setVisibility(View.VISIBLE);
            Bitmap bitMap = AssetsUtils.getBitMapFromAssets(this, mErrorBean.quesPicture);
            test_img.setImageBitmap(bitMap);//试题图片
        }
        mData.clear();
        List<String> datas = mErrorBean.quesOption;
        for (int i = 0; i < datas.size(); i++) {
            ExamItemEntity itemEntity = new ExamItemEntity(datas.get(i));
            mData.add(itemEntity);
        }

        String myAns = mErrorBean.quesAnswerS, standerAns = mErrorBean.quesAnswerC;
        // As in the other render method, the adapter is created once and then only updated with
        // new answer markers and data.
        if (null == adapter) {
            mRecycle.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            adapter = new ExamAdapter(R.layout.item_question, mData);
            if (mErrorBean.quesType == 2) {//多选题
                adapter.setMultiChance(true);//回显
                adapter.setMultichance_standerd(ExciseUtils.getMultiChance(standerAns));
                adapter.setMultichance(ExciseUtils.getMultiChance(myAns));//我的
            } else {
                adapter.setDafaultAns(ExciseUtils.getSelectedPos(mErrorBean.quesAnswerS));
                adapter.setStandardPos(ExciseUtils.getSelectedPos(mErrorBean.quesAnswerC));
                adapter.setMultiChance(false);//回显
            }
            mRecycle.setAdapter(adapter);
        } else {
            if (mErrorBean.quesType == 2) {
                adapter.setMultichance_standerd(ExciseUtils.getMultiChance(standerAns));
                adapter.setMultichance(ExciseUtils.getMultiChance(myAns));
                adapter.setMultiChance(true);//回显
            } else {
                adapter.setDafaultAns(ExciseUtils.getSelectedPos(mErrorBean.quesAnswerS));
                adapter.setStandardPos(ExciseUtils.getSelectedPos(mErrorBean.quesAnswerC));
                adapter.setMultiChance(false);//回显
            }
            adapter.setNewData(mData);
        }
        LogUtils.e("ans", ExciseUtils.getMultiChance(myAns) + "      " + ExciseUtils.getMultiChance(standerAns));
    }


    /**
     * Called by the font-size dialog. The eye-protection ids toggle the overlay, and the four size
     * ids map to levels 1 to 4.
     */
    @Override
    public void onCildViewCilck(View view) {
        switch (view.getId()) {
            case R.id.no_protect_eyes:
                framelayout.setVisibility(View.GONE);
                break;
            case R.id.protect_eyes:
                framelayout.setVisibility(View.VISIBLE);
                // The overlay color comes from ExciseUtils.getSoftColor with the argument 30.
                framelayout.setBackgroundColor(ExciseUtils.getSoftColor(30));
                break;
            case R.id.textsize_standard:
                changeTextSize(1);
                break;
            case R.id.textsize_mild:
                changeTextSize(2);
                break;
            case R.id.textsize_large:
                changeTextSize(3);
                break;
            case R.id.textsize_largest:
                changeTextSize(4);
                break;
        }
    }

    /**
     * Each level adds 1sp to every view. Level 1 uses 16sp for the title and tv1, 12sp for tv6,
     * and 15sp for the rest, so level 4 is each of those plus 3.
     */
    public void changeTextSize(int sizeType) {
        if (sizeType == 1) {
            test_title_type.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            test_title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            tv1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            tv2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tv3.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tv4.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tv5.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tv6.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            report_error.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tv_analyze.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);

        } else if (sizeType == 2) {
            test_title_type.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            test_title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
            tv1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
            tv2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            tv3.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            tv4.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            tv5.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            tv6.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            report_error.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            tv_analyze.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        } else if (sizeType == 3) {
            test_title_type.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
            test_title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            tv1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            tv2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
            tv3.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
            tv4.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
            tv5.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
            tv6.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            report_error.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
            tv_analyze.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        } else if (sizeType == 4) {
            test_title_type.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            test_title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 19);
            tv1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 19);
            tv2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            tv3.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            tv4.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            tv5.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            tv6.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            report_error.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            tv_analyze.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        }
        // Any other level leaves the sizes unchanged but is still saved.
        LocalModle.setExerciseTextsize(sizeType);
        // The adapter may still be null during the call from initViewAndData; when it exists, the
        // option rows are re-bound.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }

    }

    /**
     * A new dialog is built on every open, with its submit control hidden and this activity as its
     * listener.
     */
    private void selectSubs() {
        popDialog = ShowAllSubjectsDialog.newInstance("");
        popDialog.setListener(this);
        popDialog.setSubmitGone();
        FragmentTransaction ft = getFragmentManager().beginTransaction();
        ft.add(popDialog, popDialog.getTag());
        ft.commitAllowingStateLoss();
    }

    /**
     * Builds a 6-column grid with one cell per question, 1..totalNum, read from the active list.
     * An answered question gets status 3 if the user's answer equals the correct one and 4
     * otherwise. An unanswered question gets 1 if it is the current one and 2 otherwise. Example:
     * at serialNo 2 with question 2 unanswered, the cell is (2, 1).
     */
    @Override
    public void handleListView(View contentView) {
        RecyclerView recyclerView = contentView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 6, GridLayoutManager.VERTICAL, false));
        List<ExamItemEntity> listData = new ArrayList<>();
        for (int i = 1; i <= totalNum; i++) {
            ExamItemEntity itemEntity;
            if ("errorSub".equals(intentType) || "MyScoreActivity".equals(intentType)) {
                ExamErrorsEntity errorsEntity = examErrorsEntityList.get(i - 1);
                if (!TextUtils.isEmpty(errorsEntity.quesAnswerS)) {
                    itemEntity = errorsEntity.quesAnswerS.equals(errorsEntity.quesAnswerC) ? new ExamItemEntity(i, 3) : new ExamItemEntity(i, 4);
                } else {
                    itemEntity = i == serialNo ? new ExamItemEntity(i, 1) : new ExamItemEntity(i, 2);
                }
            } else {
                MyErrorSubEntity.ErrorBean errorBean = mineErrorSubList.get(i - 1);
                if (!TextUtils.isEmpty(errorBean.quesAnswerS)) {
                    itemEntity = errorBean.quesAnswerS.equals(errorBean.quesAnswerC) ? new ExamItemEntity(i, 3) : new ExamItemEntity(i, 4);
                } else {
                    itemEntity = i == serialNo ? new ExamItemEntity(i, 1) : new ExamItemEntity(i, 2);
                }
            }
            listData.add(itemEntity);
        }
        SelectSubsAdapter myExamAdapter = new SelectSubsAdapter(R.layout.item_sele_subs, listData, this);
        recyclerView.setAdapter(myExamAdapter);
    }

    //从题目选择弹窗中选中题目后跳转
    @Override
    public void onGetAnswer(int position, int type) {
        if (type == 1) {
            serialNo = position;
            popDialog.dismiss();
            if ("errorSub".equals(intentType) || "MyScoreActivity".equals(intentType)) {
                initExamErrorsEntityData(serialNo);
            } else {
                initErrorBeansData(serialNo);

            }
        }
    }

    @Override
    public void onGetAnswer(int position, int type, ExamAdapter adapter) {

    }

    @Override
    public void onSelectSubject() {

    }
}
