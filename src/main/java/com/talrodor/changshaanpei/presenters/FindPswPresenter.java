/*
 * Runs three verification requests: it loads a verification image, requests a verification code
 * for a phone number and type, and checks a code entered by the user. getVerification and
 * getVerficationImage both pass the value of LocalModle.getNoSameCode(), and checkPwdCode adds
 * LocalModle.getMemberId(), so those values come from LocalModle at call time rather than from the
 * view. Each call runs on the io scheduler, registers its subscription with addDisposable, shows
 * the loading dialog from doOnSubscribe, and delivers results on the main thread.
 */
package com.talrodor.changshaanpei.presenters;

import com.talrodor.changshaanpei.LocalModle;
import com.talrodor.changshaanpei.base.mvpbase.BasePresenterImpl;
import com.talrodor.changshaanpei.contacts.FindPswContact;
import com.talrodor.changshaanpei.entity.BindMobileEntity;
import com.talrodor.changshaanpei.network.BaseObserver;
import com.talrodor.changshaanpei.network.RetrofitFactory;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import okhttp3.ResponseBody;

public class FindPswPresenter extends BasePresenterImpl<FindPswContact.v> implements FindPswContact.p {
    public FindPswPresenter(FindPswContact.v view) {
        super(view);
    }

    @Override
    public void getVerification(String clientCode, String phone, int type) {
        RetrofitFactory.getInstance().getIdentifyCode(clientCode, LocalModle.getNoSameCode(), phone, type)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    // No subscribeOn follows this step, so it runs on the caller's thread; call
                    // from the main thread, because it shows the dialog.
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
                        getView().onGetVerification(s);
                    }

                    @Override
                    public void onCompleteOronError() {
                        super.onCompleteOronError();
                        getView().dismissLoadingDialog();
                    }
                });
    }

    @Override
    public void checkPwdCode(String clientcode, String verifyCode) {
        // The member id comes from LocalModle, not from the caller, and is read when the request
        // is built.
        RetrofitFactory.getInstance().checkPwdCode(clientcode, verifyCode, LocalModle.getMemberId()).subscribeOn(Schedulers.io())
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
                    protected void onHandleSuccess(BindMobileEntity bindMobileEntity) {
                        getView().onCheckPwdCode(bindMobileEntity);
                    }

                    @Override
                    public void onCompleteOronError() {
                        super.onCompleteOronError();
                        getView().dismissLoadingDialog();
                    }
                });
    }

    @Override
    public void getVerficationImage() {
        RetrofitFactory.getInstance().getVerificationImage(LocalModle.getNoSameCode()).subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                        getView().showLoadingDialog();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    // A plain Observer is used because the response is a raw ResponseBody rather
                    // than a typed entity; onSubscribe can stay empty because doOnSubscribe above
                    // has already registered the disposable.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        // Ownership of the stream passes to the view, since nothing in this
                        // presenter reads or closes the ResponseBody.
                        getView().onGetVerficationImage(responseBody.byteStream());
                    }

                    // Each end of the stream only closes the dialog; since exactly one of onError
                    // and onComplete is called, the dialog is closed once.
                    @Override
                    public void onError(Throwable e) {
                        getView().dismissLoadingDialog();
                    }

                    @Override
                    public void onComplete() {
                        getView().dismissLoadingDialog();
                    }
                });
    }

}
