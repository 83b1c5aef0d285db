/*
 * Loads data for an online exam. getOnlineExamInfo fetches the exam overview for a token, and
 * startExam fetches the question list for a set of ids. Each request runs on io, returns on the
 * main thread, shows the loading dialog at subscription and dismisses it only from
 * onCompleteOronError.
 */
package com.talrodor.changshaanpei.presenters;

import com.talrodor.changshaanpei.base.mvpbase.BasePresenterImpl;
import com.talrodor.changshaanpei.contacts.OnlineExamContract;
import com.talrodor.changshaanpei.entity.ExamInfoEntity;
import com.talrodor.changshaanpei.entity.OnlineExamInfoEntity;
import com.talrodor.changshaanpei.network.BaseObserver;
import com.talrodor.changshaanpei.network.RetrofitFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * Implements OnlineExamContract.p and holds no fields. The two requests are independent of each
 * other, and nothing here requires getOnlineExamInfo to run before startExam.
 */
public class OnlineExamPresenter extends BasePresenterImpl<OnlineExamContract.v> implements OnlineExamContract.p{
    public OnlineExamPresenter(OnlineExamContract.v view) {
        super(view);
    }

    @Override
    public void getOnlineExamInfo(String token) {
        RetrofitFactory.getInstance()
                .onlineExamInfo(token)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // The dialog is shown before addDisposable here, the reverse of the home
                        // presenter's order. Both still happen at subscription, before the request
                        // is sent, and on the main thread because of the later subscribeOn.
                        getView().showLoadingDialog();
                        addDisposable(disposable);
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<OnlineExamInfoEntity>() {
                    @Override
                    protected void onHandleSuccess(OnlineExamInfoEntity entity) {
                        getView().onGetOnlineExamInfo(entity);
                    }

                    @Override
                    public void onCompleteOronError() {
                        // Only this hook is overridden, so dismissing the dialog depends on
                        // BaseObserver invoking onCompleteOronError for the outcome.
                        super.onCompleteOronError();
                        getView().dismissLoadingDialog();
                    }
                });
    }

    /**
     * ids reaches onlineExam as one String, so any joining of several ids is the caller's job. The
     * returned list goes to onGetExamList as is.
     */
    @Override
    public void startExam(String token, String ids) {
        RetrofitFactory.getInstance()
                .onlineExam(token, ids)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        getView().showLoadingDialog();
                        addDisposable(disposable);
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<ExamInfoEntity>>() {
                    @Override
                    protected void onHandleSuccess(List<ExamInfoEntity> list) {
                        getView().onGetExamList(list);
                    }

                    @Override
                    public void onCompleteOronError() {
                        super.onCompleteOronError();
                        getView().dismissLoadingDialog();
                    }
                });
    }
}
