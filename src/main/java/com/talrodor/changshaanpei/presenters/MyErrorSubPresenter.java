/*
 * Fetches a MyErrorSubEntity for a student id and a subject id and hands it to the view while a
 * loading dialog is shown. The constructor creates its own MyErrorSubmodle, and getMyErrorSubInfo
 * subscribes to the Observable that model returns. The request runs on an IO thread, and results
 * and terminal events come back on the Android main thread. The dialog opens when the subscription
 * starts and closes on whichever terminal event arrives.
 */
package com.talrodor.changshaanpei.presenters;

import com.talrodor.changshaanpei.base.mvpbase.BasePresenterImpl;
import com.talrodor.changshaanpei.contacts.MyErrorSubContact;
import com.talrodor.changshaanpei.entity.MyErrorSubEntity;
import com.talrodor.changshaanpei.modles.MyErrorSubmodle;
import com.talrodor.changshaanpei.network.BaseObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class MyErrorSubPresenter extends BasePresenterImpl<MyErrorSubContact.view>implements MyErrorSubContact.presenter {
    private MyErrorSubmodle mSubmodle;

    public MyErrorSubPresenter(MyErrorSubContact.view view) {
        super(view);
        mSubmodle=new MyErrorSubmodle();
    }

    @Override
    public void getMyErrorSubInfo(String  studentId,String subjectId) {

        // subscribeOn moves only the model's request onto Schedulers.io(). The doOnSubscribe
        // callback still runs on the thread that calls this method, so the dialog is shown from
        // that thread.
        mSubmodle.getMyErrorSub(studentId,subjectId).subscribeOn(Schedulers.io()).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                addDisposable(disposable);
                getView().showLoadingDialog("");
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<MyErrorSubEntity>() {
            @Override
            protected void onHandleSuccess(MyErrorSubEntity myErrorSubEntity) {
                getView().onGetMyErrorSub(myErrorSubEntity);
            }

            @Override
            public void onComplete() {
                super.onComplete();
                // RxJava delivers at most one of onComplete or onError, so putting the dismissal
                // in both, after the super call, closes the dialog once however the request ends.
                getView().dismissLoadingDialog();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                getView().dismissLoadingDialog();
            }
        });
    }
}
