/*
 * Fetches the papers of one mock exam and the questions for starting it, then hands both to the
 * MockZhuAnInfoContact view. getZhuAnMockInfo asks MockInfoModle for entries by paper id and the
 * member id. startZhuAnExam requests exam items from RetrofitFactory by paper id, type and the
 * member id. Each request runs on the io scheduler and opens a loading dialog as it is subscribed.
 * Results are delivered on the Android main thread, and the dialog closes on completion or error.
 */
package com.talrodor.changshaanpei.presenters;

import com.talrodor.changshaanpei.LocalModle;
import com.talrodor.changshaanpei.base.mvpbase.BasePresenterImpl;
import com.talrodor.changshaanpei.contacts.MockZhuAnInfoContact;
import com.talrodor.changshaanpei.entity.ExamInfoEntity;
import com.talrodor.changshaanpei.entity.MockZhuAnInfoEntity;
import com.talrodor.changshaanpei.modles.MockInfoModle;
import com.talrodor.changshaanpei.network.BaseObserver;
import com.talrodor.changshaanpei.network.RetrofitFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class MockInfoZhuAnPresenter extends BasePresenterImpl<MockZhuAnInfoContact.view>
        implements MockZhuAnInfoContact.presenter {
    /**
     * The same model class MockInfoPresenter uses; only getTestZhuAnInfo is called on it here.
     */
    private MockInfoModle mTestInfoModle = new MockInfoModle();

    public MockInfoZhuAnPresenter(MockZhuAnInfoContact.view view) {
        super(view);
    }

    @Override
    public void getZhuAnMockInfo(String paperId) {
        // The member id is read from LocalModle when this method runs, not when the presenter is
        // created.
        mTestInfoModle.getTestZhuAnInfo(paperId,LocalModle.getMemberId())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                        getView().showLoadingDialog("");
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<MockZhuAnInfoEntity>>() {
                    @Override
                    protected void onHandleSuccess(List<MockZhuAnInfoEntity> mockInfoEntity) {
                        // The list goes to the view as received, so an empty result reaches it by
                        // the same call as a full one.
                        getView().onGetZhuAnMockInfo(mockInfoEntity);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        getView().dismissLoadingDialog();
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        getView().dismissLoadingDialog();
                    }
                });
    }

    @Override
    public void startZhuAnExam(String paperId, String type) {
        // Unlike MockInfoPresenter.startExam, this request identifies the learner by member id,
        // not by class student id.
        RetrofitFactory.getInstance()
                .getZhuAnExamInfo(paperId, type, LocalModle.getMemberId())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                        getView().showLoadingDialog("");
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<ExamInfoEntity>>() {
                    @Override
                    protected void onHandleSuccess(List<ExamInfoEntity> examInfoEntities) {
                        // Uses the same view callback name and List<ExamInfoEntity> type as
                        // MockInfoPresenter.startExam.
                        getView().onGetExamInfo(examInfoEntities);
                    }
                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        // The dialog is dismissed on both error and completion, not on success, so
                        // it stays up until the stream ends.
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
