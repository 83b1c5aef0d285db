/*
 * Fetches a list of FaceClassEntity for one id and passes it to onGetFaceClass. The request runs
 * on the io scheduler and its result is observed on the main thread, and onCompleteOronError calls
 * super and then closes the loading dialog.
 */
package com.talrodor.changshaanpei.presenters;

import com.talrodor.changshaanpei.base.mvpbase.BasePresenterImpl;
import com.talrodor.changshaanpei.contacts.FaceClassTableContact;
import com.talrodor.changshaanpei.entity.FaceClassEntity;
import com.talrodor.changshaanpei.network.BaseObserver;
import com.talrodor.changshaanpei.network.RetrofitFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class FaceClassPresenter extends BasePresenterImpl<FaceClassTableContact.view> implements FaceClassTableContact.presenter {
    public FaceClassPresenter(FaceClassTableContact.view view) {
        super(view);
    }

    @Override
    public void getFaceClass(String id) {
        RetrofitFactory.getInstance().getFaceClass(id).subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    // With only the io subscribeOn above it, this callback runs on the thread that
                    // calls getFaceClass, so the dialog is shown from the caller's thread; calling
                    // from the main thread keeps that on the UI thread.
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                        addDisposable(disposable);
                        getView().showLoadingDialog();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<FaceClassEntity>>() {
                    @Override
                    protected void onHandleSuccess(List<FaceClassEntity> faceClassEntities) {
                        getView().onGetFaceClass(faceClassEntities);
                    }

                    @Override
                    public void onCompleteOronError() {
                        super.onCompleteOronError();
                        getView().dismissLoadingDialog();
                    }
                });
    }
}
