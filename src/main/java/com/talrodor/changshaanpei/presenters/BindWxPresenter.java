/*
 * Drives three server calls: bindWxCheckCode for a phone number, bindWxByCode with phone, code,
 * open id, type, nick name and head image, and loginByPassword. Each one registers its disposable
 * with the base presenter and shows a loading dialog at subscription. Each delivers its result to
 * a matching view callback on the main thread, then dismisses the dialog in onCompleteOronError.
 * The first two return a String and login returns a UserInfoEntity.
 */
package com.talrodor.changshaanpei.presenters;

import com.talrodor.changshaanpei.base.mvpbase.BasePresenterImpl;
import com.talrodor.changshaanpei.contacts.BindWxContract;
import com.talrodor.changshaanpei.entity.UserInfoEntity;
import com.talrodor.changshaanpei.network.BaseObserver;
import com.talrodor.changshaanpei.network.RetrofitFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * 类别:P层
 */

public class BindWxPresenter extends BasePresenterImpl<BindWxContract.v> implements BindWxContract.p {
    public BindWxPresenter(BindWxContract.v view) {
        super(view);
    }

    @Override
    public void getCheckCode(String phone) {
        // The phone is sent as given, and the String reply goes to onGetCheckCode without being
        // inspected here.
        RetrofitFactory.getInstance().bindWxCheckCode(phone)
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
                .subscribe(new BaseObserver<String>() {
                    @Override
                    protected void onHandleSuccess(String s) {
                        getView().onGetCheckCode(s);
                    }

                    @Override
                    public void onCompleteOronError() {
                        super.onCompleteOronError();
                        getView().dismissLoadingDialog();
                    }
                });
    }

    @Override
    public void bindWx(String phone, String code, String openId,Integer type,String nickName,String headImg) {
        // The six arguments reach bindWxByCode in the order received, with no checks; type is a
        // boxed Integer and may be null.
        RetrofitFactory.getInstance().bindWxByCode(phone, code, openId, type, nickName,headImg)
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
                .subscribe(new BaseObserver<String>() {
                    @Override
                    protected void onHandleSuccess(String s) {
                        // The bind reply is passed to onBindWx as a plain String, and any reading
                        // of it is left to the view.
                        getView().onBindWx(s);
                    }

                    @Override
                    public void onCompleteOronError() {
                        super.onCompleteOronError();
                        getView().dismissLoadingDialog();
                    }
                });
    }

    @Override
    public void login(String wxOpenId) {
        // wxOpenId is not sent; the request uses empty credentials
        RetrofitFactory.getInstance().loginByPassword("", "")
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // Unlike the other two methods, no
                        // subscribeOn(AndroidSchedulers.mainThread()) follows doOnSubscribe, so
                        // addDisposable and showLoadingDialog run on the thread that calls login.
                        addDisposable(disposable);
                        getView().showLoadingDialog("");
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<UserInfoEntity>() {
                    @Override
                    protected void onHandleSuccess(UserInfoEntity userInfoEntity) {
                        // The whole UserInfoEntity is passed to onLogin, and this presenter stores
                        // nothing from it.
                        getView().onLogin(userInfoEntity);
                    }

                    @Override
                    public void onCompleteOronError() {
                        // super is called before the dismissal, as in the other two observers.
                        super.onCompleteOronError();
                        getView().dismissLoadingDialog();
                    }
                });
    }
}
