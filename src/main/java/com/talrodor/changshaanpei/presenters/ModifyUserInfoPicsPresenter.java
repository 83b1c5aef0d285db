/*
 * Uploads a list of multipart image parts through RetrofitFactory and returns the resulting string
 * to the view, together with the caller's request code. The upload runs on the io scheduler and
 * shows a loading message as it starts. The result is reported on the Android main thread, and the
 * dialog closes on completion or error.
 */
package com.talrodor.changshaanpei.presenters;

import com.talrodor.changshaanpei.base.mvpbase.BasePresenterImpl;
import com.talrodor.changshaanpei.contacts.ModifyUserInfoPicsContact;
import com.talrodor.changshaanpei.network.BaseObserver;
import com.talrodor.changshaanpei.network.RetrofitFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import okhttp3.MultipartBody;

public class ModifyUserInfoPicsPresenter extends BasePresenterImpl<ModifyUserInfoPicsContact.view>
        implements ModifyUserInfoPicsContact.presenter {
    public ModifyUserInfoPicsPresenter(ModifyUserInfoPicsContact.view view) {
        super(view);
    }
    @Override
    public void postUserImgInfo(List<MultipartBody.Part> imgUrl, final int requestcode) {
        RetrofitFactory.getInstance()
                .postUserImgInfo(imgUrl)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                        // Unlike the other presenters here, this one passes its own loading text
                        // to the dialog.
                        getView().showLoadingDialog("上传中...");
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    protected void onHandleSuccess(String url) {
                        // The dialog is not closed here; onComplete or onError below closes it.
                        getView().onPostUserImgInfo(url,requestcode );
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
