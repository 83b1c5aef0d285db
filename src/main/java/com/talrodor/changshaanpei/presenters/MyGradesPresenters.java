/*
 * Requests a list of GradeEntity records for one id through the shared RetrofitFactory instance
 * and passes that list to the view. The call runs on an IO thread and its results arrive on the
 * Android main thread. A loading dialog opens when the subscription starts, and the observer's
 * completion hooks close it again. There is no model object in between: the presenter builds the
 * Rx chain straight from the Retrofit service.
 */
package com.talrodor.changshaanpei.presenters;

import com.talrodor.changshaanpei.base.mvpbase.BasePresenterImpl;
import com.talrodor.changshaanpei.contacts.MyGradesContacts;
import com.talrodor.changshaanpei.entity.GradeEntity;
import com.talrodor.changshaanpei.network.BaseObserver;
import com.talrodor.changshaanpei.network.RetrofitFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class MyGradesPresenters extends BasePresenterImpl<MyGradesContacts.v> implements MyGradesContacts.p{
    public MyGradesPresenters(MyGradesContacts.v myGradesView) {
        super(myGradesView);
    }

    @Override
    public void getMyGrades(String id) {
        // The id goes to getMyGrades unchanged, and the whole chain is built and subscribed on
        // each call. Calling this twice therefore starts two requests, and each one registers its
        // own Disposable.
        RetrofitFactory.getInstance().getMyGrades(id)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                        getView().showLoadingDialog();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<GradeEntity>>() {
                    @Override
                    protected void onHandleSuccess(List<GradeEntity> gradeEntities) {
                        getView().onMyGrades(gradeEntities);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        getView().dismissLoadingDialog();
                    }

                    // Both onComplete and this BaseObserver hook call dismissLoadingDialog, each
                    // after its super call. onError is not overridden in this class, so on failure
                    // the only dismissal here is the one in onCompleteOronError.
                    @Override
                    public void onCompleteOronError() {
                        super.onCompleteOronError();
                        getView().dismissLoadingDialog();
                    }
                });
    }
}
