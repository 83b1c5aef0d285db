/*
 * Runs a timed mock exam that shows one question at a time from a JSON list passed in the intent.
 * Each option click is written back into that question's entity. The 1-based serialNo decides
 * which question is on screen; the previous/next buttons and a question-grid dialog change it, and
 * ininExerciseData then redraws the screen. A CountDownTimer shows the time left and submits the
 * exam when it expires. The back button, the end button and the select-subject callback all open a
 * confirm dialog that also submits, and the server's result is handed to ExamResultActivity.
 */
package com.talrodor.changshaanpei.ui.activity;

import android.app.FragmentTransaction;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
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

import com.talrodor.changshaanpei.LocalModle;
import com.talrodor.changshaanpei.R;
import com.talrodor.changshaanpei.adapters.ExamAdapter;
import com.talrodor.changshaanpei.adapters.SelectSubsAdapter;
import com.talrodor.changshaanpei.base.mvpbase.baseImpl.BaseActivity;
import com.talrodor.changshaanpei.contacts.ExerciseContact;
import com.talrodor.changshaanpei.dialogFragment.ChangeFontSizeDialog;
import com.talrodor.changshaanpei.dialogFragment.EndExamDialog;
import com.talrodor.changshaanpei.dialogFragment.ShowAllSubjectsDialog;
import com.talrodor.changshaanpei.entity.ExamInfoEntity;
import com.talrodor.changshaanpei.entity.ExamItemEntity;
import com.talrodor.changshaanpei.entity.ExeResultEntity;
import com.talrodor.changshaanpei.interfc.DialogfragmentClickListener;
import com.talrodor.changshaanpei.interfc.OnGetSubjectAnswerListener;
import com.talrodor.changshaanpei.interfc.onChangeFontSizeDialogCilckListener;
import com.talrodor.changshaanpei.interfc.onSelectSubjectListener;
import com.talrodor.changshaanpei.presenters.ExercisePresenter;
import com.talrodor.changshaanpei.utils.AssetsUtils;
import com.talrodor.changshaanpei.utils.BarUtils;
import com.talrodor.changshaanpei.utils.ExciseUtils;
import com.talrodor.changshaanpei.utils.GsonUtil;
import com.talrodor.changshaanpei.utils.LogUtils;
import com.talrodor.changshaanpei.utils.TimeUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Implements the presenter view, the adapter's answer callback, the font-size dialog callback and
 * the subject callback, so the adapter and every dialog report back into this one activity.
 */
public class MockExerciseActivity extends BaseActivity<ExerciseContact.presenter> implements ExerciseContact.view, OnGetSubjectAnswerListener, onChangeFontSizeDialogCilckListener, onSelectSubjectListener {

