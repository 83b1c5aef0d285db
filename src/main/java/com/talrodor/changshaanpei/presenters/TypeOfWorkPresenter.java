/*
 * Drives class code lookup and student registration through a TypeOfWorkMoudle created in the
 * constructor, rather than calling RetrofitFactory directly. Both methods reject empty input
 * before any request, run the module's observable on the io scheduler, and show a loading dialog
 * when subscribed. They hide the dialog in both onComplete and onError, so it closes on either
 * outcome. Results reach the view on the main thread through getTrainClassCodeSuccess and
 * saveStuRegistCodeSuccess.
 */
package com.talrodor.changshaanpei.presenters;

import android.text.TextUtils;

import com.hjq.toast.ToastUtils;
import com.talrodor.changshaanpei.base.mvpbase.BasePresenterImpl;
import com.talrodor.changshaanpei.contacts.TypeOfWorkContract;
import com.talrodor.changshaanpei.entity.TrainClassCodeEntity;
import com.talrodor.changshaanpei.modles.TypeOfWorkMoudle;
import com.talrodor.changshaanpei.network.BaseObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class TypeOfWorkPresenter extends BasePresenterImpl<TypeOfWorkContract.view> implements TypeOfWorkContract.presenter {

    /**
     * One module instance per presenter, created in the constructor and never replaced, so both
     * requests go through the same object.
     */
    private TypeOfWorkMoudle typeOfWorkMoudle;

    public TypeOfWorkPresenter(TypeOfWorkContract.view view) {
        super(view);
        typeOfWorkMoudle = new TypeOfWorkMoudle();
    }

    /**
     * A null or empty subjectName shows a toast prompt and returns, so nothing is requested and no
     * dialog is shown.
     */
    @Override
    public void getTrainClassCode(String subjectName) {
        if (TextUtils.isEmpty(subjectName)) {
            ToastUtils.show("请选择班级");
            return;
        }
        typeOfWorkMoudle.getTrainClassCode(subjectName)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                        getView().showLoadingDialog("");
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<TrainClassCodeEntity>>() {
                    @Override
                    protected void onHandleSuccess(List<TrainClassCodeEntity> list) {
                        // The list is passed on as the module's observable delivered it.
                        getView().getTrainClassCodeSuccess(list);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        getView().dismissLoadingDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        getView().dismissLoadingDialog();
                    }
                });
    }

    /**
     * Only realname is checked. An empty realname returns silently with no toast and no callback,
     * while empty idcard, phone, majorCode or classNo values are still sent.
     */
    @Override
    public void saveStuRegistCode(String realname, String idcard, String phone, String majorCode, String classNo) {

        if (TextUtils.isEmpty(realname)) {
            return;
        }
        typeOfWorkMoudle.saveStuRegistCode(realname, idcard, phone, majorCode, classNo)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                        // No main-thread subscribeOn follows doOnSubscribe, so this dialog call
                        // runs on whatever thread called saveStuRegistCode.
                        getView().showLoadingDialog("");
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    protected void onHandleSuccess(String s) {
                        getView().saveStuRegistCodeSuccess(s);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        getView().dismissLoadingDialog();
                    }

                    // Closing the dialog here as well as in onComplete keeps a failed registration
                    // from leaving the dialog on screen.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        getView().dismissLoadingDialog();
                    }
                });
    }
}
