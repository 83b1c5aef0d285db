/*
 * Handles a member's profile screen in three independent requests, each sent through
 * RetrofitFactory. getUserInfo loads the profile by student id and member id. postUserImgInfo
 * uploads multipart image parts and routes the returned string to one of two view callbacks by
 * type. postUserInfoOnLine submits sex, an emergency contact name and phone, and an image URL.
 * Each request is subscribed on io and opens a loading dialog as it starts. Results arrive on the
 * Android main thread, and the dialog closes on completion or error.
 */
package com.talrodor.changshaanpei.presenters;

import com.talrodor.changshaanpei.LocalModle;
import com.talrodor.changshaanpei.base.mvpbase.BasePresenterImpl;
import com.talrodor.changshaanpei.contacts.ModifyUserInfoContact;
import com.talrodor.changshaanpei.entity.ModifyUserInfoEntity;
import com.talrodor.changshaanpei.network.BaseObserver;
import com.talrodor.changshaanpei.network.RetrofitFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import okhttp3.MultipartBody;

public class ModifyUserInfoPresenter extends BasePresenterImpl<ModifyUserInfoContact.view>
        implements ModifyUserInfoContact.presenter {
    public ModifyUserInfoPresenter(ModifyUserInfoContact.view view) {
        super(view);
    }

    @Override
    public void getUserInfo(String stuId) {
        // Same request and callback as MineFragmentPresenter.getUserInfo. The member id comes from
        // LocalModle when this method runs.
        RetrofitFactory.getInstance()
                .getModifyUserInfo(stuId, LocalModle.getMemberId())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // The dialog is shown before the disposable is registered, the reverse of
                        // the order used by the other two methods.
                        getView().showLoadingDialog("");
                        addDisposable(disposable);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ModifyUserInfoEntity>() {
                    @Override
                    protected void onHandleSuccess(ModifyUserInfoEntity modifyUserInfoEntity) {
                        getView().ongetUserInfo(modifyUserInfoEntity);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        getView().dismissLoadingDialog();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        getView().dismissLoadingDialog();
                    }
                });
    }

    @Override
    public void postUserImgInfo(List<MultipartBody.Part> imgUrl, final int type) {
        RetrofitFactory.getInstance()
                .postUserImgInfo(imgUrl)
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
                    protected void onHandleSuccess(String url) {
                        // Only type 0 goes to the string callback. For example, type 0 calls
                        // onPostUserStrInfo(url), while type 1 or -1 calls onPostUserImgInfo(url).
                        if (type == 0) {
                            getView().onPostUserStrInfo(url);
                        } else {
                            getView().onPostUserImgInfo(url);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        // Dismissing on error as well as on completion keeps the dialog from
                        // staying open after a failed upload.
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
    public void postUserInfoOnLine(String sex, String urgentMan, String urgentManTel, String imgUrl) {
        // The four values go to the request unchanged, with no check for empty or null fields
        // here.
        RetrofitFactory.getInstance()
                .postUserImgInfoOnline(sex,urgentMan,urgentManTel,imgUrl)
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
                    protected void onHandleSuccess(String url) {
                        // The returned string reaches onPostUserImgInfo, the same callback an
                        // upload with a non-zero type uses, so the view cannot tell the two apart
                        // from the call alone.
                        getView().onPostUserImgInfo(url);
                    }
                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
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
