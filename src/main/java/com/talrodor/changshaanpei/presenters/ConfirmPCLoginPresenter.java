/*
 * Confirms a login code from the phone. postLoginPC sends the code, a department name and the
 * stored member id through postQRInfo on the io scheduler. A loading dialog opens on the main
 * thread at subscribe time, and the reply string is delivered to onPostLoginPC. The dialog closes
 * on either completion or error.
 */
package com.talrodor.changshaanpei.presenters;

import com.talrodor.changshaanpei.LocalModle;
import com.talrodor.changshaanpei.base.mvpbase.BasePresenterImpl;
import com.talrodor.changshaanpei.contacts.ConfirmPCLoginContact;
import com.talrodor.changshaanpei.network.BaseObserver;
import com.talrodor.changshaanpei.network.RetrofitFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class ConfirmPCLoginPresenter extends BasePresenterImpl<ConfirmPCLoginContact.view> implements ConfirmPCLoginContact.presenter {

    public ConfirmPCLoginPresenter(ConfirmPCLoginContact.view view) {
        super(view);
    }


    @Override
    public void postLoginPC(String loginCode, String deptName) {
        RetrofitFactory
                .getInstance()
                .postQRInfo(loginCode,deptName, LocalModle.getMemberId())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                        // This runs on the main thread because of the later
                        // subscribeOn(mainThread). The request itself still runs on io.
                        getView().showLoadingDialog("");
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    protected void onHandleSuccess(String s) {
                        getView().onPostLoginPC(s);
                    }

                    // Dismissing in both onError and onComplete makes sure the dialog does not
                    // stay open after a failed confirmation.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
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
