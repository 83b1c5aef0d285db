/*
 * Backs an exam-related screen with four network actions: reading a code type for a class, binding
 * a card online, registering for an exam activity and changing an exam. Each follows the same
 * chain. The network call runs on the io scheduler, the Disposable is registered with the base
 * presenter, a loading dialog opens on subscribe, and results are observed on the Android main
 * thread and handed to a view callback. They differ in failure handling: card binding and exam
 * registration report failures to their own view callbacks, while changeExam only closes the
 * dialog.
 */
package com.talrodor.changshaanpei.presenters;

import com.talrodor.changshaanpei.base.mvpbase.BasePresenterImpl;
import com.talrodor.changshaanpei.contacts.SelectedExamTypeContacts;
import com.talrodor.changshaanpei.entity.ExamCodeTypeEntity;
import com.talrodor.changshaanpei.network.BaseObserver;
import com.talrodor.changshaanpei.network.RetrofitFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class SelectedExamTypePresenter extends BasePresenterImpl<SelectedExamTypeContacts.v> implements SelectedExamTypeContacts.p {

    public SelectedExamTypePresenter(SelectedExamTypeContacts.v view2) {
        super(view2);
    }

    /**
     * Passes classId straight to getCodeType and forwards the single ExamCodeTypeEntity to
     * onGetCodeType. There is no error override, so failures are left to the base observer and the
     * dialog depends on onCompleteOronError.
     */
    @Override
    public void getCodeType(String classId) {
        RetrofitFactory.getInstance().getCodeType(classId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                        getView().showLoadingDialog("");
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ExamCodeTypeEntity>() {
                    @Override
                    protected void onHandleSuccess(ExamCodeTypeEntity examCodeTypeEntity) {
                        getView().onGetCodeType(examCodeTypeEntity);
                    }

                    @Override
                    public void onCompleteOronError() {
                        super.onCompleteOronError();
                        getView().dismissLoadingDialog();
                    }
                });
    }

    /**
     * The seven strings are forwarded by position to onlineBindCard, so reordering the parameters
     * changes what the server receives. The reply string goes to onBindCard.
     */
    @Override
    public void onlineBindCard(String code, String name, String idCard, String phone, String address, String noticeName, String remark) {
        RetrofitFactory.getInstance().onlineBindCard(code,name,idCard,phone,address,noticeName,remark)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                        getView().showLoadingDialog("");
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    protected void onHandleSuccess(String s) {
                        getView().onBindCard(s);
                    }

                    @Override
                    public void onCompleteOronError() {
                        super.onCompleteOronError();
                        getView().dismissLoadingDialog();
                    }

                    // super runs first to keep the base observer's own error handling, then
                    // onBindCardFailed tells the view the binding failed. The dialog is still
                    // closed separately in onCompleteOronError.
                    @Override
                    protected void onHandleError(String error) {
                        super.onHandleError(error);
                        getView().onBindCardFailed();
                    }
                });
    }

    /**
     * Forwards the six registration fields by position to registExamActivity. On success the
     * server's string goes to onRegistExamActivity.
     */
    @Override
    public void registExamActivity(String CertiNumber, String StuName, String MobileTel, String Address, String ClassNo, String IdNumber) {
        RetrofitFactory.getInstance().registExamActivity(CertiNumber,StuName,MobileTel,Address,ClassNo,IdNumber)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                        getView().showLoadingDialog("");
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    protected void onHandleSuccess(String s) {
                        getView().onRegistExamActivity(s);
                    }

                    @Override
                    public void onCompleteOronError() {
                        super.onCompleteOronError();
                        getView().dismissLoadingDialog();
                    }

                    // Unlike onlineBindCard, this does not call super.onHandleError. The base
                    // observer's error handling is therefore skipped, and onRegistExamActivityFail
                    // is the only reaction to a handled error.
                    @Override
                    protected void onHandleError(String error) {
                        getView().onRegistExamActivityFail();
                    }
                });
    }

    /**
     * Sends the exam change with sex as a String, whereas newRecharge in the recharge presenter
     * takes an int. The Integer result goes to onChangeExam.
     */
    @Override
    public void changeExam(String classId, String name, String sex, String idCard, String password, String localLocation) {
        RetrofitFactory.getInstance().changeExam(classId,name,sex,idCard,password,localLocation)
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
                .subscribe(new BaseObserver<Integer>() {

                    @Override
                    protected void onHandleSuccess(Integer integer) {
                        getView().onChangeExam(integer);
                    }

                    @Override
                    public void onCompleteOronError() {
                        super.onCompleteOronError();
                        getView().dismissLoadingDialog();
                    }

                    // Skips super, so the base observer's error handling does not run and the view
                    // gets no failure callback. It only closes the dialog.
                    @Override
                    protected void onHandleError(String error) {
                        getView().dismissLoadingDialog();
                    }
                });
    }


}
