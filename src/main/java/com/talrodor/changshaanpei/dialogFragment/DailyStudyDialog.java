/*
 * Shows a centered daily-question card built from a JSON string passed through newInstance, and
 * logs the user's answer to the server when the card closes. onViewCreated parses the JSON into a
 * DailyStudyEntity, fills the title and hands the options to DailyStudyAdapter together with the
 * correct option. The adapter reports a pick through onGetAnswer, which only stores it in
 * mQuesAnswerS. onDismiss then runs initPostData, which builds one LogEntity, marks it right or
 * wrong, and posts it with RxJava on the io scheduler, logging any failure.
 */
package com.talrodor.changshaanpei.dialogFragment;

import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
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
import com.talrodor.changshaanpei.entity.BaseEntity;
import com.talrodor.changshaanpei.entity.DailyStudyEntity;
import com.talrodor.changshaanpei.entity.LogEntity;
import com.talrodor.changshaanpei.interfc.OnGetDailyStudyAnswerListener;
import com.talrodor.changshaanpei.network.RetrofitFactory;
import com.talrodor.changshaanpei.utils.ExciseUtils;
import com.talrodor.changshaanpei.utils.GsonUtil;
import com.talrodor.changshaanpei.utils.LogUtils;
import com.talrodor.changshaanpei.utils.TimeUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * @description: 每日一题弹窗，关闭时上传答题日志
 */

public class DailyStudyDialog extends DialogFragment implements OnGetDailyStudyAnswerListener{


    /**
     * Filled in onViewCreated from the contentString argument and then read directly, so the
     * dialog has to be built with newInstance before it is shown.
     */
    private DailyStudyEntity mEntity;
    @BindView(R.id.daily_title)
    TextView mDailyTitle;
    @BindView(R.id.daily_close)
    ImageView mDailyClose;
    @BindView(R.id.rv)
    RecyclerView mRv;

    private String contentString;
    /**
     * Holds the ButterKnife bindings made in onCreateView; they are released in onDestroyView.
     */
    Unbinder unbinder;
    private DailyStudyAdapter mDailyStudyAdapter;
    /**
     * The answer as the adapter reported it. It stays empty until onGetAnswer runs, and onDismiss
     * posts whatever it holds at that moment.
     */
    private String mQuesAnswerS = "";

    public DailyStudyDialog() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_daily_study, container, false);
        unbinder = ButterKnife.bind(this, view);
        // 设置窗口样式
        Window window = getDialog().getWindow();
        window.setBackgroundDrawableResource(R.color.transparent);
        // A top padding of 150 pixels on the decor view pushes the centered card down inside the
        // window.
        window.getDecorView().setPadding(0, 150, 0, 0);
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
            mEntity = GsonUtil.parseJsonStringToType(contentString,DailyStudyEntity.class);
        }
        setCancelable(true);

        mDailyTitle.setText(mEntity.quesSubject);
        mRv.setLayoutManager(new LinearLayoutManager(getActivity(),LinearLayoutManager.VERTICAL,false));
        mDailyStudyAdapter = new DailyStudyAdapter(R.layout.item_daily_study,mEntity.quesOption,this);
        // ExciseUtils.getSelectedPos turns the correct answer into an option index, and the
        // adapter receives the option text at that index as its standard.
        mDailyStudyAdapter.setStandardPos(mEntity.quesOption.get(ExciseUtils.getSelectedPos(mEntity.quesAnswerC)));
        mRv.setAdapter(mDailyStudyAdapter);
    }

    public static DailyStudyDialog newInstance(String contentString) {
        DailyStudyDialog dialog = new DailyStudyDialog();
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
        // Closing through this button also goes through onDismiss, so the answer log is posted in
        // this case too.
        dismissAllowingStateLoss();
    }

    @Override
    public void onGetAnswer(String answer) {
        // After the first pick the adapter's listener is replaced with null and the answer is only
        // recorded; nothing is sent until the dialog closes.
        mDailyStudyAdapter.setListener(null);
        mQuesAnswerS = answer;
    }


    /**
     * 每日一题对错也打印日志
     * @param answer
     */
    private void initPostData(String answer) {
        // The endpoint takes a list, so the single log entry is wrapped in a one-element list.
        List<LogEntity> list = new ArrayList<>();
        LogEntity logEntity = new LogEntity();
        logEntity.classStuId = LocalModle.getClassStuID();
        logEntity.quesId=mEntity.quesId;
        logEntity.quesType=mEntity.quesType;
        String s = "";
        // Joins the options with the four-character separator ~!!~, then cuts off the trailing
        // separator: options [A, B] build A~!!~B~!!~ and end as A~!!~B. At least one option is
        // needed, because substring(0, length - 4) must not go below zero.
        for (int j = 0; j < mEntity.quesOption.size(); j++) {
            s = s +mEntity.quesOption.get(j) + "~!!~";
        }
        logEntity.quesOption =s.substring(0,s.length()-4);
        logEntity.quesAnswerC = mEntity.quesAnswerC;
        // getRightOption maps the raw answer back against the option list; the status is 1 when
        // the result equals the correct answer and 2 otherwise.
        logEntity.quesAnswerS = ExciseUtils.getRightOption(answer,mEntity.quesOption);
        if (logEntity.quesAnswerC.equals(logEntity.quesAnswerS)){
            logEntity.quesStatus=1;
        }else{
            logEntity.quesStatus=2;
        }
        logEntity.source=4;
        logEntity.answerTime= TimeUtils.millis2String("yyyy-MM-dd HH:mm:ss");
        logEntity.memberId =LocalModle.getMemberId();
        list.add(logEntity);
        //提交日志
        LogUtils.e("每日一题提交",GsonUtil.parseTypeToString(logEntity));
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                GsonUtil.parseTypeToString(list));
        // The request runs on the io scheduler and its result arrives on the main thread. A
        // success is ignored and a failure is only logged, so a failed post is not retried.
        RetrofitFactory.getInstance().postAnswerLog(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseEntity<Integer>>() {
                    @Override
                    public void accept(BaseEntity<Integer> data) throws Exception {

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtils.e("每日一题提交", String.valueOf(throwable));
                    }
                });
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // onDismiss runs on every dismissal, whether it comes from the close button, the back key
        // or an outside touch. Each closing therefore posts one log, with an empty answer if no
        // option was picked.
        initPostData(mQuesAnswerS);
    }
}
