/*
 * Fetches the course list for one category and passes it to the view, showing a loading dialog
 * while the request runs. The network call is subscribed on the RxJava io scheduler and results
 * come back on the Android main thread. The subscription is registered with the base presenter as
 * soon as it starts, and the dialog is closed when the stream ends.
 */
package com.talrodor.changshaanpei.presenters;

import com.talrodor.changshaanpei.base.mvpbase.BasePresenterImpl;
import com.talrodor.changshaanpei.contacts.PracticalOperationContact;
import com.talrodor.changshaanpei.entity.PublicCourseEntity;
import com.talrodor.changshaanpei.network.BaseObserver;
import com.talrodor.changshaanpei.network.RetrofitFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class PracticalOperationPresenter extends BasePresenterImpl<PracticalOperationContact.v> implements PracticalOperationContact.p {


    public PracticalOperationPresenter(PracticalOperationContact.v view) {
        super(view);
    }

    @Override
    public void getVideoList(String category) {
        // Each call builds and subscribes a new request, so calling this twice runs two requests,
        // and each one shows and dismisses its own dialog.
        RetrofitFactory.getInstance().getOperationCourse(category)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    // doOnSubscribe sits below subscribeOn(io), so this callback runs
                    // synchronously on the thread that called getVideoList; the dialog call here
                    // needs that caller to be on the main thread.
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                        getView().showLoadingDialog("");
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<PublicCourseEntity>>() {
                    @Override
                    protected void onHandleSuccess(List<PublicCourseEntity> list) {
                        // Runs on the main thread because of observeOn, so the view can update
                        // widgets from the list directly.
                        getView().onGetVideoList(list);
                    }

                    @Override
                    public void onCompleteOronError() {
                        // The base implementation runs first, then the dialog opened at subscribe
                        // time is closed.
                        super.onCompleteOronError();
                        getView().dismissLoadingDialog();
                    }
                });
    }
}
