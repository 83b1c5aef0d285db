/*
 * Loads the training category list for a dbCode and passes it to the category view. The request
 * runs on the io scheduler, a loading dialog is shown on the main thread when it is subscribed,
 * and the list is delivered to onGetClassification on the main thread before the dialog is hidden
 * at the end of the stream.
 */
package com.talrodor.changshaanpei.presenters;

import com.talrodor.changshaanpei.base.mvpbase.BasePresenterImpl;
import com.talrodor.changshaanpei.contacts.TrainCategoryContract;
import com.talrodor.changshaanpei.entity.TrainCategoryEntity;
import com.talrodor.changshaanpei.network.BaseObserver;
import com.talrodor.changshaanpei.network.RetrofitFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class TrainCategoryPresenter extends BasePresenterImpl<TrainCategoryContract.v> implements TrainCategoryContract.p {
    public TrainCategoryPresenter(TrainCategoryContract.v view) {
        super(view);
    }

    @Override
    public void getClassification(String dbCode) {
        // The dialog is shown from the main thread because of the later subscribeOn(mainThread);
        // the first subscribeOn still keeps query_classification on io.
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

                    // The base end hook runs first, then the dialog shown in doOnSubscribe is
                    // closed.
                    @Override
                    public void onCompleteOronError() {
                        super.onCompleteOronError();
                        getView().dismissLoadingDialog();
                    }
                });
    }
}
