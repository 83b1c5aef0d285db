/*
 * Posts a feedback RequestBody through postReports and fetches a list of strings through
 * getReports, passing each reply to its own view callback. Both use the same pipeline. The request
 * runs on the io scheduler, and a second subscribeOn(mainThread) moves the doOnSubscribe step to
 * the main thread, where it registers the subscription and shows the loading dialog. Results are
 * observed on the main thread, and onCompleteOronError closes the dialog. The two calls share no
 * state and can run in any order.
 */
package com.talrodor.changshaanpei.presenters;

import com.talrodor.changshaanpei.base.mvpbase.BasePresenterImpl;
import com.talrodor.changshaanpei.contacts.FeedbackContact;
import com.talrodor.changshaanpei.network.BaseObserver;
import com.talrodor.changshaanpei.network.RetrofitFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import okhttp3.RequestBody;

public class FeedbackPresenter extends BasePresenterImpl<FeedbackContact.view> implements FeedbackContact.presenter {
    public FeedbackPresenter(FeedbackContact.view view) {
        super(view);
    }

    /**
     * The RequestBody is built by the caller and forwarded unchanged; the server's string reply
     * goes to onPostFeedback.
     */
    @Override
    public void postFeedback(RequestBody requestBody) {
        RetrofitFactory.getInstance().postReports(requestBody).subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                        getView().showLoadingDialog("");
                    }
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    protected void onHandleSuccess(String s) {
                        getView().onPostFeedback(s);
                    }

                    // super runs first so BaseObserver's handling comes before the dialog closes.
                    @Override
                    public void onCompleteOronError() {
                        super.onCompleteOronError();
                        getView().dismissLoadingDialog();
                    }
                });
    }

    /**
     * Sends getReports with no arguments and hands the returned strings to onGetFeedbck as
     * received.
     */
    @Override
    public void getFeedback() {
        RetrofitFactory.getInstance().getReports().subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                        getView().showLoadingDialog("");
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<String>>() {
                    @Override
                    protected void onHandleSuccess(List<String> strings) {
                        getView().onGetFeedbck(strings);
                    }

                    @Override
                    public void onCompleteOronError() {
                        super.onCompleteOronError();
                        getView().dismissLoadingDialog();
                    }
                });
    }
}
