/*
 * Fetches one invoice's detail by ticket identity and invoice id and passes the InvoiceInfoEntity
 * to the InvoiceChlidContace view. The call runs on io and results are observed on the main
 * thread. A loading dialog brackets the request: it is shown at subscribe time and hidden from the
 * BaseObserver end hooks.
 */
package com.talrodor.changshaanpei.presenters;

import com.talrodor.changshaanpei.base.mvpbase.BasePresenterImpl;
import com.talrodor.changshaanpei.contacts.InvoiceChlidContace;
import com.talrodor.changshaanpei.entity.InvoiceInfoEntity;
import com.talrodor.changshaanpei.network.BaseObserver;
import com.talrodor.changshaanpei.network.RetrofitFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class InvoiceChlidPresenter extends BasePresenterImpl<InvoiceChlidContace.v> implements InvoiceChlidContace.p {
    /**
     * 构造方法,添加View
     *
     * @param view
     */
    public InvoiceChlidPresenter(InvoiceChlidContace.v view) {
        super(view);
    }

    @Override
    public void getInvoiceInfo(String ticketIndetify, String invoiceId) {
        // No subscribeOn follows doOnSubscribe here, so showLoadingDialog runs on the thread that
        // calls getInvoiceInfo.
        RetrofitFactory.getInstance().getInvoiceInfo(ticketIndetify, invoiceId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                        getView().showLoadingDialog();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<InvoiceInfoEntity>() {
                    @Override
                    protected void onHandleSuccess(InvoiceInfoEntity invoiceInfoEntity) {
                        getView().onGetInvoiceInfo(invoiceInfoEntity);
                    }

                    @Override
                    public void onCompleteOronError() {
                        super.onCompleteOronError();
                        getView().dismissLoadingDialog();
                    }

                    // Also dismisses after the base onComplete, so the dialog is hidden from this
                    // end path as well as from onCompleteOronError.
                    @Override
                    public void onComplete() {
                        super.onComplete();
                        getView().dismissLoadingDialog();
                    }
                });
    }
}
