/*
 * Builds order records through three different requests and passes every result to the same view
 * callback, onGetOrderInfo. Each request shows a loading dialog at subscription and closes it in
 * both onComplete and onError. Because the callback is shared, the view can't tell from the result
 * which method issued it, so only one of these requests should be running at a time. Requests are
 * subscribed on io and observed on the main thread.
 */
package com.talrodor.changshaanpei.presenters;

import com.talrodor.changshaanpei.base.mvpbase.BasePresenterImpl;
import com.talrodor.changshaanpei.contacts.RechangeOrderContact;
import com.talrodor.changshaanpei.entity.RechangeOrderEntity;
import com.talrodor.changshaanpei.network.BaseObserver;
import com.talrodor.changshaanpei.network.RetrofitFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class RechangePresneter extends BasePresenterImpl<RechangeOrderContact.view> implements RechangeOrderContact.presenter {

    public RechangePresneter(RechangeOrderContact.view view) {
        super(view);
    }

    @Override
    public void getOrderInfo(String type, String memberId, String memberMoney, String space, String remoteAddr) {
        // All five values are passed in the caller's order; memberId is an argument here, not read
        // from shared state.
        RetrofitFactory.getInstance().getRechangeOrder(type, memberId, memberMoney, space, remoteAddr)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    // This callback is below subscribeOn(io), so it runs on the thread that called
                    // getOrderInfo, which must be the main thread for the dialog.
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                        getView().showLoadingDialog("");
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<RechangeOrderEntity>() {
                    @Override
                    protected void onHandleSuccess(RechangeOrderEntity rechangeOrderEntity) {
                        // This is the callback that getPublicOrderInfo and continueBuy also use.
                        getView().onGetOrderInfo(rechangeOrderEntity);
                    }

                    @Override
                    public void onComplete() {
                        // A stream ends with either onComplete or onError, so with both overrides
                        // the dialog is closed on success and on failure.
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

    @Override
    public void getPublicOrderInfo(String type, String memberName, String memberMobile, String memberMoney, String orderNotes, String channel, String spbillCreateIp) {
        // The seven arguments are passed through unchanged, in the caller's order, to
        // getPublicRechangeOrder; this request sends no member id.
        RetrofitFactory.getInstance().getPublicRechangeOrder(type, memberName, memberMobile, memberMoney, orderNotes, channel, spbillCreateIp)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                        getView().showLoadingDialog("");
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<RechangeOrderEntity>() {
                    @Override
                    protected void onHandleSuccess(RechangeOrderEntity rechangeOrderEntity) {
                        // The result goes to the same callback as getOrderInfo's.
                        getView().onGetOrderInfo(rechangeOrderEntity);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        getView().dismissLoadingDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The dialog is dismissed after the base error handling.
                        super.onError(e);
                        getView().dismissLoadingDialog();
                    }
                });
    }

    @Override
    public void continueBuy(String range, String notes) {
        // Only range and notes are sent; no member or amount values are passed here.
        RetrofitFactory.getInstance().continueBuy(range,notes).subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                        getView().showLoadingDialog("");
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<RechangeOrderEntity>() {
                    @Override
                    protected void onHandleSuccess(RechangeOrderEntity rechangeOrderEntity) {
                        // Again the shared callback, so a continue-buy result reaches the view the
                        // same way as a new order.
                        getView().onGetOrderInfo(rechangeOrderEntity);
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
}
