/*
 * Fetches share news, activity details, contest questions, practice questions and practice answers
 * from RetrofitFactory and forwards each result to a matching callback on the
 * KnowledgeContestContract view. Every method follows one pipeline: network work on io, then a
 * doOnSubscribe that records the disposable and shows a loading dialog. Results are observed on
 * the main thread, success goes to the view, and the dialog is hidden in onCompleteOronError. The
 * methods share no fields beyond the base presenter, so they can be called in any order, each with
 * its own dialog show and hide.
 */
package com.talrodor.changshaanpei.presenters;

import com.talrodor.changshaanpei.base.mvpbase.BasePresenterImpl;
import com.talrodor.changshaanpei.contacts.KnowledgeContestContract;
import com.talrodor.changshaanpei.entity.KnowledgeContestEntity;
import com.talrodor.changshaanpei.entity.KnowledgeContestQuestionEntity;
import com.talrodor.changshaanpei.entity.PracticeAnswerEntity;
import com.talrodor.changshaanpei.network.BaseObserver;
import com.talrodor.changshaanpei.network.RetrofitFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class KnowledgeContestPresenter extends BasePresenterImpl<KnowledgeContestContract.v> implements KnowledgeContestContract.p {
    /**
     * 构造方法,添加View
     *
     * @param view
     */
    public KnowledgeContestPresenter(KnowledgeContestContract.v view) {
        super(view);
    }

    @Override
    public void getShareNews(String uid) {
        // The subscribeOn(io) nearest the source sets the thread for the request; the second
        // subscribeOn(mainThread) below only moves the doOnSubscribe callback, so the dialog is
        // shown on the main thread.
        RetrofitFactory.getInstance().getShares_new(uid)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // addDisposable runs before showLoadingDialog, so the subscription is
                        // registered with the base presenter even if showing the dialog throws.
                        addDisposable(disposable);
                        getView().showLoadingDialog();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    protected void onHandleSuccess(String s) {
                        // The share-news payload arrives as a raw String and is passed on
                        // unparsed.
                        getView().onGetShareNews(s);
                    }

                    @Override
                    public void onCompleteOronError() {
                        super.onCompleteOronError();
                        getView().dismissLoadingDialog();
                    }
                });

    }

    /**
     * pageNo and pages are strings passed straight into the request with the two time-travel ids;
     * no paging arithmetic happens here, so the caller supplies each page value.
     */
    @Override
    public void getActivity(String uid, String mTimeTravelId, String mTimeTravelUseId, String pageNo, String pages) {
        RetrofitFactory.getInstance().getKnowlodgeActivity(uid, mTimeTravelId, mTimeTravelUseId, pageNo, pages)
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
                .subscribe(new BaseObserver<KnowledgeContestEntity>() {
                    @Override
                    protected void onHandleSuccess(KnowledgeContestEntity contestEntity) {
                        // Shares the onGetActivity callback with getActivity_2, so the view
                        // handles both activity responses in one place.
                        getView().onGetActivity(contestEntity);
                    }

                    @Override
                    public void onCompleteOronError() {
                        // The base hook runs first, then the dialog shown in doOnSubscribe is
                        // hidden; this is the only place each pipeline here dismisses it.
                        super.onCompleteOronError();
                        getView().dismissLoadingDialog();
                    }

                });

    }

    /**
     * Fetches the contest questions for one activity id; the KnowledgeContestQuestionEntity goes
     * to onGetQuestions.
     */
    @Override
    public void getQuestions(String uid, String activityId) {
        RetrofitFactory.getInstance().getKnowlodgeQuestions(uid, activityId)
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
                .subscribe(new BaseObserver<KnowledgeContestQuestionEntity>() {
                    @Override
                    protected void onHandleSuccess(KnowledgeContestQuestionEntity contestEntity) {
                        getView().onGetQuestions(contestEntity);
                    }

                    @Override
                    public void onCompleteOronError() {
                        super.onCompleteOronError();
                        getView().dismissLoadingDialog();
                    }
                });

    }

    /**
     * Uses the same KnowledgeContestQuestionEntity type as getQuestions, but a separate endpoint
     * and callback, onGetPracticeQuestions, keyed by uid and p.
     */
    @Override
    public void getPracticeQuestions(String uid, String p) {
        RetrofitFactory.getInstance().getPracticeQuestions(uid, p)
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
                .subscribe(new BaseObserver<KnowledgeContestQuestionEntity>() {
                    @Override
                    protected void onHandleSuccess(KnowledgeContestQuestionEntity s) {
                        getView().onGetPracticeQuestions(s);
                    }

                    @Override
                    public void onCompleteOronError() {
                        super.onCompleteOronError();
                        getView().dismissLoadingDialog();
                    }
                });

    }

    /**
     * Answers are fetched by practice id alone, with no uid, and delivered as a
     * PracticeAnswerEntity to onGetPracticeAnswer.
     */
    @Override
    public void getPracticeAnswer(String practiceId) {
        RetrofitFactory.getInstance().getPracticeAnswer(practiceId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                        // As in every method here, the dialog is shown at subscribe time on the
                        // main thread and stays up until onCompleteOronError runs.
                        getView().showLoadingDialog();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<PracticeAnswerEntity>() {
                    @Override
                    protected void onHandleSuccess(PracticeAnswerEntity knowledgeContestEntities) {
                        getView().onGetPracticeAnswer(knowledgeContestEntities);
                    }

                    @Override
                    public void onCompleteOronError() {
                        super.onCompleteOronError();
                        getView().dismissLoadingDialog();
                    }
                });

    }

    /**
     * A second way to load an activity: it takes only uid and mTimeTravelUseId, with no activity
     * id or paging, and routes the result to the same onGetActivity callback as getActivity.
     */
    @Override
    public void getActivity_2(String uid, String mTimeTravelUseId) {
        RetrofitFactory.getInstance().getActivity_2(uid, mTimeTravelUseId)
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
                .subscribe(new BaseObserver<KnowledgeContestEntity>() {
                    @Override
                    protected void onHandleSuccess(KnowledgeContestEntity knowledgeContestEntities) {
                        getView().onGetActivity(knowledgeContestEntities);
                    }

                    @Override
                    public void onCompleteOronError() {
                        super.onCompleteOronError();
                        getView().dismissLoadingDialog();
                    }
                });

    }
}
