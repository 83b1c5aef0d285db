/*
 * Submits an evaluation body through submitTeacherEvalute and tells the view when onHandleSuccess
 * runs. postTeacherChild sends the RequestBody on the io scheduler. It shows a loading dialog on
 * the main thread at subscription and hides it in onCompleteOronError.
 */
package com.talrodor.changshaanpei.presenters;

import com.talrodor.changshaanpei.base.mvpbase.BasePresenterImpl;
import com.talrodor.changshaanpei.contacts.TeacherChlidContract;
import com.talrodor.changshaanpei.entity.TeacherChildBean;
import com.talrodor.changshaanpei.network.BaseObserver;
import com.talrodor.changshaanpei.network.RetrofitFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

public class TeacherChlidPre extends BasePresenterImpl<TeacherChlidContract.v>
implements TeacherChlidContract.p{

    public TeacherChlidPre(TeacherChlidContract.v view) {
        super(view);
    }

    @Override
    public void postTeacherChild(RequestBody body) {
        RetrofitFactory.getInstance()
                .submitTeacherEvalute(body )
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
                .subscribe(new BaseObserver<TeacherChildBean>() {
                    @Override
                    protected void onHandleSuccess(TeacherChildBean loginEntity) {
                        // The returned TeacherChildBean is not forwarded; the view only learns
                        // that the call succeeded.
                        getView().onTeacherChlid();
                    }

                    @Override
                    public void onCompleteOronError() {
                        super.onCompleteOronError();
                        getView().dismissLoadingDialog();
                    }
                });
    }
}
