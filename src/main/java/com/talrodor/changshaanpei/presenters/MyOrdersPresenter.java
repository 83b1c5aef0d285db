/*
 * Fetches a list of MyOrdersEntity records for a user id, together with the member id stored in
 * LocalModle, and passes the list to the view. The request runs on an IO thread and its results
 * arrive on the main thread. A loading dialog opens when the subscription starts and closes on
 * either completion or error.
 */
package com.talrodor.changshaanpei.presenters;

import com.talrodor.changshaanpei.LocalModle;
import com.talrodor.changshaanpei.base.mvpbase.BasePresenterImpl;
import com.talrodor.changshaanpei.contacts.MyOrdersContact;
import com.talrodor.changshaanpei.entity.MyOrdersEntity;
import com.talrodor.changshaanpei.network.BaseObserver;
import com.talrodor.changshaanpei.network.RetrofitFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class MyOrdersPresenter extends BasePresenterImpl<MyOrdersContact.view>implements MyOrdersContact.presenter {

    public MyOrdersPresenter(MyOrdersContact.view view) {
        super(view);
    }

    @Override
    public void getOrders(String uId) {
        // The second id is read from LocalModle at the moment getOrders runs, not passed in. Here
        // the dialog is shown before the Disposable is registered, which is the reverse of the
        // other presenters.
        RetrofitFactory.getInstance().getMyOrsers(uId, LocalModle.getMemberId()).subscribeOn(Schedulers.io()).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                getView().showLoadingDialog("");
                addDisposable(disposable);
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<List<MyOrdersEntity>>() {
            @Override
            protected void onHandleSuccess(List<MyOrdersEntity> myOrdersEntities) {
                getView().onGetOrders(myOrdersEntities);
            }

            @Override
            public void onComplete() {
                super.onComplete();
                getView().dismissLoadingDialog();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Only one terminal event arrives for each request, so only one of these two
                // dismissals runs.
                getView().dismissLoadingDialog();
            }
        });
    }
}
