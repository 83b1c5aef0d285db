/*
 * Changes the signed-in member's password. The old and new passwords are sent with the member id
 * read from LocalModle, and the call runs on the io scheduler. The server's string reply goes to
 * onModifyPassword on the main thread. A loading dialog opens when the request is subscribed and
 * closes in onCompleteOronError.
 */
package com.talrodor.changshaanpei.presenters;

import com.talrodor.changshaanpei.LocalModle;
import com.talrodor.changshaanpei.base.mvpbase.BasePresenterImpl;
import com.talrodor.changshaanpei.contacts.SettingNewPswContact;
import com.talrodor.changshaanpei.network.BaseObserver;
import com.talrodor.changshaanpei.network.RetrofitFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class SettingNewPswPresenter extends BasePresenterImpl<SettingNewPswContact.v> implements SettingNewPswContact.p{

    public SettingNewPswPresenter(SettingNewPswContact.v view) {
        super(view);
    }

    @Override
    public void modifyPassword(String password, String newpassword) {
        RetrofitFactory.getInstance().modifyPassword(password,newpassword, LocalModle.getMemberId())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // Registering the Disposable lets the base presenter cancel the request.
                        // No later subscribeOn moves this callback, so the dialog is shown on
                        // whatever thread calls modifyPassword.
                        addDisposable(disposable);
                        getView().showLoadingDialog("");
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    protected void onHandleSuccess(String s) {
                        getView().onModifyPassword(s);
                    }

                    @Override
                    public void onCompleteOronError() {
                        super.onCompleteOronError();
                        getView().dismissLoadingDialog();
                    }
                });
    }
}
