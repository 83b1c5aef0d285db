/*
 * Loads a list of RechangeTypeEntity items and submits a new record through RetrofitFactory, then
 * passes each result to the view. Both requests run the network call on the io scheduler and
 * deliver results on the Android main thread. Each also registers its subscription with the base
 * presenter via addDisposable and wraps the call in the view's loading dialog. The list request
 * reads the member id from LocalModle when it is called; it is not passed in.
 */
package com.talrodor.changshaanpei.presenters;

import com.talrodor.changshaanpei.LocalModle;
import com.talrodor.changshaanpei.base.mvpbase.BasePresenterImpl;
import com.talrodor.changshaanpei.contacts.SelecRechangeContact;
import com.talrodor.changshaanpei.entity.RechangeTypeEntity;
import com.talrodor.changshaanpei.network.BaseObserver;
import com.talrodor.changshaanpei.network.RetrofitFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class SelecRechangePresneter extends BasePresenterImpl<SelecRechangeContact.view> implements SelecRechangeContact.presneter {
    public SelecRechangePresneter(SelecRechangeContact.view view) {
        super(view);
    }

    /**
     * The list request pairs the given code with LocalModle.getMemberId(). On success the whole
     * list goes to onGetRechangeList. Both onComplete and onError dismiss the dialog, so it closes
     * however the stream ends.
     */
    @Override
    public void getRechangeList(String code) {
        RetrofitFactory.getInstance().getRechangeList(code, LocalModle.getMemberId())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // Registering the Disposable lets the base presenter cancel the request.
                        // No subscribeOn follows this operator, so the callback runs on the thread
                        // that calls getRechangeList, and the dialog is shown on that thread.
                        addDisposable(disposable);
                        getView().showLoadingDialog("");
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<RechangeTypeEntity>>() {
                    @Override
                    protected void onHandleSuccess(List<RechangeTypeEntity> changeTypeEntity) {
                        getView().onGetRechangeList(changeTypeEntity);
                    }

                    @Override
                    public void onComplete() {
                        // super is called first so the base observer's own completion handling
                        // still runs before the dialog closes.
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
     * Sends the eight form fields to newChangeExam in the order received, with Sex as an int.
     * Dismissal here depends on the base observer calling onCompleteOronError, not on separate
     * onComplete and onError overrides.
     */
    @Override
    public void newRecharge(String ClassId, String Name, int Sex, String CertiNumber, String password, String address, String date, String remark) {
        RetrofitFactory.getInstance().newChangeExam(ClassId, Name, Sex, CertiNumber, password, address, date, remark)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                        getView().showLoadingDialog("");
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>() {

                    @Override
                    protected void onHandleSuccess(String s) {
                        getView().onnewRecharge(s);
                    }

                    @Override
                    public void onCompleteOronError() {
                        super.onCompleteOronError();
                        getView().dismissLoadingDialog();
                    }
                });
    }
}
