/*
 * Fetches consultation messages and passes them to the view, signalling through the view's refresh
 * callback instead of a loading dialog. The SmartRefreshLayout given by the caller is passed back
 * to the view at subscription and again when the stream ends. The request is subscribed on io, and
 * both the subscribe callback and the results run on the main thread.
 */
package com.talrodor.changshaanpei.presenters;

import com.talrodor.changshaanpei.base.mvpbase.BasePresenterImpl;
import com.talrodor.changshaanpei.contacts.PublicSafetyConsultContract;
import com.talrodor.changshaanpei.entity.ConslutMsgEntity;
import com.talrodor.changshaanpei.network.BaseObserver;
import com.talrodor.changshaanpei.network.RetrofitFactory;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class PublicSafetyConsultPresenter extends BasePresenterImpl<PublicSafetyConsultContract.v> implements PublicSafetyConsultContract.p {


    public PublicSafetyConsultPresenter(PublicSafetyConsultContract.v view) {
        super(view);
    }

    @Override
    public void getNewsList(String type, SmartRefreshLayout swipeRefreshLayout) {
        // getMyConslutMsgs receives two empty strings; the type argument is not part of this
        // request.
        RetrofitFactory.getInstance().getMyConslutMsgs("", "").subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    // The later subscribeOn(mainThread) moves the subscription, and this callback
                    // with it, onto the main thread, while the subscribeOn(io) closer to the
                    // source still decides where the network call runs.
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                        // The refresh callback is made once when the request starts and again in
                        // onCompleteOronError, so the view gets the same layout twice per request.
                        getView().onRefreshCompleted(swipeRefreshLayout);
                    }
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ConslutMsgEntity>() {
                    @Override
                    protected void onHandleSuccess(ConslutMsgEntity conslutMsgEntity) {
                        // The response is a single ConslutMsgEntity, not a list, and goes to the
                        // view unchanged.
                        getView().onGetNewsList(conslutMsgEntity);
                    }

                    @Override
                    public void onCompleteOronError() {
                        super.onCompleteOronError();
                        getView().onRefreshCompleted(swipeRefreshLayout);
                    }
                });
    }
}
