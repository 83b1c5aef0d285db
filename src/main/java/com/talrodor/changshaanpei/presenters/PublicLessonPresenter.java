/*
 * Sends a log record for a video, given its id and the integer pp, and passes the server's string
 * reply to the view. The request runs on the io scheduler and the reply is observed on the main
 * thread. A loading dialog covers the request from subscription until the stream ends.
 */
package com.talrodor.changshaanpei.presenters;

import com.talrodor.changshaanpei.base.mvpbase.BasePresenterImpl;
import com.talrodor.changshaanpei.contacts.PublicLessonContract;
import com.talrodor.changshaanpei.network.BaseObserver;
import com.talrodor.changshaanpei.network.RetrofitFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class PublicLessonPresenter extends BasePresenterImpl<PublicLessonContract.v> implements PublicLessonContract.p {


    public PublicLessonPresenter(PublicLessonContract.v view) {
        super(view);
    }

    @Override
    public void postVideoLog(String videoId, int pp) {
        // videoId and pp go to postVideoLog unchanged; no checks are made here, so null or
        // out-of-range values reach the request as given.
        RetrofitFactory.getInstance().postVideoLog(videoId, pp).subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    // Runs on the thread that called postVideoLog, because this step is below
                    // subscribeOn(io); the caller must be on the main thread for the dialog call.
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                        getView().showLoadingDialog("");
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    protected void onHandleSuccess(String s) {
                        // The view receives the raw string reply; this presenter does not read or
                        // parse it.
                        getView().onPostVideoLog(s);
                    }

                    @Override
                    public void onCompleteOronError() {
                        // Calls the base handling first, then dismisses the dialog shown in
                        // doOnSubscribe.
                        super.onCompleteOronError();
                        getView().dismissLoadingDialog();
                    }
                });
    }
}
