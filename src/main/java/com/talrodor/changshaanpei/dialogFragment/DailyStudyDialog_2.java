/*
 * Shows a centered daily-question card with the sign-in streak and a row of date entries, submits
 * the picked answer at once, and shows the points the user earned. onViewCreated parses the
 * contentString argument into an EveryDayQuestionEntity, reorders the options into mdata and shows
 * them through DailyStudyAdapter. If the entity already carries an answer, the card opens
 * finished, with points and a right-or-wrong face taken from the entity. Otherwise the adapter's
 * pick reaches onGetAnswer, which calls postData, and the server's TaskAnswerResultEntity then
 * fills the same views.
 */
package com.talrodor.changshaanpei.dialogFragment;

import android.app.DialogFragment;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.talrodor.changshaanpei.LocalModle;
import com.talrodor.changshaanpei.R;
import com.talrodor.changshaanpei.adapters.DailyStudyAdapter;
import com.talrodor.changshaanpei.adapters.DailyStudyDataAdapter;
import com.talrodor.changshaanpei.entity.EveryDayQuestionEntity;
import com.talrodor.changshaanpei.entity.TaskAnswerEntity;
import com.talrodor.changshaanpei.entity.TaskAnswerResultEntity;
import com.talrodor.changshaanpei.interfc.OnGetDailyStudyAnswerListener;
import com.talrodor.changshaanpei.network.BaseObserver;
import com.talrodor.changshaanpei.network.RetrofitFactory;
import com.talrodor.changshaanpei.utils.ExciseUtils;
import com.talrodor.changshaanpei.utils.GsonUtil;
import com.talrodor.changshaanpei.utils.LogUtils;
import com.talrodor.changshaanpei.utils.TimeUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * @description: 每日一题弹窗，作答后提交答案并显示所得积分
 */

public class DailyStudyDialog_2 extends DialogFragment implements OnGetDailyStudyAnswerListener{


    private EveryDayQuestionEntity mEntity;
    @BindView(R.id.daily_title)
    TextView mDailyTitle;
    @BindView(R.id.rv)
    RecyclerView mRv;

