/*
 * Fetches the training category list for a dbCode and hands it to the item view. getClassification
 * runs query_classification on the io scheduler, shows a loading dialog on the main thread when
 * subscribed, delivers the list to onGetClassification on the main thread and hides the dialog
 * once the stream ends.
 */
package com.talrodor.changshaanpei.presenters;

import com.talrodor.changshaanpei.base.mvpbase.BasePresenterImpl;
import com.talrodor.changshaanpei.contacts.TrainCategoryItemContract;
import com.talrodor.changshaanpei.entity.TrainCategoryEntity;
import com.talrodor.changshaanpei.network.BaseObserver;
import com.talrodor.changshaanpei.network.RetrofitFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class TrainCategoryItemPresenter extends BasePresenterImpl<TrainCategoryItemContract.v> implements TrainCategoryItemContract.p {

    public TrainCategoryItemPresenter(TrainCategoryItemContract.v view) {
        super(view);
    }

    @Override
    public void getClassification(String dbCode) {
        // The second subscribeOn(mainThread) keeps the doOnSubscribe callback, and so the dialog
        // call, on the main thread, while the request itself still runs on io because the first
        // subscribeOn wins for the source.
        RetrofitFactory.getInstance()
                .query_classification(dbCode)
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
                .subscribe(new BaseObserver<List<TrainCategoryEntity>>() {
                    @Override
                    protected void onHandleSuccess(List<TrainCategoryEntity> list) {
                        getView().onGetClassification(list);
                    }

                    // super runs before the dialog is hidden, so the base observer's own end
                    // handling happens first.
                    @Override
                    public void onCompleteOronError() {
                        super.onCompleteOronError();
                        getView().dismissLoadingDialog();
                    }
                });
    }
}
