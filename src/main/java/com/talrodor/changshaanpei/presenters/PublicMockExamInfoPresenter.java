/*
 * Loads exam listings, a member's saved exercises, and filtered exam lists, and passes each result
 * to its own view callback. All three requests follow the same chain: subscribe on io, register
 * the disposable and show a loading dialog, then observe on the main thread. Two of the requests
 * add the member id from LocalModle at call time instead of taking it as an argument. Unlike some
 * other presenters here, the dialog is closed from separate onComplete and onError overrides
 * rather than one combined hook.
 */
package com.talrodor.changshaanpei.presenters;

import com.talrodor.changshaanpei.LocalModle;
import com.talrodor.changshaanpei.base.mvpbase.BasePresenterImpl;
import com.talrodor.changshaanpei.contacts.PublicMockExamInfoContact;
import com.talrodor.changshaanpei.entity.ExamInfoEntity;
import com.talrodor.changshaanpei.entity.MyAllErrorEntity;
import com.talrodor.changshaanpei.entity.PublicMockExamInfoEntity;
import com.talrodor.changshaanpei.network.BaseObserver;
import com.talrodor.changshaanpei.network.RetrofitFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class PublicMockExamInfoPresenter extends BasePresenterImpl<PublicMockExamInfoContact.v> implements PublicMockExamInfoContact.p {

    public PublicMockExamInfoPresenter(PublicMockExamInfoContact.v view) {
        super(view);
    }

    @Override
    public void getData(String year, String month, String type) {
        // year, month and type go to getPublicMemberExam in that order; no member id is added,
        // unlike the other two requests in this class.
        RetrofitFactory.getInstance().getPublicMemberExam(year, month, type).subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    // Runs on the calling thread, because it is below subscribeOn(io), so getData
                    // must be called from the main thread for the dialog call to be valid.
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                        getView().showLoadingDialog("");
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<PublicMockExamInfoEntity>>() {
                    @Override
                    protected void onHandleSuccess(List<PublicMockExamInfoEntity> entity) {
                        // The whole list goes to onResult; an empty list is passed through as is.
                        getView().onResult(entity);
                    }

                    @Override
                    public void onComplete() {
                        // A stream ends with either onComplete or onError, so dismissing in both
                        // overrides closes the dialog on both outcomes.
                        super.onComplete();
                        getView().dismissLoadingDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The dialog is closed after the base error handling runs, so whatever
                        // that handling does happens while the dialog is still showing.
                        super.onError(e);
                        getView().dismissLoadingDialog();
                    }
                });
    }

    @Override
    public void getCollecttions(String subject, int collectType) {
        // The member id is read from LocalModle when this line runs, so a member change after the
        // call does not affect a request already in flight.
        RetrofitFactory.getInstance().getErrorExerciseSub(subject, collectType, LocalModle.getMemberId())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                        getView().showLoadingDialog("");
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<MyAllErrorEntity>>() {
                    @Override
                    protected void onHandleSuccess(List<MyAllErrorEntity> myAllErrorEntities) {
                        // The results go to onGetCollecttions, a separate callback from getData's,
                        // so the view can tell the two kinds of result apart.
                        getView().onGetCollecttions(myAllErrorEntities);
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

    @Override
    public void getExams(String type, String year, String month, String difficulty, String pagerColumn) {
        // The argument order differs from the method's: type, year, month, difficulty, then the
        // member id from LocalModle, then pagerColumn. Any change to the getMemberExam signature
        // has to keep this order.
        RetrofitFactory.getInstance().getMemberExam(type, year, month, difficulty, LocalModle.getMemberId(), pagerColumn)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                        getView().showLoadingDialog("");
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<ExamInfoEntity>>() {
                    @Override
                    protected void onHandleSuccess(List<ExamInfoEntity> examInfoEntitys) {
                        getView().onGetExams(examInfoEntitys);
                    }

                    // This override and the onError override below are the same as in the other
                    // two methods; changes to how the dialog closes must be made in all six
                    // overrides.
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
}
