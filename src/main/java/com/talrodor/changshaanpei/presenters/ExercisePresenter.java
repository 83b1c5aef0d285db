/*
 * Submits a RequestBody built by the caller through ExerciseModle and passes the resulting
 * ExeResultEntity to ongetSubmitResult. The request runs on the io scheduler, the result is
 * observed on the main thread, and the loading dialog is closed in onError or onComplete after
 * each super call.
 */
package com.talrodor.changshaanpei.presenters;

import com.talrodor.changshaanpei.base.mvpbase.BasePresenterImpl;
import com.talrodor.changshaanpei.contacts.ExerciseContact;
import com.talrodor.changshaanpei.entity.ExeResultEntity;
import com.talrodor.changshaanpei.modles.ExerciseModle;
import com.talrodor.changshaanpei.network.BaseObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

/**
 * 答题页
 */
public class ExercisePresenter extends BasePresenterImpl<ExerciseContact.view> implements ExerciseContact.presenter {
    public ExercisePresenter(ExerciseContact.view view) {
        super(view);
    }

    /**
     * One model instance is created with the presenter and reused by every submitExam call; as a
     * field initializer it is assigned after super(view) returns, so it is still null while the
     * base constructor runs.
     */
    private ExerciseModle mExerciseModle = new ExerciseModle();

    @Override
    public void submitExam(RequestBody requestBody) {
        mExerciseModle.submitExam(requestBody).subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    // No subscribeOn sits below this step, so it runs on the thread that calls
                    // submitExam; call that method from the main thread, since this step shows the
                    // dialog.
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                        getView().showLoadingDialog("");
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ExeResultEntity>() {
                    @Override
                    protected void onHandleSuccess(ExeResultEntity exeResultEntity) {
                        getView().ongetSubmitResult(exeResultEntity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        getView().dismissLoadingDialog();
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        getView().dismissLoadingDialog();
                    }
                });
    }
}
