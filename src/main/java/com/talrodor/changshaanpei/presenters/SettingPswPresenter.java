/*
 * Handles two password operations for the account. bindPsw saves a password together with an
 * openId and avatar. setPassword replaces an old password with a new one for the member id read
 * from LocalModle. Both run the network call on the io scheduler and register the Disposable with
 * the base presenter. Both show a loading dialog on subscribe, dismiss it in onCompleteOronError
 * and hand a string reply to the view on the main thread.
 */
package com.talrodor.changshaanpei.presenters;

import com.talrodor.changshaanpei.LocalModle;
import com.talrodor.changshaanpei.base.mvpbase.BasePresenterImpl;
import com.talrodor.changshaanpei.contacts.SettingPasswordContact;
import com.talrodor.changshaanpei.network.BaseObserver;
import com.talrodor.changshaanpei.network.RetrofitFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class SettingPswPresenter extends BasePresenterImpl<SettingPasswordContact.v> implements SettingPasswordContact.p{
    public SettingPswPresenter(SettingPasswordContact.v view) {
        super(view);
    }

    /**
     * Forwards openId, avatar and password to savePassword in that order and passes the reply to
     * onBindPsw. Unlike setPassword, it does not use the stored member id.
     */
    @Override
    public void bindPsw(String openId,String avatar, String password) {
           RetrofitFactory.getInstance().savePassword(openId,avatar,password)
                   .subscribeOn(Schedulers.io())
                   .doOnSubscribe(new Consumer<Disposable>() {
                       @Override
                       public void accept(Disposable disposable) throws Exception {
                           addDisposable(disposable);
                           getView().showLoadingDialog("");
                       }
                   })
                   .subscribeOn(AndroidSchedulers.mainThread())
                   .observeOn(AndroidSchedulers.mainThread())
                   .subscribe(new BaseObserver<String>() {
                       @Override
                       protected void onHandleSuccess(String s) {
                            getView().onBindPsw(s);
                       }

                       @Override
                       public void onCompleteOronError() {
                           super.onCompleteOronError();
                           getView().dismissLoadingDialog();
                       }
                   });
    }

    /**
     * The member id is read from LocalModle when this method is called, so the request carries
     * whatever id is stored at that moment. The reply goes to onSettingPassworld.
     */
    @Override
    public void setPassword(String oldPsw, String newPsw) {
        RetrofitFactory.getInstance().setPassword(oldPsw,newPsw, LocalModle.getMemberId())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // As in bindPsw, registering the Disposable lets the base presenter cancel
                        // the request. The dialog shown next runs on the main thread because of
                        // the subscribeOn placed after this operator.
                        addDisposable(disposable);
                        getView().showLoadingDialog("");
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    protected void onHandleSuccess(String s) {
                        getView().onSettingPassworld(s);
                    }

                    @Override
                    public void onCompleteOronError() {
                        super.onCompleteOronError();
                        getView().dismissLoadingDialog();
                    }
                });
    }


}
