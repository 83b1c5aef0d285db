/*
 * Backs a screen for reviewing wrong exam answers: it loads the wrong-answer list or the collected
 * list, deletes records and collects a question, each time handing the server's reply to a view
 * callback. The two list loads go through the LookOverErrorSubiectMoudle field, while delete and
 * collect call the Retrofit service directly. Each request runs on an IO thread, registers its
 * subscription with addDisposable, shows the loading dialog in doOnSubscribe on the calling
 * thread, and observes on the Android main thread. The dialog is closed in onError and onComplete
 * after the base handling, not on success. Both list loads report through onGetExamErrors, so the
 * callback itself does not say which list arrived.
 */
package com.talrodor.changshaanpei.presenters;

import com.talrodor.changshaanpei.LocalModle;
import com.talrodor.changshaanpei.base.mvpbase.BasePresenterImpl;
import com.talrodor.changshaanpei.contacts.LookOverErrorSubContact;
import com.talrodor.changshaanpei.entity.ExamErrorsEntity;
import com.talrodor.changshaanpei.modles.LookOverErrorSubiectMoudle;
import com.talrodor.changshaanpei.network.BaseObserver;
import com.talrodor.changshaanpei.network.RetrofitFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class LookOverErrorSubiectPresenter extends BasePresenterImpl<LookOverErrorSubContact.view>
        implements LookOverErrorSubContact.presenter {

    /**
     * Model for the two list requests, created with the presenter.
     */
    private LookOverErrorSubiectMoudle mMoudle = new LookOverErrorSubiectMoudle();

    public LookOverErrorSubiectPresenter(LookOverErrorSubContact.view view) {
        super(view);
    }

    /**
     * 获取考试错题
     * @param courseId
     */
    @Override
    public void getExamErrors(String courseId) {

        // The member id is read from LocalModle on each call, so only the course id comes from the
        // caller.
        mMoudle.getExamErrors(courseId, LocalModle.getMemberId())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    // No subscribeOn(mainThread) follows this callback, so it runs on the thread
                    // that called getExamErrors; the caller must be on the main thread for
                    // showLoadingDialog to run on the UI thread.
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                        getView().showLoadingDialog("");
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<ExamErrorsEntity>>() {
                    @Override
                    protected void onHandleSuccess(List<ExamErrorsEntity> result) {

                        getView().onGetExamErrors(result);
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

    /**
     * 获取收藏记录
     * @param subjectId
     */
    @Override
    public void getPreviews(String subjectId) {
        // Unlike getExamErrors, no member id is sent; only the subject id reaches the model.
        mMoudle.getPreviews(subjectId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                        getView().showLoadingDialog("");
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<ExamErrorsEntity>>() {
                    // Results go to the same onGetExamErrors callback as the wrong-answer list, so
                    // the view handles both lists with one method.
                    @Override
                    protected void onHandleSuccess(List<ExamErrorsEntity> examErrorsEntities) {
                        getView().onGetExamErrors(examErrorsEntities);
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



    /**
     * 删除答题记录
     * @param ids   错题或预览ID
     * @param subjectId  科目ID
     */
    @Override
    public void deleteSubject(String ids, String subjectId) {
        // ids is passed as a single string along with the subject id and the stored member id, and
        // the server's string reply is forwarded to onDeleteSubject.
        RetrofitFactory.getInstance().deleteSubject(ids,subjectId, LocalModle.getMemberId())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                        getView().showLoadingDialog("");
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    protected void onHandleSuccess(String result) {
                        getView().onDeleteSubject(result);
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

    /**
     * 收藏题目
     * @param subjectId  科目ID
     * @param courseQuestionId 题目ID
     * @param type
     */
    @Override
    public void collectSubject(String subjectId, String courseQuestionId,int type) {
        // The integer type goes between the question id and the stored member id, and the reply
        // string is forwarded to onCollectSubject.
        RetrofitFactory.getInstance().collectSubject(subjectId,courseQuestionId,type, LocalModle.getMemberId())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                        getView().showLoadingDialog("");
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    protected void onHandleSuccess(String result) {
                        getView().onCollectSubject(result);
                    }

                    // On failure the dialog is closed and the view gets no onCollectSubject call.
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
