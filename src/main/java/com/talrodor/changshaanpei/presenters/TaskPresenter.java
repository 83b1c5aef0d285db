/*
 * Loads the daily, weekly and monthly question sets and the monthly exam list, and passes each
 * result to a matching view callback. Every method builds the same chain. The request is
 * subscribed on the io scheduler, and addDisposable and showLoadingDialog run when it is
 * subscribed. The result is observed on the main thread, and onCompleteOronError hides the dialog
 * after the base observer's handling. The four calls share no state of their own, and each one
 * shows and hides the dialog separately.
 */
package com.talrodor.changshaanpei.presenters;

import com.talrodor.changshaanpei.App;
import com.talrodor.changshaanpei.base.mvpbase.BasePresenterImpl;
import com.talrodor.changshaanpei.contacts.TaskContacts;
import com.talrodor.changshaanpei.entity.EveryDayQuestionEntity;
import com.talrodor.changshaanpei.entity.ExamInfoEntity;
import com.talrodor.changshaanpei.entity.MonthlyQuestionInfoEntity;
import com.talrodor.changshaanpei.entity.WeeklyQuestionBean;
import com.talrodor.changshaanpei.network.BaseObserver;
import com.talrodor.changshaanpei.network.RetrofitFactory;
import com.talrodor.changshaanpei.utils.ApkUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class TaskPresenter extends BasePresenterImpl<TaskContacts.v>
implements TaskContacts.p{

    public TaskPresenter(TaskContacts.v view) {
        super(view);
    }

    @Override
    public void getEveryDayQuestion(String currentDate) {
        // There is no second subscribeOn here, so the loading dialog is shown on whichever thread
        // calls this method. Callers need to be on the main thread.
        RetrofitFactory.getInstance()
                .getEveryDayQuestion(currentDate)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                        getView().showLoadingDialog();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<EveryDayQuestionEntity>() {
                    @Override
                    protected void onHandleSuccess(EveryDayQuestionEntity everyDayQuestionEntity) {
                        getView().onGetEveryDayQuestion(everyDayQuestionEntity);
                    }

                    @Override
                    public void onCompleteOronError() {
                        super.onCompleteOronError();
                        getView().dismissLoadingDialog();
                    }
                });
    }

    @Override
    public void getWeeklyQuestion(String currentDate, boolean flag) {
        RetrofitFactory.getInstance()
                .getWeeklyQuestion(currentDate,flag, ApkUtil.getVersionName(App.mContext),null)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                        getView().showLoadingDialog();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<WeeklyQuestionBean>>() {
                    @Override
                    protected void onHandleSuccess(List<WeeklyQuestionBean> weeklyQuestionEntities) {
                        // The list goes to the view unchanged; no empty or null check is made
                        // here.
                        getView().onGetWeeklyQuestion(weeklyQuestionEntities);

                    }


                    @Override
                    public void onCompleteOronError() {
                        super.onCompleteOronError();
                        getView().dismissLoadingDialog();
                    }
                });
    }

    @Override
    public void getMonthlyQuestion(String currentDate) {
        // Same pattern as the daily request, but the result is a single MonthlyQuestionInfoEntity
        // rather than a list.
        RetrofitFactory.getInstance().getMonthlyQuestion(currentDate)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                        getView().showLoadingDialog();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<MonthlyQuestionInfoEntity>() {
                    @Override
                    protected void onHandleSuccess(MonthlyQuestionInfoEntity monthlyQuestionInfoEntity) {
                        getView().onGetMonthlyQuestion(monthlyQuestionInfoEntity);
                    }

                    @Override
                    public void onCompleteOronError() {
                        super.onCompleteOronError();
                        getView().dismissLoadingDialog();
                    }
                });
    }

    /**
     * The three strings are reordered for the endpoint: getMonthlyExam receives ztlx first, then
     * time and type. Changing this order would send the values to the wrong parameters.
     */
    @Override
    public void getMonthlyExam(String time, String type,String ztlx) {
        RetrofitFactory.getInstance()
                .getMonthlyExam(ztlx,time,type)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                        getView().showLoadingDialog();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<ExamInfoEntity>>() {
                    @Override
                    protected void onHandleSuccess(List<ExamInfoEntity> examInfoEntities) {
                        // The exam list is forwarded as delivered, after observeOn has switched to
                        // the main thread.
                        getView().onGetMonthlyExam(examInfoEntities);
                    }

                    @Override
                    public void onCompleteOronError() {
                        super.onCompleteOronError();
                        getView().dismissLoadingDialog();
                    }
                });
    }
}
