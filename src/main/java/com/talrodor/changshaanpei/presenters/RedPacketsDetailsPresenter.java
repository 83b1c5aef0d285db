/*
 * Fetches a list of red packet details for a member id and passes it to the view, with a loading
 * dialog shown while the request runs. The prizeChange request is subscribed on io. The later
 * subscribeOn(mainThread) moves the subscribe callback onto the main thread, and results are
 * observed there too. The disposable is handed to the base presenter when the request starts.
 */
package com.talrodor.changshaanpei.presenters;

import com.talrodor.changshaanpei.base.mvpbase.BasePresenterImpl;
import com.talrodor.changshaanpei.contacts.RedPacketsDetailsContract;
import com.talrodor.changshaanpei.entity.RedPacketsDetailEntity;
import com.talrodor.changshaanpei.network.BaseObserver;
import com.talrodor.changshaanpei.network.RetrofitFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class RedPacketsDetailsPresenter extends BasePresenterImpl<RedPacketsDetailsContract.v> implements RedPacketsDetailsContract.p{


    public RedPacketsDetailsPresenter(RedPacketsDetailsContract.v view) {
        super(view);
    }

    @Override
    public void getData(String memberId) {

        // memberId comes from the caller; this presenter does not read LocalModle.
        RetrofitFactory.getInstance().prizeChange(memberId).subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    // Because a subscribeOn(mainThread) follows this step, the callback runs on
                    // the main thread even if getData is called from another thread; the network
                    // work stays on io.
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                        getView().showLoadingDialog();
                    }
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<RedPacketsDetailEntity>>() {
                    @Override
                    protected void onHandleSuccess(List<RedPacketsDetailEntity> redPacketsDetailEntities) {

                        // The list is passed whole; an empty list reaches the view unchanged.
                        getView().onGetData(redPacketsDetailEntities);
                    }
                    @Override
                    public void onCompleteOronError() {
                        // The base handling runs first, then the dialog shown at subscription is
                        // closed.
                        super.onCompleteOronError();
                        getView().dismissLoadingDialog();
                    }
                });
    }
}
