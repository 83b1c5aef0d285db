/*
 * Loads the integral-detail data for a member: daily question records, weekly and monthly question
 * summaries, and news records. All four chains run the request on the io scheduler and use a
 * trailing subscribeOn(mainThread), so the loading dialog is shown on the main thread when
 * subscription starts; results are delivered on the main thread. Failures are reported as well:
 * onError calls onNetError before dismissing the dialog, while onComplete only dismisses it. Daily
 * and news results are lists; weekly and monthly results are single entities.
 */
package com.talrodor.changshaanpei.presenters;

import com.talrodor.changshaanpei.base.mvpbase.BasePresenterImpl;
import com.talrodor.changshaanpei.contacts.IntegralDetailDailyContract;
import com.talrodor.changshaanpei.entity.IntegralDetailDailyEntity;
import com.talrodor.changshaanpei.entity.IntegralDetailMonthlyEntity;
import com.talrodor.changshaanpei.entity.IntegralDetailNewsEntity;
import com.talrodor.changshaanpei.entity.IntegralDetailWeeklyEntity;
import com.talrodor.changshaanpei.network.BaseObserver;
import com.talrodor.changshaanpei.network.RetrofitFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class IntegralDetailDailyPresenter extends BasePresenterImpl<IntegralDetailDailyContract.v> implements IntegralDetailDailyContract.p {
    public IntegralDetailDailyPresenter(IntegralDetailDailyContract.v integralDetailDailyView) {
        super(integralDetailDailyView);
    }

    @Override
    public void getEveryDayQuestionDetail(String userId) {
        // This parameter is named userId while the other three take memberId; each value is passed
        // to its request unchanged.
        RetrofitFactory.getInstance().getEveryDayQuestionDetail(userId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // The Disposable is registered before the dialog appears; both steps run
                        // on the main thread because of the later subscribeOn(mainThread).
                        addDisposable(disposable);
                        getView().showLoadingDialog();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<IntegralDetailDailyEntity>>() {
                    @Override
                    protected void onHandleSuccess(List<IntegralDetailDailyEntity> entities) {
                        // The list, whether empty or not, is forwarded as received.
                        getView().onGetEveryDayQuestionDetail(entities);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // onNetError comes before dismissLoadingDialog, so the view learns of the
                        // failure while the dialog is still showing; both run after BaseObserver's
                        // own onError.
                        getView().onNetError();
                        getView().dismissLoadingDialog();
                    }

                    @Override
                    public void onComplete() {
                        // On success the dialog closes only here, after the result has been
                        // delivered, since Rx calls onComplete after onNext.
                        super.onComplete();
                        getView().dismissLoadingDialog();
                    }
                });
    }

    @Override
    public void getWeeklyQuestionDetail(String memberId) {
        // Same chain as the daily request, but the result is a single IntegralDetailWeeklyEntity
        // rather than a list.
        RetrofitFactory.getInstance().getWeeklyQuestionDetail(memberId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                        getView().showLoadingDialog();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<IntegralDetailWeeklyEntity>() {
                    @Override
                    protected void onHandleSuccess(IntegralDetailWeeklyEntity entities) {
                        getView().onGetWeeklyQuestionDetail(entities);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        getView().onNetError();
                        getView().dismissLoadingDialog();
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        getView().dismissLoadingDialog();
                    }
                });
    }

    @Override
    public void getMonthlyQuestionDetail(String memberId) {
        // Monthly variant of the same flow; the result is one IntegralDetailMonthlyEntity, and
        // failures also reach onNetError.
        RetrofitFactory.getInstance().getMonthlyQuestionDetail(memberId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                        getView().showLoadingDialog();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<IntegralDetailMonthlyEntity>() {
                    @Override
                    protected void onHandleSuccess(IntegralDetailMonthlyEntity entities) {
                        getView().onGetMonthlyQuestionDetail(entities);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        getView().onNetError();
                        getView().dismissLoadingDialog();
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        getView().dismissLoadingDialog();
                    }
                });
    }

    @Override
    public void getNewsDetail(String memberId) {
        // News records come back as a list like the daily ones and follow the same error and
        // complete handling.
        RetrofitFactory.getInstance().getNewsDetail(memberId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                        getView().showLoadingDialog();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<IntegralDetailNewsEntity>>() {
                    @Override
                    protected void onHandleSuccess(List<IntegralDetailNewsEntity> entities) {
                        getView().onGetNewsDetail(entities);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        getView().onNetError();
                        getView().dismissLoadingDialog();
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        getView().dismissLoadingDialog();
                    }
                });
    }

}
