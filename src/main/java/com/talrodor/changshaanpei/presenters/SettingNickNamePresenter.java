/*
 * Updates a user's nickname and profile data by two routes that both end in onSetNickName. The
 * offline route posts multipart parts; the online route posts name, code, sex and picture strings.
 * Both run the call on the io scheduler, deliver on the Android main thread and register the
 * Disposable with the base presenter. Each keeps a loading dialog open from subscription until the
 * stream ends.
 */
package com.talrodor.changshaanpei.presenters;

import com.talrodor.changshaanpei.base.mvpbase.BasePresenterImpl;
import com.talrodor.changshaanpei.contacts.SettingNickNameContact;
import com.talrodor.changshaanpei.network.BaseObserver;
import com.talrodor.changshaanpei.network.RetrofitFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import okhttp3.MultipartBody;

public class SettingNickNamePresenter extends BasePresenterImpl<SettingNickNameContact.v> implements SettingNickNameContact.p {
    public SettingNickNamePresenter(SettingNickNameContact.v view) {
        super(view);
    }

    /**
     * The list of MultipartBody.Part objects goes to postUserImgInfo as the caller built it. This
     * method adds no parts of its own, so every field the request carries must already be in the
     * list.
     */
    @Override
    public void setNickNameOffLine(List<MultipartBody.Part> params) {
        RetrofitFactory.getInstance().postUserImgInfo(params)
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
                        getView().onSetNickName(s);
                    }

                    // The dialog is dismissed in both onError and onComplete rather than in
                    // onCompleteOronError. super is called first so the base observer still runs
                    // its own handling for each ending.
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
     * Sends the four strings by position to postUserImgInfoOnline, with pic as a string rather
     * than an uploaded file part. The reply reaches the same onSetNickName callback as the offline
     * route, so the view cannot tell which route produced it.
     */
    @Override
    public void setNickNameOnLine(String name, String code, String sex, String pic) {
        RetrofitFactory.getInstance().postUserImgInfoOnline(name,code,sex,pic)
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
                        getView().onSetNickName(s);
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