    @BindView(R.id.back)
    ImageView mBack;
    @BindView(R.id.time_title)
    TextView mTimeTitle;
    @BindView(R.id.end_test)
    TextView mEndTest;
    @BindView(R.id.recycle)
    RecyclerView mRecycle;
    @BindView(R.id.last)
    TextView mLast;
    @BindView(R.id.next)
    TextView mNext;
    @BindView(R.id.img)
    ImageView mImg;
    /**
     * Created in initViewAndData; cancelled on submit and in onDestroy so it cannot fire after the
     * exam ends or the screen is gone.
     */
    private CountDownTimer timer;
    @BindView(R.id.cuurent_pos_tip)
    TextView cuurent_pos_tip;
    @BindView(R.id.di)
    TextView di;
    @BindView(R.id.daoti)
    TextView daoti;
    @BindView(R.id.xiegang)
    TextView xiegang;
    @BindView(R.id.all_exe_num)
    TextView all_exe_num;
    @BindView(R.id.test_title)
    TextView test_title;
    @BindView(R.id.test_title_type)
    TextView test_title_type;
    @BindView(R.id.select_pos)
    RelativeLayout mSelectPos;
    @BindView(R.id.test_img)
    ImageView test_img;
    /**
     * Option rows of the question on screen; cleared and refilled on each render and passed to the
     * adapter as its data list.
     */
    private List<ExamItemEntity> mData = new ArrayList<>();
    private ExamAdapter adapter;
    /**
     * 1-based positions of answered questions; a Set, so answering the same question again does
     * not change the unanswered count in showSubmitDialog or the grid.
     */
    private Set<Integer> doneList = new HashSet<>();
    /**
     * Position of the shown question; the previous/next buttons are hidden at the ends, so their
     * clicks keep it within 1..totalNum.
     */
    private int serialNo = 1;
    private int totalNum;
    /**
     * Parsed from the intent; answers, answer times and submission fields are written into these
     * same objects, and the whole list is serialized on submit.
     */
    private List<ExamInfoEntity> mEntities = new ArrayList<>();
    private boolean isMonthly;
    /**
     * Time limit in seconds from the intent; -1 if the extra is absent.
     */
    private int totalsec;
    private long allTime;
    /**
     * Milliseconds left as of the last onTick; elapsed time on submit is allTime minus this.
     */
    private long leftTime;
    private ShowAllSubjectsDialog popDialog;
    @BindView(R.id.select_font_size)
    ImageView select_font_size;
    @BindView(R.id.framelayout)
    FrameLayout framelayout;
    /**
     * Only set when the intent type is PublicMockExamInfoActivity; otherwise it is sent as null in
     * every entity.
     */
    private String mMemberExamId;
    private String examId;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Renders the question at a 1-based position: counter, nav buttons, title span, optional
     * picture from assets, option rows, and the stored answer so a revisited question shows its
     * earlier selection. Returns without change if no questions are loaded or the entry is null.
     */
    private void ininExerciseData(int position) {
        if (mEntities.size() == 0) {
            return;
        }
        ExamInfoEntity entity = mEntities.get(position - 1);//后台返回的题号从1开始
        if (entity == null) { //该题不存在
            return;
        }
        cuurent_pos_tip.setText(String.valueOf(position));
        // With totalNum 5: position 1 shows only next, 5 shows only previous, 3 shows both; with
        // totalNum 1 both are hidden.
        if (position <= 1) {
            mNext.setVisibility(position >= totalNum ? View.GONE : View.VISIBLE);
            mLast.setVisibility(View.GONE);
        } else if (position >= totalNum) {
            mNext.setVisibility(View.GONE);
            mLast.setVisibility(View.VISIBLE);
        } else {
            mNext.setVisibility(View.VISIBLE);
            mLast.setVisibility(View.VISIBLE);
        }
        test_title.setText(ExciseUtils.getSpanString(entity.serialNo + "、" + entity.quesSubject, entity.quesType));

        if (TextUtils.isEmpty(entity.quesPicture)) {
            test_img.setVisibility(View.GONE);
        } else {
            test_img.setVisibility(View.VISIBLE);
            Bitmap bitMapFromAssets = AssetsUtils.getBitMapFromAssets(this, entity.quesPicture);
            test_img.setImageBitmap(bitMapFromAssets);
        }
        //init
        mRecycle.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // Each string in quesOption becomes one option row, in array order.
        List initData = new ArrayList<>(Arrays.asList(entity.quesOption));
        mData.clear();
        for (int i = 0; i < initData.size(); i++) {
            ExamItemEntity itemEntity = new ExamItemEntity((String) initData.get(i));
            mData.add(itemEntity);
        }
        String quesAnswerS = entity.quesAnswerS;
        // The adapter is built once on the first render and reused after that. On every render the
        // mode is set to multi-choice for quesType 2 and to single choice otherwise, and the
        // stored answer is loaded before the rows are bound.
        if (adapter == null) {
            adapter = new ExamAdapter(R.layout.item_question, mData, this);
            adapter.setMcoExam(true);

            if (entity.quesType == 2) {
                adapter.setMultiChance(true);
                adapter.setMultichance(ExciseUtils.getMultiChance(quesAnswerS));
            } else {
                adapter.setMultiChance(false);
                adapter.setDafaultAns(ExciseUtils.getSelectedPos(quesAnswerS));
            }
            mRecycle.setAdapter(adapter);
        } else {
            if (entity.quesType == 2) {
                adapter.setMultichance(ExciseUtils.getMultiChance(quesAnswerS));
                adapter.setMultiChance(true);
            } else {
                adapter.setDafaultAns(ExciseUtils.getSelectedPos(quesAnswerS));
                adapter.setMultiChance(false);
            }
            adapter.setNewData(mData);
        }
    }

