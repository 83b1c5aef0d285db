/*
 * Drives the login and phone-verification screen. It logs in through LoginModle in two variants,
 * requests a verification code, binds a mobile number to the current member and changes the bound
 * number. Each request runs on the io scheduler, hands its Disposable to addDisposable and shows a
 * loading dialog at subscription, then delivers its result on the main thread to a view callback.
 * The two login methods share onResult and close the dialog from separate onError and onComplete
 * overrides, while the other three close it from onCompleteOronError. The only state kept is the
 * LoginModle instance.
 */
package com.talrodor.changshaanpei.presenters;

import com.talrodor.changshaanpei.LocalModle;
import com.talrodor.changshaanpei.base.mvpbase.BasePresenterImpl;
import com.talrodor.changshaanpei.contacts.IdentifyCodeContact;
import com.talrodor.changshaanpei.entity.BindMobileEntity;
import com.talrodor.changshaanpei.entity.UserInfoEntity;
import com.talrodor.changshaanpei.modles.LoginModle;
import com.talrodor.changshaanpei.network.BaseObserver;
import com.talrodor.changshaanpei.network.RetrofitFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class IdentifyCodePresenter extends BasePresenterImpl<IdentifyCodeContact.view> implements IdentifyCodeContact.presenter {
    /**
     * Created once in the constructor and used only by the two login methods; the other requests
     * go straight to the RetrofitFactory singleton.
     */
    private LoginModle mLoginModle;
    public IdentifyCodePresenter(IdentifyCodeContact.view identifyCodePaddingView) {
        super(identifyCodePaddingView);
        mLoginModle = new LoginModle();
    }


    @Override
    public void getUserInfo(String account, String password, String deviceId, int loginType, String
            nickName, String headImg, String openId, String versionInfo) {
        // All eight arguments pass through to LoginModle.getUserInfo unchanged; getUserIn also
        // delivers to onResult, so the view receives the same callback whichever login produced
        // the entity.
        mLoginModle.getUserInfo(account, password, deviceId, loginType, nickName, headImg, openId, versionInfo)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                        getView().showLoadingDialog("");
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<UserInfoEntity>() {
                    @Override
                    public void onHandleSuccess(UserInfoEntity userInfoEntity) {
                        getView().onResult(userInfoEntity);
                    }

                    // Dismissal is split across onError and onComplete rather than
                    // onCompleteOronError, and each calls super first; on a normal finish the
                    // dialog closes in onComplete, which Rx calls after any onNext.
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

    @Override
    public void getVerificode(String mobile, String code) {
        // The mobile and code go to the register request, and its String reply is forwarded to
        // onGetVerificode.
        RetrofitFactory.getInstance().register(mobile, code)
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
                    protected void onHandleSuccess(String s) {
                        getView().onGetVerificode(s);
                    }

                    @Override
                    public void onCompleteOronError() {
                        super.onCompleteOronError();
                        getView().dismissLoadingDialog();
                    }
                });
    }

    @Override
    public void bindMobile(String mobile, String code,String headImg) {
        // The member id is read from LocalModle when bindMobile is called, not when the presenter
        // is built, so the request uses whatever id is stored at that moment.
        RetrofitFactory.getInstance().bindMobile(mobile, code, headImg, LocalModle.getMemberId())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                        getView().showLoadingDialog("");
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BindMobileEntity>() {
                    @Override
                    protected void onHandleSuccess(BindMobileEntity userInfoEntity) {
                        getView().onbindMobile(userInfoEntity);
                    }

                    @Override
                    public void onCompleteOronError() {
                        super.onCompleteOronError();
                        getView().dismissLoadingDialog();
                    }
                });
    }

    @Override
    public void modifyMobile(String oldMobile, String newMobile, String code) {
        // Old and new numbers are sent together with the code; this presenter does not compare
        // them, so equal values reach the request exactly as given.
        RetrofitFactory.getInstance().modifyMobile(oldMobile, newMobile, code)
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
                    protected void onHandleSuccess(String string) {
                        getView().onModifyMobile(string);
                    }

                    @Override
                    public void onCompleteOronError() {
                        super.onCompleteOronError();
                        getView().dismissLoadingDialog();
                    }
                });
    }

    @Override
    public void getUserIn(String HKU_SID, String password, String deviceId) {
        // Second login path: only HKU_SID, password and deviceId go to LoginModle.getUserInfos,
        // and the result goes to the same onResult, with the same split error and complete
        // dismissal.
        mLoginModle.getUserInfos(HKU_SID, password, deviceId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                        getView().showLoadingDialog("");
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<UserInfoEntity>() {
                    @Override
                    public void onHandleSuccess(UserInfoEntity userInfoEntity) {
                        getView().onResult(userInfoEntity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // This override calls no result callback, so after a failure the view only
                        // sees the dialog close once BaseObserver's onError has run.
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
