/*
 * Drives an InvoicingContacts view with three requests: loading an existing invoice's detail,
 * submitting a new invoice request, and fetching the user's tax number. Each goes through
 * RetrofitFactory on the io scheduler, with results on the main thread. The first two show a
 * loading dialog at subscribe time and hide it from BaseObserver end hooks, while the tax-number
 * lookup runs without any dialog. postInvoice picks the request fields from kind and mode before
 * anything is sent.
 */
package com.talrodor.changshaanpei.presenters;

import com.talrodor.changshaanpei.base.mvpbase.BasePresenterImpl;
import com.talrodor.changshaanpei.contacts.InvoicingContacts;
import com.talrodor.changshaanpei.entity.BaseEntity;
import com.talrodor.changshaanpei.entity.InvoiceEntity;
import com.talrodor.changshaanpei.entity.InvoiceInfoEntity;
import com.talrodor.changshaanpei.entity.TaxNoEntity;
import com.talrodor.changshaanpei.network.BaseObserver;
import com.talrodor.changshaanpei.network.RetrofitFactory;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class InvoicingPresenter extends BasePresenterImpl<InvoicingContacts.v> implements InvoicingContacts.p {
    /**
     * 构造方法,添加View
     *
     * @param view
     */
    public InvoicingPresenter(InvoicingContacts.v view) {
        super(view);
    }

    @Override
    public void getInvoiceInfo(String ticketIndetify, String invoiceId) {
        // This is the same invoice-detail request as the child invoice screen: success reaches
        // onGetInvoiceInfo, and here the dialog is hidden only from onCompleteOronError.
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
                });

    }

    /**
     * //请求参数	是否必须	其他	描述
     * uid		是			用户ID
     * ticketIdentify	是			发票ID
     * orderId		是			订单ID
     * kind		是			普票：0    专票：1
     * mode		是			纸质：0    电子：1
     * title		是			抬头
     * idNo（税号）			当为专票时必传此参数
     * address		是			当为专票时必传此参数
     * mobile（电话）		是			当为专票时必传此参数
     * bank（银行）			当为专票时必传此参数
     * bankAccount
     * （账户号码）		是			当为专票时必传此参数
     */
    @Override
    public void postInvoice(int kind, int mode, InvoiceEntity invoiceEntity, String uid, String orderId, String topTitle, String taxNo, String address, String mobile,
                            String bank, String bankAccount, String email) {
        // Stays null unless kind and mode match one of the three branches below; for example, kind
        // 0 with mode 2, or kind 2, sends nothing and the view gets no callback.
        Observable<BaseEntity<String>> observable = null;
        // Any branch taken reads invoiceEntity.feeId, so invoiceEntity must be non-null whenever a
        // request is built.
        if (kind == 0) {//普通发票
            // Paper plain invoice: sends kind "0" and mode "0" with the title and email only; the
            // tax number and all special-invoice fields go as empty strings.
            if (mode == 0) {//纸质
                observable = RetrofitFactory.getInstance()
                        .postInvoicing(uid, invoiceEntity.feeId, orderId, "0", String.valueOf(mode), topTitle, "", "", "", "", "", email);
            } else if (1 == mode) {//电子
                observable = RetrofitFactory.getInstance()
                        .postInvoicing(uid, invoiceEntity.feeId, orderId, "0", String.valueOf(mode), topTitle, taxNo, "", "", "", "", email);
            }
        } else if (1 == kind) {//专用发票
            observable = RetrofitFactory.getInstance()
                    .postInvoicing(uid, invoiceEntity.feeId, orderId, "1", "", topTitle, taxNo, address, mobile, bank, bankAccount, email);
        }
        if (observable != null) {
            observable.subscribeOn(Schedulers.io())
                    .doOnSubscribe(new Consumer<Disposable>() {
                        @Override
                        public void accept(Disposable disposable) throws Exception {
                            addDisposable(disposable);
                            getView().showLoadingDialog();
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<String>() {
                        @Override
                        protected void onHandleSuccess(String invoiceInfoEntity) {
                            getView().showLoadingDialog();
                            getView().onPostInvoice(invoiceInfoEntity);
                        }

                        @Override
                        public void onComplete() {
                            super.onComplete();
                            getView().dismissLoadingDialog();
                        }

                        @Override
                        public void onCompleteOronError() {
                            super.onCompleteOronError();
                            getView().dismissLoadingDialog();
                        }
                    });

        }
    }

    /**
     * Looks up the tax number by uid through the single-argument getInvoiceInfo; only the
     * disposable is registered, no dialog is shown, and only success is routed to onGetTaxNo.
     */
    @Override
    public void getTaxNo(String uid) {
        RetrofitFactory.getInstance().getInvoiceInfo(uid)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<TaxNoEntity>() {
                    @Override
                    protected void onHandleSuccess(TaxNoEntity taxNoEntity) {
                        getView().onGetTaxNo(taxNoEntity);
                    }
                });
    }
}
