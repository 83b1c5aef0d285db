/*
 * Calls the register endpoint with a mobile number and key, and passes the string reply to the
 * view's onGetVerificode. The request runs on io, the reply is observed on the main thread, and a
 * loading dialog covers the request from subscription until the stream ends.
 */
package com.talrodor.changshaanpei.presenters;

import com.talrodor.changshaanpei.base.mvpbase.BasePresenterImpl;
import com.talrodor.changshaanpei.contacts.RegisterContact;
import com.talrodor.changshaanpei.network.BaseObserver;
import com.talrodor.changshaanpei.network.RetrofitFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class RegisterPresenter extends BasePresenterImpl<RegisterContact.v> implements RegisterContact.p {


    public RegisterPresenter(RegisterContact.v view) {
        super(view);
    }

    @Override
    public void getVerificode(String mobile, String key) {
        // mobile and key are passed unchanged to register; this presenter does no format check on
        // either.
        RetrofitFactory.getInstance().register(mobile, key).subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    // This callback is below subscribeOn(io), so it runs on the thread that called
                    // getVerificode; the caller must be on the main thread for the dialog call.
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                        getView().showLoadingDialog("");
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    protected void onHandleSuccess(String s) {
                        // The reply string is handed over unparsed.
                        getView().onGetVerificode(s);
                    }

                    @Override
                    public void onCompleteOronError() {
                        // The dialog is closed after the base handling runs.
                        super.onCompleteOronError();
                        getView().dismissLoadingDialog();
                    }
                });
    }
}
