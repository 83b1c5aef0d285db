/*
 * Fetches the safety news list for a type and passes it to the view, driving a pull-to-refresh
 * layout instead of a loading dialog. The request is subscribed on io and observed on the main
 * thread. The caller's SmartRefreshLayout is passed back to the view when the stream ends, so the
 * view can end its refresh.
 */
package com.talrodor.changshaanpei.presenters;

import com.talrodor.changshaanpei.base.mvpbase.BasePresenterImpl;
import com.talrodor.changshaanpei.contacts.SafetyConsultContract;
import com.talrodor.changshaanpei.entity.SafetyNewsEntity;
import com.talrodor.changshaanpei.network.BaseObserver;
import com.talrodor.changshaanpei.network.RetrofitFactory;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class SafetyConsultPresenter extends BasePresenterImpl<SafetyConsultContract.v> implements SafetyConsultContract.p{


    public SafetyConsultPresenter(SafetyConsultContract.v view) {
        super(view);
    }

    @Override
    public void getNewsList(String type, SmartRefreshLayout swipeRefreshLayout) {
        // type goes to getSafetyNews unchanged; each call starts a new request.
        RetrofitFactory.getInstance().getSafetyNews(type).subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // Only the disposable is registered here; no dialog or view call is made,
                        // so the refresh layout's own indicator is the only progress shown.
                        addDisposable(disposable);
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<SafetyNewsEntity>>() {
                    @Override
                    protected void onHandleSuccess(List<SafetyNewsEntity> safetyNewsEntities) {
                        // The list reaches the view unchanged, including when it is empty.
                        getView().onGetNewsList(safetyNewsEntities);
                    }
                    @Override
                    public void onCompleteOronError() {
                        super.onCompleteOronError();
                        // The refresh callback is made only here, after the base handling, so the
                        // layout's refresh ends just once per request.
                        getView().onRefreshCompleted(swipeRefreshLayout);
                    }
                });
    }
}
