/*
 * Loads the invoice list for a user id through RetrofitFactory and delivers it to the
 * InvocieInfoContacts view. The request runs on the io scheduler, and the view shows a loading
 * dialog while it is in flight. Results and the dialog's dismissal arrive on the Android main
 * thread.
 */
package com.talrodor.changshaanpei.presenters;

import com.talrodor.changshaanpei.base.mvpbase.BasePresenterImpl;
import com.talrodor.changshaanpei.contacts.InvocieInfoContacts;
import com.talrodor.changshaanpei.entity.InvoiceEntity;
import com.talrodor.changshaanpei.network.BaseObserver;
import com.talrodor.changshaanpei.network.RetrofitFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class InvocieInforPresenter extends BasePresenterImpl<InvocieInfoContacts.v> implements InvocieInfoContacts.p {
    /**
     * 构造方法,添加View
     *
     * @param view
     */
    public InvocieInforPresenter(InvocieInfoContacts.v view) {
        super(view);
    }

    @Override
    public void getInvoice(String uid) {
        // The first subscribeOn, nearest the source, picks io for the network call; the later
        // subscribeOn(mainThread) only decides where doOnSubscribe runs, so the dialog is shown on
        // the main thread.
        RetrofitFactory.getInstance().invoiceList(uid)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                        getView().showLoadingDialog();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<InvoiceEntity>>() {
                    @Override
                    protected void onHandleSuccess(List<InvoiceEntity> invoiceEntities) {
                        getView().onInforMation(invoiceEntities);
                    }

                    @Override
                    public void onCompleteOronError() {
                        // The base hook runs first, then the dialog shown at subscribe time is
                        // hidden.
                        super.onCompleteOronError();
                        getView().dismissLoadingDialog();
                    }
                });

    }
}
