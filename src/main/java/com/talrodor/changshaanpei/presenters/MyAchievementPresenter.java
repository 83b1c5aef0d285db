/*
 * Loads a member's score record for one exam and the questions of an online exam for a course, and
 * passes each to the MyScoreContact view. getScoreInfo goes through MyScoreModle, and startExam
 * calls RetrofitFactory.onlineExam directly. Each request opens a loading dialog as it is
 * subscribed, delivers its result on the Android main thread and closes the dialog when it ends.
 */
package com.talrodor.changshaanpei.presenters;

import com.talrodor.changshaanpei.base.mvpbase.BasePresenterImpl;
import com.talrodor.changshaanpei.contacts.MyScoreContact;
import com.talrodor.changshaanpei.entity.ExamInfoEntity;
import com.talrodor.changshaanpei.entity.MyScoreEntity;
import com.talrodor.changshaanpei.modles.MyScoreModle;
import com.talrodor.changshaanpei.network.BaseObserver;
import com.talrodor.changshaanpei.network.RetrofitFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class MyAchievementPresenter extends BasePresenterImpl<MyScoreContact.view>
        implements MyScoreContact.presenter {
    private MyScoreModle mMyScoreModle = new MyScoreModle();

    public MyAchievementPresenter(MyScoreContact.view view) {
        super(view);
    }

    @Override
    public void getScoreInfo(String userId, String examId) {
        // userId and examId go to the model unchanged.
        mMyScoreModle.getMyScoreInfo(userId, examId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                        getView().showLoadingDialog("");
                    }
                })
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new BaseObserver<MyScoreEntity>() {
            @Override
            protected void onHandleSuccess(MyScoreEntity myScoreEntity) {
                // The view receives the whole MyScoreEntity; the dialog stays open until onError
                // or onComplete.
                getView().getMyExemsInfo(myScoreEntity);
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
    public void startExam(String courseID, String examId) {
        // Sends only the course and exam ids, with no member id taken from LocalModle.
        RetrofitFactory.getInstance().onlineExam(courseID, examId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // Uses the no-argument showLoadingDialog overload, unlike getScoreInfo.
                        getView().showLoadingDialog();
                        addDisposable(disposable);
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<ExamInfoEntity>>() {
                    @Override
                    protected void onHandleSuccess(List<ExamInfoEntity> examInfoEntities) {
                        getView().onGetExamList(examInfoEntities);
                    }

                    @Override
                    public void onCompleteOronError() {
                        super.onCompleteOronError();
                        getView().dismissLoadingDialog();
                    }
                });
    }
}
