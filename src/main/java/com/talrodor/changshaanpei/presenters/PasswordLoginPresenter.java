/*
 * Runs the password-login requests. login sends mobile and password and hands the returned
 * UserInfoEntity to the view; getIsCheckInfor sends a token and receives a check-status string.
 * Both requests run on io, return on the main thread, register the disposable and then show the
 * dialog at subscription.
 */
package com.talrodor.changshaanpei.presenters;

import com.talrodor.changshaanpei.base.mvpbase.BasePresenterImpl;
import com.talrodor.changshaanpei.contacts.PasswordLoginContact;
import com.talrodor.changshaanpei.entity.UserInfoEntity;
import com.talrodor.changshaanpei.network.BaseObserver;
import com.talrodor.changshaanpei.network.RetrofitFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * 密码登录
 */

public class PasswordLoginPresenter extends BasePresenterImpl<PasswordLoginContact.v> implements PasswordLoginContact.p {
    public PasswordLoginPresenter(PasswordLoginContact.v view) {
        super(view);
    }

    /**
     * Dismisses the dialog from two hooks: onHandleError, which receives BaseObserver's error
     * message, and onCompleteOronError. super runs first in each, so the base handling is kept.
     */
    @Override
    public void login(String mobile, String password) {
        RetrofitFactory.getInstance()
                .loginByPassword(mobile, password)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // This chain has no subscribeOn(mainThread), so this callback runs on the
                        // thread that called login.
                        addDisposable(disposable);
                        getView().showLoadingDialog("");
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<UserInfoEntity>() {
                    @Override
                    protected void onHandleSuccess(UserInfoEntity userInfoEntity) {
                        // On success only the view is told; the dialog stays open until one of the
                        // dismissal hooks runs.
                        getView().onLogin(userInfoEntity);
                    }

                    @Override
                    protected void onHandleError(String msg) {
                        super.onHandleError(msg);
                        getView().dismissLoadingDialog();
                    }

                    @Override
                    public void onCompleteOronError() {
                        super.onCompleteOronError();
                        getView().dismissLoadingDialog();
                    }

                });
    }

    /**
     * Unlike login, only onCompleteOronError is overridden, so no dismissal is tied to
     * onHandleError. The String result goes to onIsCheckInfor unchanged.
     */
    @Override
    public void getIsCheckInfor(String token) {
        RetrofitFactory.getInstance()
                .isInForCheck(token)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                        getView().showLoadingDialog("");
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    protected void onHandleSuccess(String checkInfor) {
                        getView().onIsCheckInfor(checkInfor);
                    }

                    @Override
                    public void onCompleteOronError() {
                        super.onCompleteOronError();
                        getView().dismissLoadingDialog();
                    }
                });
    }
}