    private String contentString;
    Unbinder unbinder;
    private DailyStudyAdapter mDailyStudyAdapter;
    @BindView(R.id.data_number)
    TextView mDataNumber;
    @BindView(R.id.rv_date)
    RecyclerView mRvDate;
    private DailyStudyDataAdapter mDailyStudyDataAdapter;
    /**
     * Options after ExciseUtils.getOrderQuesOptionList. The adapter shows this list and postData
     * maps the answer against it, so both always see the same order.
     */
    private List<String> mdata;
    @BindView(R.id.img_status)
    ImageView mImgStatus;
    /**
     * tv1 to tv4 and the two points views form the result text; they are written only once an
     * answer exists, either from the entity or from the server.
     */
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv_tv_rate)
    TextView mTvTvRate;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv_jifen)
    TextView mTvJifen;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.tv_jifen2)
    TextView mTvJifen2;
    @BindView(R.id.tv4)
    TextView tv4;

    public DailyStudyDialog_2() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_daily_study_2, container, false);
        unbinder = ButterKnife.bind(this, view);
        // 设置窗口样式
        Window window = getDialog().getWindow();
        window.setBackgroundDrawableResource(R.color.transparent);
        window.getDecorView().setPadding(0, 0, 0, 0);
        //获取并设置布局属性
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {
            contentString = getArguments().getString("contentString");
            LogUtils.e("每日一题",contentString);
            mEntity = GsonUtil.parseJsonStringToType(contentString,EveryDayQuestionEntity.class);
        }
        setCancelable(true);
        // The streak count is turned into text by concatenating it with an empty string.
        mDataNumber.setText(mEntity.continueSignIn+"");
        mDailyTitle.setText(mEntity.quesSubject);
        mRv.setLayoutManager(new LinearLayoutManager(getActivity(),LinearLayoutManager.VERTICAL,false));
        mdata = ExciseUtils.getOrderQuesOptionList(mEntity.quesOption);
        mDailyStudyAdapter = new DailyStudyAdapter(R.layout.item_daily_study,mdata,this);
        // The correct answer's index is looked up in the reordered mdata, so the standard matches
        // the option text as it is displayed.
        mDailyStudyAdapter.setStandardPos(mdata.get(ExciseUtils.getSelectedPos(mEntity.quesAnswerC)));
        mDailyStudyAdapter.setSeledAns(mEntity.quesAnswerS);
        // A non-empty stored answer means the question was answered before. The adapter's listener
        // is cleared, so onGetAnswer, the only path to postData, is not wired, and the result text
        // comes from the entity.
        if (!TextUtils.isEmpty(mEntity.quesAnswerS)){
            mDailyStudyAdapter.setListener(null);
            tv2.setText("积分");
            tv4.setText("积分");
            mTvJifen.setText(mEntity.integral+"");
            tv3.setText("月答题率超过"+mEntity.answerRate+"%, 额外奖励");
            mTvJifen2.setText(mEntity.extraIntegral+"");
            // For the stored entity, quesStatus 1 selects the smiling face and the answered-right
            // text; any other value gives the sad face.
            if (mEntity.quesStatus ==1){
                mImgStatus.setImageResource(R.drawable.xiaolian);
                tv1.setText("答对了, 恭喜您获得");
            }else{
                mImgStatus.setImageResource(R.drawable.bukaixin);
                tv1.setText("答错了, 恭喜您获得");
            }
        }
        mRv.setAdapter(mDailyStudyAdapter);
        // The date of the first rule entry is replaced with the label for today before the date
        // row is built, so the rule list must hold at least one entry.
        mEntity.rule.get(0).date ="今日";
        mRvDate.setLayoutManager(new LinearLayoutManager(getActivity(),LinearLayoutManager.HORIZONTAL,false));
        mDailyStudyDataAdapter = new DailyStudyDataAdapter(R.layout.item_daily_study_date,mEntity.rule);
        mRvDate.setAdapter(mDailyStudyDataAdapter);

    }

    public static DailyStudyDialog_2 newInstance(String contentString) {
        DailyStudyDialog_2 dialog = new DailyStudyDialog_2();
        Bundle bundle = new Bundle();
        bundle.putString("contentString", contentString);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick(R.id.daily_close)
    public void onViewClicked() {
        dismissAllowingStateLoss();
    }

    @Override
    public void onGetAnswer(String answer) {
        mDailyStudyAdapter.setListener(null);
        // The listener is dropped before posting, so one pick sends one request.
        postData(answer);
    }

    private void postData(String answer) {
        List<TaskAnswerEntity> list = new ArrayList<>();
        TaskAnswerEntity entity = new TaskAnswerEntity();
        entity.memberId = LocalModle.getMemberId();
        entity.deptEmpId = LocalModle.getdeptEmpId();
        entity.empTaskId= mEntity.empTaskId;
        entity.empTaskDetailId =mEntity.empTaskDetailId;
        entity.quesId = mEntity.quesId;
        entity.quesType =mEntity.quesType;
        // source is sent as the string 4, and quesOption is sent as the raw string from the entity
        // rather than the reordered mdata.
        entity.source = String.valueOf(4);
        entity.answerTime =TimeUtils.millis2String("yyyy-MM-dd HH:mm:ss");
        entity.quesOption = mEntity.quesOption;
        entity.quesAnswerC = mEntity.quesAnswerC;
        // Mapped against mdata, the same reordered list the adapter shows, so the picked position
        // resolves to the option text the user saw.
        entity.quesAnswerS = ExciseUtils.getRightOption(answer,mdata);
        // The points come from the first rule entry, the one labelled as today in onViewCreated.
        entity.integral = mEntity.rule.get(0).integral;
        list.add(entity);
        LogUtils.e("每日一题提交",GsonUtil.parseTypeToString(entity));
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                GsonUtil.parseTypeToString(list));
        // The request runs on the io scheduler and the result is handled on the main thread, where
        // the views can be updated.
        RetrofitFactory.getInstance().postDailyAnswers(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<TaskAnswerResultEntity>() {
                    @Override
                    protected void onHandleSuccess(TaskAnswerResultEntity llTaskAnswerResultEntity) {
                        // The response can arrive after the card has gone. A detached fragment
                        // returns at once, and one that is no longer visible skips the view
                        // updates, so the views are touched only while the card is on screen.
                        if (isDetached()){
                            return;
                        }
                        if (isVisible()){
                            tv2.setText("积分");
                            tv4.setText("积分");
                            mTvJifen.setText(llTaskAnswerResultEntity.integral+"");
                            // The rate and the extra points are shown as returned: a rate of 80
                            // reads 月答题率超过80%, 额外奖励.
                            tv3.setText("月答题率超过"+llTaskAnswerResultEntity.answerRate+"%, 额外奖励");
                            mTvJifen2.setText(llTaskAnswerResultEntity.extraIntegral+"");
                            // For the server result, status 0 selects the smiling face and the
                            // right-answer text, while the stored entity uses quesStatus 1 for the
                            // same case.
                            if (llTaskAnswerResultEntity.status ==0){
                                mImgStatus.setImageResource(R.drawable.xiaolian);
                                tv1.setText("答对了, 恭喜您获得");
                            }else{
                                mImgStatus.setImageResource(R.drawable.bukaixin);
                                tv1.setText("答错了, 恭喜您获得");
                            }
                        }
                    }
                });
    }
}
