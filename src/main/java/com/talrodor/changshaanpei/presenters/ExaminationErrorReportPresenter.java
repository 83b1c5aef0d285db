/*
 * Sends a report built from five strings (type, opinion, recContent, contact number and contact
 * email) and passes the server's string reply to onPostReport. The request runs on the io
 * scheduler and the reply is observed on the main thread.
 */
package com.talrodor.changshaanpei.presenters;

import com.talrodor.changshaanpei.base.mvpbase.BasePresenterImpl;
import com.talrodor.changshaanpei.contacts.ExaminationErrorReportContact;
import com.talrodor.changshaanpei.network.BaseObserver;
import com.talrodor.changshaanpei.network.RetrofitFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * 试题纠错
 */
public class ExaminationErrorReportPresenter extends BasePresenterImpl<ExaminationErrorReportContact.view> implements ExaminationErrorReportContact.presneter {
    public ExaminationErrorReportPresenter(ExaminationErrorReportContact.view view) {
        super(view);
    }

    @Override
    public void postReport(String type, String opinion, String recContent, String contactNumber, String contactEmail) {
        RetrofitFactory.getInstance().postReport(type, opinion, recContent, contactNumber, contactEmail).subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    // With no subscribeOn below this operator, the callback runs on the thread
                    // that calls postReport, so postReport has to be called on the main thread for
                    // showLoadingDialog to touch the view there.
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                        getView().showLoadingDialog("");
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    protected void onHandleSuccess(String s) {
                        getView().onPostReport(s);
                    }

                    // A stream ends with exactly one of onError or onComplete, so overriding both,
                    // each after its super call, closes the dialog once whichever way the request
                    // ends.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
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
