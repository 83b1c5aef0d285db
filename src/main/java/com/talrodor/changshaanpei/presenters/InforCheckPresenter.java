/*
 * Handles the information-check screen: it submits changed information as a prebuilt request body,
 * confirms information for a member and loads a member's work information. Each chain runs its
 * request on the io scheduler. A second subscribeOn(mainThread), placed after doOnSubscribe, makes
 * the subscription callback run on the main thread; that callback shows the loading dialog and
 * registers the Disposable. Results arrive on the main thread, and the dialog is dismissed from
 * onCompleteOronError.
 */
package com.talrodor.changshaanpei.presenters;

import com.talrodor.changshaanpei.base.mvpbase.BasePresenterImpl;
import com.talrodor.changshaanpei.contacts.InforCheckContacts;
import com.talrodor.changshaanpei.entity.CheckBean;
import com.talrodor.changshaanpei.entity.InforCheckBean;
import com.talrodor.changshaanpei.network.BaseObserver;
import com.talrodor.changshaanpei.network.RetrofitFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

public class InforCheckPresenter extends BasePresenterImpl<InforCheckContacts.v> implements InforCheckContacts.p{
    public InforCheckPresenter(InforCheckContacts.v view) {
        super(view);
    }

    @Override
    public void getInforChange(RequestBody signMapParams) {
        // signMapParams becomes the whole body of submitChanges; nothing here builds or checks it,
        // so the caller must pass a fully prepared RequestBody.
        RetrofitFactory.getInstance().submitChanges(signMapParams)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // The dialog is shown before the Disposable is registered, and both run on
                        // the main thread because of the subscribeOn(mainThread) further down.
                        getView().showLoadingDialog();
                        addDisposable(disposable);
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<CheckBean>() {
                    @Override
                    protected void onHandleSuccess(CheckBean checkBean) {
                        getView().onInforChange(checkBean);
                    }

                    @Override
                    public void onCompleteOronError() {
                        super.onCompleteOronError();
                        getView().dismissLoadingDialog();
                    }
                });
    }

    @Override
    public void getInforValidation(String memberId) {
        // memberId goes to inforMationSure unchanged, and the String reply reaches
        // onInforValidation.
        RetrofitFactory.getInstance().inforMationSure(memberId)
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
                        getView().onInforValidation(s);
                    }

                    @Override
                    public void onCompleteOronError() {
                        super.onCompleteOronError();
                        getView().dismissLoadingDialog();
                    }
                });
    }




    @Override
    public void getInforCheckWork(String memberId) {
        // Loads the work information for memberId as an InforCheckBean, which is delivered to
        // onInforCheck.
        RetrofitFactory.getInstance().getInformationOfWork(memberId)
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
                .subscribe(new BaseObserver<InforCheckBean>() {
                    @Override
                    protected void onHandleSuccess(InforCheckBean infoCheckBean) {
                        getView().onInforCheck(infoCheckBean);
                    }

                    @Override
                    public void onCompleteOronError() {
                        super.onCompleteOronError();
                        getView().dismissLoadingDialog();
                    }
                });
    }
}
