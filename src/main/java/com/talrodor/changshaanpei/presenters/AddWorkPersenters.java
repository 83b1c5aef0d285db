/*
 * Uploads a work submission built as a RequestBody and reports the server's reply to the view. The
 * request runs on an I/O thread, while the loading dialog, the reply and the dismissal are handled
 * on the main thread.
 */
package com.talrodor.changshaanpei.presenters;

import com.talrodor.changshaanpei.base.mvpbase.BasePresenterImpl;
import com.talrodor.changshaanpei.contacts.AddWorkContacts;
import com.talrodor.changshaanpei.entity.AddWorkBaen;
import com.talrodor.changshaanpei.network.BaseObserver;
import com.talrodor.changshaanpei.network.RetrofitFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

public class AddWorkPersenters extends BasePresenterImpl<AddWorkContacts.v> implements AddWorkContacts.p {
    public AddWorkPersenters(AddWorkContacts.v view) {
        super(view);
    }

    @Override
    public void postWork(RequestBody param) {
        // The first subscribeOn puts the request on the I/O thread, because only the subscribeOn
        // nearest the source decides where the source runs. The second
        // subscribeOn(AndroidSchedulers.mainThread()) makes the doOnSubscribe step, and so
        // showLoadingDialog, run on the main thread.
        RetrofitFactory.getInstance().postWork(param)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        getView().showLoadingDialog();
                        addDisposable(disposable);
                    }
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<AddWorkBaen>() {
                    @Override
                    protected void onHandleSuccess(AddWorkBaen s) {
                        getView().onPostWork(s);
                    }

                    @Override
                    public void onCompleteOronError() {
                        super.onCompleteOronError();
                        getView().dismissLoadingDialog();
                    }
                });
    }
}
