/*
 * Handles the experience login and SMS code requests of a login screen through a LoginModle,
 * forwarding each result to the view. Both calls run the request on an IO thread, register the
 * subscription with addDisposable, show the loading dialog on the main thread when subscribed, and
 * deliver on the main thread. The dialog stays open through the success callback and is closed in
 * onError or onComplete after the base observer's handling.
 */
package com.talrodor.changshaanpei.presenters;

import com.talrodor.changshaanpei.base.mvpbase.BasePresenterImpl;
import com.talrodor.changshaanpei.contacts.LoginContact;
import com.talrodor.changshaanpei.entity.UserInfoEntity;
import com.talrodor.changshaanpei.modles.LoginModle;
import com.talrodor.changshaanpei.network.BaseObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class LoginPresenter extends BasePresenterImpl<LoginContact.view>
        implements LoginContact.presenter {

    /**
     * Model created with the presenter and used by both requests.
     */
    private LoginModle mLoginModle  = new LoginModle();

    public LoginPresenter(LoginContact.view view) {
        super(view);
    }

    /**
     * 体验登录
     * @param account 手机号码
     * @param type
     * @param realNmae  用户名称
     * @param password  密码
     * @param agentId  代理商ID
     */
    @Override
    public void postExperienceLogin(String account, int type, String realNmae, String password, String identityCard, String agentId) {
        // The arguments pass to the model unchanged and in the order the view supplied them.
        mLoginModle.postExperienceLogin(account, type, realNmae,password,identityCard,agentId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    // The subscribeOn(mainThread) after this callback puts the dialog on the main
                    // thread, while the earlier subscribeOn(io) keeps the request on IO.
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
     * 获取短信验证码
     *
     * @param mobile 手机号
     */
    @Override
    public void getIdentifyCode(String mobile) {
        // Only the mobile number comes from the caller; the identify and image-code arguments are
        // empty strings and the type is 0, so this request carries no image code.
        mLoginModle.getIdentifyCode(mobile,"","",0)
                .subscribeOn(Schedulers.io())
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
                    public void onHandleSuccess(String code) {
                        // The code string reaches the view while the dialog is still showing;
                        // onComplete or onError closes it afterwards.
                        getView().onGetIdentityCode(code);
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
}
