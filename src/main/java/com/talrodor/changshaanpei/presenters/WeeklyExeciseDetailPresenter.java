/*
 * Fetches weekly practice questions for a type and an isHeavy flag, adding the app's version name
 * to the request, and hands the resulting list to onGetWeeklyQuestion on the main thread. The
 * request runs on the io scheduler, and a loading dialog is shown when it is subscribed and hidden
 * when the stream ends.
 */
package com.talrodor.changshaanpei.presenters;

import com.talrodor.changshaanpei.App;
import com.talrodor.changshaanpei.base.mvpbase.BasePresenterImpl;
import com.talrodor.changshaanpei.contacts.WeeklyExeciseDetailContract;
import com.talrodor.changshaanpei.entity.WeeklyQuestionBean;
import com.talrodor.changshaanpei.network.BaseObserver;
import com.talrodor.changshaanpei.network.RetrofitFactory;
import com.talrodor.changshaanpei.utils.ApkUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class WeeklyExeciseDetailPresenter extends BasePresenterImpl<WeeklyExeciseDetailContract.v> implements WeeklyExeciseDetailContract.p {
    public WeeklyExeciseDetailPresenter(WeeklyExeciseDetailContract.v view) {
        super(view);
    }

    @Override
    public void getWeeklyQuestion(String type, boolean isHeavy) {
        // The version name is read through ApkUtil from App.mContext on every call, and the fourth
        // argument is always null here.
        RetrofitFactory.getInstance()
                .getWeeklyQuestion(type, isHeavy, ApkUtil.getVersionName(App.mContext), null)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                        // No main-thread subscribeOn follows doOnSubscribe, so this dialog is
                        // shown on the thread that called getWeeklyQuestion.
                        getView().showLoadingDialog();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<WeeklyQuestionBean>>() {
                    @Override
                    protected void onHandleSuccess(List<WeeklyQuestionBean> weeklyQuestionBeans) {
                        getView().onGetWeeklyQuestion(weeklyQuestionBeans);
                    }

                    // super runs first, then the dialog shown at subscribe time is hidden.
                    @Override
                    public void onCompleteOronError() {
                        super.onCompleteOronError();
                        getView().dismissLoadingDialog();
                    }
                });
    }
}
