/*
 * Drives a login and registration screen: it requests SMS and image verification codes, performs
 * experience and account logins, and binds an account by its open id and union id, passing each
 * server result to a view callback. Every request runs on an IO thread, registers its subscription
 * through addDisposable, shows the view's loading dialog when subscribed, and delivers on the
 * Android main thread. The dialog is closed on the terminal callbacks rather than in the success
 * callbacks, so a view method such as onLogin runs while the dialog is still up. Most responses go
 * through BaseObserver; the image code uses a raw Observer because its body is a byte stream.
 */
package com.talrodor.changshaanpei.presenters;

import android.content.Context;
import android.util.Log;

import com.talrodor.changshaanpei.base.mvpbase.BasePresenterImpl;
import com.talrodor.changshaanpei.contacts.LoginOrRegisterContact;
import com.talrodor.changshaanpei.entity.BindWxEntity;
import com.talrodor.changshaanpei.entity.UserInfoEntity;
import com.talrodor.changshaanpei.network.BaseObserver;
import com.talrodor.changshaanpei.network.RetrofitFactory;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import okhttp3.ResponseBody;

public class LoginOrRegisterPresnter extends BasePresenterImpl<LoginOrRegisterContact.v>
        implements LoginOrRegisterContact.LoginOrRegisterPresenter {

    public LoginOrRegisterPresnter(LoginOrRegisterContact.v view) {
        super(view);
    }

    /**
     * 获取短信验证码
     *
     * @param mobile     手机号
     * @param verifyCode 图片验证码
     */
    @Override
    public void getSMSVerificationCode(String mobile, String identify, String verifyCode, int type) {
        Log.e("LoginOrRegisterPresnter", "getSMSVerificationCode: " + mobile + "  " + identify + "  " + verifyCode + "  " + type);
        // The mobile number, the identify value, the image code (verifyCode, per the javadoc) and
        // the numeric type are sent unchanged; the returned string goes to
        // onGetSMSVerificationCode.
        RetrofitFactory.getInstance().getIdentifyCode(mobile, identify, verifyCode, type)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    // Because subscribeOn(mainThread) follows this callback, it runs on the main
                    // thread, where showLoadingDialog can touch the UI.
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                        getView().showLoadingDialog("");
                    }
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>() {
                    // The success path leaves the dialog open; onError and onComplete below close
                    // it, and each calls its base method first so BaseObserver's own handling
                    // still runs.
                    @Override
                    public void onHandleSuccess(String code) {
                        getView().onGetSMSVerificationCode(code);
                    }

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

    /**
     * 体验登录
     *
     * @param account  手机号码
     * @param type
     * @param realName 用户名称
     * @param password 密码
     * @param agentId  代理商ID
     */
    @Override
    public void postExperienceLogin(String account, int type, String realName, String password, String identityCard, String agentId) {
        // All six fields, identity card included, are forwarded unchanged; the UserInfoEntity
        // returned on success is handed straight to onPostExperienceLogin.
        RetrofitFactory.getInstance().experienceLogin(account, type, realName, password, identityCard, agentId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                        getView().showLoadingDialog("");
                    }
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<UserInfoEntity>() {
                    @Override
                    public void onHandleSuccess(UserInfoEntity userInfoEntity) {
                        getView().onPostExperienceLogin(userInfoEntity);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        getView().dismissLoadingDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        getView().dismissLoadingDialog();
                    }
                });
    }

    /**
     * 一键登录
     *
     * @param context
     */
    @Override
    public void oneLogin(Context context) {

    }

    /**
     * 微信绑定
     * @param wxOpenId
     * @param wxUnionId
     */
    @Override
    public void bindWx(String wxOpenId,String wxUnionId) {
        // Both ids are forwarded unchanged to the Retrofit service.
        RetrofitFactory.getInstance().bindWx(wxOpenId,wxUnionId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                        getView().showLoadingDialog("");
                    }
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BindWxEntity>() {
                    @Override
                    protected void onHandleSuccess(BindWxEntity bindWxEntity) {
                        // The view gets the bind result. The dialog shown on subscribe is closed
                        // on the terminal event below.
                        getView().onBindWx(bindWxEntity);
                    }

                    @Override
                    public void onCompleteOronError() {
                        super.onCompleteOronError();
                        getView().dismissLoadingDialog();
                    }
                });
    }


    /**
     * 账户密码登录
     *
     * @param account  手机号
     */
    @Override
    public void login(String account) {
        // Only the account comes from the caller; the second argument to loginByPassword is fixed
        // to an empty string.
        RetrofitFactory.getInstance().loginByPassword(account,"")
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    // No subscribeOn(mainThread) follows this callback, so it runs on whichever
                    // thread calls login; calling login from the main thread keeps
                    // showLoadingDialog on the UI thread.
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                        getView().showLoadingDialog("");
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<UserInfoEntity>() {
                    // The dialog stays open through onLogin and is closed in onCompleteOronError
                    // after the base handling.
                    @Override
                    protected void onHandleSuccess(UserInfoEntity userInfoEntity) {
                        getView().onLogin(userInfoEntity);
                    }

                    @Override
                    public void onCompleteOronError() {
                        super.onCompleteOronError();
                        getView().dismissLoadingDialog();
                    }
                });
    }

    /**
     * 获取图片验证码
     *
     * @param mobile
     */
    @Override
    public void getVerficationImage(String mobile) {
        // The image code comes back as a raw response body instead of a parsed entity, so
        // BaseObserver is not used and all four Observer methods are written out here.
        RetrofitFactory.getInstance().getVerificationImage(mobile)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                        // This uses the no-argument showLoadingDialog overload; as in login, it
                        // runs on the caller's thread.
                        getView().showLoadingDialog();
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    // Left empty because doOnSubscribe above has already registered the
                    // subscription.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {

                        // The view receives the body's byte stream, not decoded data, so reading
                        // and decoding the image happen in the view.
                        getView().onGetVerficationImage(responseBody.byteStream());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure only closes the dialog; the view gets no image callback.
                        getView().dismissLoadingDialog();
                    }

                    @Override
                    public void onComplete() {
                        getView().dismissLoadingDialog();
                    }
                });
    }
}
