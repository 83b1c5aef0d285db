/*
 * Submits the second settling-in step. postData passes three strings to the same adminAuth
 * endpoint the first step uses and hands the EnterpriseAuthEntity back to the view. The request
 * runs on the io scheduler, and the subscription is registered with addDisposable while a loading
 * dialog is shown on the main thread. Both the success handler and the error handler hide the
 * dialog after notifying the view.
 */
package com.talrodor.changshaanpei.presenters;

import com.talrodor.changshaanpei.base.mvpbase.BasePresenterImpl;
import com.talrodor.changshaanpei.contacts.SettledInStep2Contract;
import com.talrodor.changshaanpei.entity.EnterpriseAuthEntity;
import com.talrodor.changshaanpei.network.BaseObserver;
import com.talrodor.changshaanpei.network.RetrofitFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class SettledInStep2Presenter extends BasePresenterImpl<SettledInStep2Contract.v>
implements SettledInStep2Contract.p{

    public SettledInStep2Presenter(SettledInStep2Contract.v view) {
        super(view);
    }

    @Override
    public void postData(String zgh, String absz, String zzmc) {
        RetrofitFactory.getInstance()
                .adminAuth(zgh,absz,zzmc)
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
                .subscribe(new BaseObserver<EnterpriseAuthEntity>() {
                    @Override
                    protected void onHandleSuccess(final EnterpriseAuthEntity enterpriseAuthEntity){
                        getView().onPostData(enterpriseAuthEntity);
                        getView().dismissLoadingDialog();
                    }

                    @Override
                    public void onHandleError(String msg) {
                        // The view learns of the failure only through onPostDataFailed. The
                        // message itself goes to the base observer alone.
                        super.onHandleError(msg);
                        getView().onPostDataFailed();
                        getView().dismissLoadingDialog();

                    }
                });
    }
}
