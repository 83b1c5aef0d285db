/*
 * Requests a user's invoice history by uid and hands the list to the InvoiceinforHistoryContacts
 * view through onHistory. Work runs on the io scheduler and callbacks run on the main thread. A
 * loading dialog is shown when the subscription starts and hidden when the BaseObserver end hooks
 * fire.
 */
package com.talrodor.changshaanpei.presenters;

import com.talrodor.changshaanpei.base.mvpbase.BasePresenterImpl;
import com.talrodor.changshaanpei.contacts.InvoiceinforHistoryContacts;
import com.talrodor.changshaanpei.entity.InvoiceEntity;
import com.talrodor.changshaanpei.network.BaseObserver;
import com.talrodor.changshaanpei.network.RetrofitFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class InvoiceInForHistoryPresenter extends BasePresenterImpl<InvoiceinforHistoryContacts.v> implements InvoiceinforHistoryContacts.p {
    /**
     * 构造方法,添加View
     *
     * @param view
     */
    public InvoiceInForHistoryPresenter(InvoiceinforHistoryContacts.v view) {
        super(view);
    }

    @Override
    public void getHistoryData(String uid) {
        RetrofitFactory.getInstance().getHistoryInvoiceList(uid)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // The dialog is shown before the disposable is registered, the reverse of
                        // the sibling presenters; with no later subscribeOn, this runs on the
                        // caller's thread.
                        getView().showLoadingDialog();
                        addDisposable(disposable);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<InvoiceEntity>>() {
                    @Override
                    protected void onHandleSuccess(List<InvoiceEntity> invoiceEntities) {
                        getView().onHistory(invoiceEntities);
                    }

                    @Override
                    public void onCompleteOronError() {
                        super.onCompleteOronError();
                        getView().dismissLoadingDialog();
                    }

                    // Hides the dialog after the base onComplete, in addition to the dismissal in
                    // onCompleteOronError.
                    @Override
                    public void onComplete() {
                        super.onComplete();
                        getView().dismissLoadingDialog();
                    }
                });
    }
}
