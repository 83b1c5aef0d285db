/*
 * Sends a bindWxByCode request and reports its String result to the view. unBindWx passes all six
 * arguments straight through. The request runs on the io scheduler and the reply is observed on
 * the main thread. A loading dialog is shown at subscription and hidden in onCompleteOronError.
 */
package com.talrodor.changshaanpei.presenters;

import com.talrodor.changshaanpei.base.mvpbase.BasePresenterImpl;
import com.talrodor.changshaanpei.contacts.SocialAccountsContract;
import com.talrodor.changshaanpei.network.BaseObserver;
import com.talrodor.changshaanpei.network.RetrofitFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class SocialAccountsPresenter extends BasePresenterImpl<SocialAccountsContract.v>
implements SocialAccountsContract.p {

    public SocialAccountsPresenter(SocialAccountsContract.v view) {
        super(view);
    }

    @Override
    public void unBindWx(String appId, final String code, final String openId, Integer i, String nick, String mImage) {
        RetrofitFactory.getInstance().bindWxByCode(appId, code, openId, i, nick, mImage)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // Here the dialog is shown before addDisposable, the reverse of the other
                        // presenters. The same subscription is registered either way.
                        getView().showLoadingDialog();
                        addDisposable(disposable);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    protected void onHandleSuccess(String msg) {
                        getView().onUnbindWx(msg);
                    }

                    @Override
                    public void onCompleteOronError() {
                        super.onCompleteOronError();
                        getView().dismissLoadingDialog();
                    }
                });
    }
}
