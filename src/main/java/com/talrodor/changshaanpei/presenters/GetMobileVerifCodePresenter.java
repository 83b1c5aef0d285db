/*
 * Presenter for the mobile verification flow, with two independent requests. One asks the server
 * to send a code to a phone number and passes back the String reply. The other downloads an image
 * and streams its bytes to the view. Both send the same LocalModle.getNoSameCode() value, so they
 * stay tied to the same stored value. Both show the loading dialog while running.
 */
package com.talrodor.changshaanpei.presenters;

import com.talrodor.changshaanpei.LocalModle;
import com.talrodor.changshaanpei.base.mvpbase.BasePresenterImpl;
import com.talrodor.changshaanpei.contacts.GetMobileVerifCodeContact;
import com.talrodor.changshaanpei.entity.BaseEntity;
import com.talrodor.changshaanpei.network.BaseObserver;
import com.talrodor.changshaanpei.network.RetrofitFactory;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import okhttp3.ResponseBody;

public class GetMobileVerifCodePresenter extends BasePresenterImpl<GetMobileVerifCodeContact.v> implements GetMobileVerifCodeContact.p {
    public GetMobileVerifCodePresenter(GetMobileVerifCodeContact.v baseView) {
        super(baseView);
    }

//请求手机验证码
    @Override
    public void getMobileCode(String mobile, String classification,int codeType) {
        // classification and codeType are passed through unchanged, alongside the stored value
        // from LocalModle.getNoSameCode().
        Observable<BaseEntity<String>> mobileCode = RetrofitFactory.getInstance().getIdentifyCode(mobile, LocalModle.getNoSameCode(),classification,codeType);
        mobileCode.subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                        // This calls the showLoadingDialog overload that takes a String, with an
                        // empty text. The subscribeOn(mainThread) after it runs this on the main
                        // thread.
                        getView().showLoadingDialog("");
                    }
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    protected void onHandleSuccess(String s) {
                        getView().onGetMobileCode(s);
                    }

                    @Override
                    public void onCompleteOronError() {
                        super.onCompleteOronError();
                        getView().dismissLoadingDialog();
                    }
                });
    }

//验证码显示
    @Override
    public void getVerficationImage() {
        // The reply is a raw ResponseBody, not a BaseEntity, so a plain Observer is used instead
        // of BaseObserver.
        Observable<ResponseBody> verificationImage = RetrofitFactory.getInstance().getVerificationImage(LocalModle.getNoSameCode());
        verificationImage.subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                        getView().showLoadingDialog();
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    // Left empty because the Disposable was already handed to addDisposable in
                    // doOnSubscribe.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        // The view gets the body's byteStream, which reads from the live response,
                        // so the view must consume it inside this call chain.
                        getView().onGetVerficationImage(responseBody.byteStream());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Both onError and onComplete close the dialog, so it is dismissed
                        // whichever way the stream ends; the error itself is not passed to the
                        // view.
                        getView().dismissLoadingDialog();
                    }

                    @Override
                    public void onComplete() {
                        getView().dismissLoadingDialog();
                    }
                });
    }
}