    /**
     * Called with the server result after submitExam; finish() removes the exam from the back
     * stack so Back cannot return to a submitted exam.
     */
    @Override
    public void ongetSubmitResult(ExeResultEntity resultEntity) {
        Intent intent = new Intent(this, ExamResultActivity.class);
        intent.putExtra("resultData", GsonUtil.parseTypeToString(resultEntity));
        intent.putExtra("examId", examId);
        intent.putExtra("totalsec", totalsec);
        intent.putExtra("isMonthly", isMonthly);
        intent.putExtra("integral", resultEntity.integral + "");
        startActivity(intent);
        finish();
    }

    /**
     * Sets up the screen in order: applies the saved text size, reads the intent, renders question
     * 1, then starts the countdown. The list must hold at least one question, because examId is
     * read from its first entry.
     */
    @Override
    public void initViewAndData() {

        LocalModle.setProtectEyesMode(false);
        int size = LocalModle.getExerciseTextsize();
        changeTextSize(size);
        BarUtils.setStatusBarColor(this, getResources().getColor(R.color.main_color), 0);
        mSelectPos.setVisibility(View.VISIBLE);
        // Of the type values checked, only two change state: the public mock type stores
        // memberExamId and the monthly type sets isMonthly.
        if (("zhu_an").equals(mIntent.getStringExtra("type"))) {
        } else if (("startinfo").equals(mIntent.getStringExtra("type"))) {
        } else if (("PublicMockExamInfoActivity").equals(mIntent.getStringExtra("type"))) {
            mMemberExamId = mIntent.getStringExtra("memberExamId");
        } else if (("MonthlyExam").equals(mIntent.getStringExtra("type"))) {
            isMonthly = true;
        } else if (("OnlineExamActivity").equals(mIntent.getStringExtra("type"))) {
        }


        mEntities = GsonUtil.parseJsonArrayStringToList(mIntent.getStringExtra("list"), ExamInfoEntity.class);
        totalsec = mIntent.getIntExtra("totalsec", -1);
        totalNum = mEntities.size();
        all_exe_num.setText(String.valueOf(totalNum));
        examId = mEntities.get(serialNo - 1).examId;
        ininExerciseData(serialNo);
        // Example: totalsec 3600 gives allTime 3,600,000 ms, counted down one tick per second.
        allTime = totalsec * 1000;
        timer = new CountDownTimer(allTime, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                leftTime = millisUntilFinished;
                // The view field can already be null once bindings are cleared, so the label is
                // only updated while it is bound.
                if (mTimeTitle != null) {
                    mTimeTitle.setText("剩余时间 " + TimeUtils.getLeftTime(millisUntilFinished));
                }
            }

            @Override
            public void onFinish() {
                // On expiry the exam is submitted directly, without the confirm dialog.
                sunmitTestResult();
            }
        };
        timer.start();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_mcok_exercise;
    }

    @Override
    public ExerciseContact.presenter initPresenter() {
        return new ExercisePresenter(this);
    }

    /**
     * Back and end both open the confirm dialog; previous/next move serialNo by one and re-render.
     */
    @OnClick({R.id.back, R.id.end_test, R.id.last, R.id.next, R.id.select_pos, R.id.select_font_size})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                showSubmitDialog();
                break;
            case R.id.end_test:
                showSubmitDialog();
                break;
            case R.id.last:
                serialNo = serialNo - 1;
                ininExerciseData(serialNo);

                break;
            case R.id.next:
                serialNo = serialNo + 1;
                ininExerciseData(serialNo);
                break;
            case R.id.select_pos:
                selectSubs();
                break;
            case R.id.select_font_size:
                initSelectedTextsize();
                break;
        }
    }

    /**
     * Kept in popDialog so a jump reported through onGetAnswer can dismiss it;
     * commitAllowingStateLoss lets it show even after the activity state has been saved.
     */
    private void selectSubs() {
        popDialog = ShowAllSubjectsDialog.newInstance("");
        popDialog.setListener(this);
        FragmentTransaction ft = getFragmentManager().beginTransaction();
        ft.add(popDialog, popDialog.getTag());
        ft.commitAllowingStateLoss();
    }


    /**
     * Called by the grid dialog with its view; builds a 6-column grid with one cell per question
     * from 1 to totalNum. An answered question shows as answered even when it is the current one,
     * since that test comes first.
     */
    @Override
    public void handleListView(View view) {
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 6, GridLayoutManager.VERTICAL, false));
        List<ExamItemEntity> list = new ArrayList<>();
        for (int i = 1; i <= totalNum; i++) {
            ExamItemEntity itemEntity = null;
            // 0: answered, 1: current, 2: not answered
            if (doneList.contains(i)) {
                itemEntity = new ExamItemEntity(i, 0);
            } else if (i == serialNo) {
                itemEntity = new ExamItemEntity(i, 1);
            } else {
                itemEntity = new ExamItemEntity(i, 2);
            }

            list.add(itemEntity);
        }
        recyclerView.setAdapter(new SelectSubsAdapter(R.layout.item_sele_subs, list, this));

    }

    /**
     * action 0 comes from an option click in the adapter; action 1 is a jump from the grid dialog,
     * where serialNo is the target position.
     */
    @Override
    public void onGetAnswer(int serialNo, int action) {
        if (action == 0) {//答题
            String selectedAns = ExciseUtils.getSelectedAns(serialNo);
            // An empty selection records nothing: the question is not marked done and no answer is
            // stored.
            if (!TextUtils.isEmpty(selectedAns)) {
                doneList.add(this.serialNo);
                ExamInfoEntity entity = mEntities.get(this.serialNo - 1);
                // Multi-choice answers are merged with any earlier value through getQuesAnswerS; a
                // single-choice answer replaces the old one.
                if (entity.quesType == 2) {   //多选题
                    if (TextUtils.isEmpty(entity.quesAnswerS)) {
                        entity.quesAnswerS = selectedAns;
                    } else {
                        entity.quesAnswerS = ExciseUtils.getQuesAnswerS(entity.quesAnswerS, selectedAns);
                    }
                } else {
                    entity.quesAnswerS = selectedAns;
                }
                entity.answerTime = TimeUtils.millis2String("yyyy-MM-dd HH:mm:ss");
                LogUtils.e("entity", "-----" + entity.toString());
                // Re-render so the adapter reloads the answer just stored.
                ininExerciseData(this.serialNo);
            }
        }
        if (action == 1) {//跳题
            this.serialNo = serialNo;
            ininExerciseData(serialNo);
            popDialog.dismiss();
        }

    }

    /**
     * Cancels the timer first so onFinish cannot submit a second time, then stamps every entity
     * and posts the list; the result comes back through ongetSubmitResult.
     */
    public void sunmitTestResult() {
        if (timer != null) {
            timer.cancel();
        }
        for (int i = 0; i < mEntities.size(); i++) {
            // Example: allTime 600,000 and leftTime 420,000 give 180 seconds, written to every
            // entity.
            mEntities.get(i).examDuration = (int) (allTime - leftTime) / 1000;
            mEntities.get(i).memberId = LocalModle.getMemberId();
            mEntities.get(i).memberExamId = mMemberExamId;
        }
        String s = GsonUtil.parseTypeToString(mEntities);
        LogUtils.e("json", s);
        RequestBody body = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), s);
        getPresenter().submitExam(body);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            showSubmitDialog();
            return true;
        }
        // Back is consumed and only opens the submit dialog. Other keys get the default handling.
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The three-argument answer callback is not used here; answers arrive through onGetAnswer(int,
     * int).
     */
    @Override
    public void onGetAnswer(int position, int type, ExamAdapter adapter) {

    }

    /**
     * Callback from the font-size dialog: the eye-protection choice shows the framelayout overlay
     * with a soft tint or hides it, and each size button maps to a level from 1 to 4.
     */
    @Override
    public void onCildViewCilck(View view) {
        switch (view.getId()) {
            case R.id.protect_eyes:
                framelayout.setVisibility(View.VISIBLE);
                framelayout.setBackgroundColor(ExciseUtils.getSoftColor(30));
                break;
            case R.id.no_protect_eyes:
                framelayout.setVisibility(View.GONE);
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

    @Override
    public void onSelectSubject() {
        showSubmitDialog();
    }


    /**
     * Example: totalNum 50 with 48 answered shows a message with the count 2; with none left it
     * asks for confirmation. Confirm submits; cancel does nothing.
     */
    private void showSubmitDialog() {
        EndExamDialog newInstance;
        if (totalNum - doneList.size() > 0) {
            newInstance = EndExamDialog.newInstance("您还有" + (totalNum - doneList.size()) + "题没做!");
        } else {
            newInstance = EndExamDialog.newInstance("是否交卷？");
        }
        newInstance.setListener(new DialogfragmentClickListener() {
            @Override
            public void onClickConfirm(Object... objects) {
                sunmitTestResult();
            }

            @Override
            public void onClickCancle(Object... objects) {
            }
        });
        FragmentTransaction ft = getFragmentManager().beginTransaction();
        ft.add(newInstance, newInstance.getTag());
        ft.commitAllowingStateLoss();
    }
    private void initSelectedTextsize() {
        ChangeFontSizeDialog dialog = ChangeFontSizeDialog.newInstance("", "");
        FragmentTransaction ft = getFragmentManager().beginTransaction();
        dialog.setDialogCilckListener(this);
        ft.add(dialog, dialog.getTag());
        ft.commitAllowingStateLoss();

    }
    /**
     * Each level adds 1 dip to every label: the title goes from 16 to 19, the type label from 15
     * to 18, the others from 14 to 17. A level outside 1..4 changes no view but is still saved,
     * and the adapter is refreshed so the option rows redraw.
     */
    public void changeTextSize(int size) {
        if (size == 1) {
            test_title_type.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
            mEndTest.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            cuurent_pos_tip.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f);
            all_exe_num.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f);
            daoti.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f);
            di.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f);
            xiegang.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f);
            test_title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f);
        } else if (size == 2) {
            test_title_type.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
            mEndTest.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
            cuurent_pos_tip.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f);
            all_exe_num.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f);
            daoti.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f);
            di.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f);
            xiegang.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f);
            test_title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17f);

        } else if (size == 3) {
            test_title_type.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
            mEndTest.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
            cuurent_pos_tip.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f);
            all_exe_num.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f);
            daoti.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f);
            di.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f);
            xiegang.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f);
            test_title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18f);

        } else if (size == 4) {
            test_title_type.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
            mEndTest.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
            cuurent_pos_tip.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17f);
            all_exe_num.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17f);
            daoti.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17f);
            di.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17f);
            xiegang.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17f);
            test_title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 19.0f);

        }
        LocalModle.setExerciseTextsize(size);
        if (adapter != null)
            adapter.notifyDataSetChanged();

    }

}
