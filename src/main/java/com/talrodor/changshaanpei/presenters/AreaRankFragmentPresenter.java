/*
 * Loads two ranking lists, one from findByAreaRanks and one from findByDeptRanks, and hands each
 * to its own view callback. Both methods share one shape: the request runs on an I/O thread, a
 * loading dialog is shown at subscription, results arrive on the main thread, and the dialog is
 * dismissed in onCompleteOronError. Both endpoints yield List<AreaRankEntity>, so the view
 * receives the same entity type for either ranking.
 */
package com.talrodor.changshaanpei.presenters;

import com.talrodor.changshaanpei.base.mvpbase.BasePresenterImpl;
import com.talrodor.changshaanpei.contacts.AreaRankFragmentContract;
import com.talrodor.changshaanpei.entity.AreaRankEntity;
import com.talrodor.changshaanpei.network.BaseObserver;
import com.talrodor.changshaanpei.network.RetrofitFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * 类别:P层
 */

public class AreaRankFragmentPresenter extends BasePresenterImpl<AreaRankFragmentContract.v> implements AreaRankFragmentContract.p {

    public AreaRankFragmentPresenter(AreaRankFragmentContract.v view) {
        super(view);
    }

    @Override
    public void getAreaRank(Integer releseType, String type) {
        // releseType is a boxed Integer, so it may be null here, and it is forwarded to the
        // endpoint without a check.
        RetrofitFactory.getInstance().findByAreaRanks(releseType, type)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                        getView().showLoadingDialog("");
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<AreaRankEntity>>() {
                    @Override
                    protected void onHandleSuccess(List<AreaRankEntity> s) {
                        // Area results go only to onGetAreaRank, which keeps the two rankings
                        // apart in the view.
                        getView().onGetAreaRank(s);
                    }

                    @Override
                    public void onCompleteOronError() {
                        super.onCompleteOronError();
                        getView().dismissLoadingDialog();
                    }
                });
    }

    @Override
    public void getIndusRank(Integer releseType, String type) {
        // Same steps as getAreaRank, but against findByDeptRanks, with results delivered to
        // onGetIndusRank. A change to one pipeline needs mirroring in the other to keep them
        // alike.
        RetrofitFactory.getInstance().findByDeptRanks(releseType, type)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                        getView().showLoadingDialog("");
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<AreaRankEntity>>() {
                    @Override
                    protected void onHandleSuccess(List<AreaRankEntity> s) {
                        getView().onGetIndusRank(s);
                    }

                    @Override
                    public void onCompleteOronError() {
                        super.onCompleteOronError();
                        // super runs before the dismissal, so BaseObserver's handling of this hook
                        // is kept.
                        getView().dismissLoadingDialog();
                    }
                });
    }
}
