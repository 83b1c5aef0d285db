/*
 * Presenter for the chapter-exercise screen. Each public method starts one RxJava request and
 * reports its result to the view. Two methods go through the ChapterExeMoudle model and the rest
 * call RetrofitFactory directly. Every chain follows the same order: the request runs on the io
 * scheduler, and doOnSubscribe registers the subscription through addDisposable. Except in
 * postErrSubmit, doOnSubscribe also opens a loading dialog. Results are observed on the Android
 * main thread, where a BaseObserver subclass passes the payload to a matching view callback and
 * closes the dialog from its end-of-stream callbacks. The model instance is the only state; every
 * other input comes from parameters, LocalModle or App.
 */
package com.talrodor.changshaanpei.presenters;

import com.talrodor.changshaanpei.App;
import com.talrodor.changshaanpei.LocalModle;
import com.talrodor.changshaanpei.base.mvpbase.BasePresenterImpl;
import com.talrodor.changshaanpei.contacts.ChapterExeContact;
import com.talrodor.changshaanpei.entity.ChapterProcticeEntity;
import com.talrodor.changshaanpei.entity.MyAllErrorEntity;
import com.talrodor.changshaanpei.entity.WeeklyResultEntity;
import com.talrodor.changshaanpei.modles.ChapterExeMoudle;
import com.talrodor.changshaanpei.network.BaseObserver;
import com.talrodor.changshaanpei.network.RetrofitFactory;
import com.talrodor.changshaanpei.utils.ApkUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import okhttp3.RequestBody;

public class ChapterExePresenter extends BasePresenterImpl<ChapterExeContact.view> implements ChapterExeContact.presenter {

    /**
     * Created with the presenter and used only by getAllErrorEntity and postErrSubmit; the other
     * requests go straight to RetrofitFactory.
     */
    private ChapterExeMoudle mChapterExeMoudle=new ChapterExeMoudle();

    /**
     * The view given here is what getView() hands back in every callback below.
     */
    public ChapterExePresenter(ChapterExeContact.view view) {
        super(view);
    }


    @Override
    public void getAllErrorEntity(String chapterId, int mRole) {
        // Loads the list of wrongly answered questions for a chapter and role through the model,
        // and gives the list to getAllErrorSubList.
        mChapterExeMoudle.getAllErrorEntity(chapterId,mRole)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // doOnSubscribe fires when subscribe() is called, before the request goes
                        // out, so the dialog is up before any network work starts. There is no
                        // later subscribeOn(mainThread) in this chain, so this runs on whichever
                        // thread called getAllErrorEntity.
                        addDisposable(disposable);
                        getView().showLoadingDialog("");
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<MyAllErrorEntity>>() {
                    @Override
                    protected void onHandleSuccess(List<MyAllErrorEntity> myAllErrorEntities) {
                        getView().getAllErrorSubList(myAllErrorEntities);
                    }

                    // The dialog is dismissed in both onComplete and onError, so it closes whether
                    // the request succeeds or fails. super runs first so BaseObserver's own
                    // handling is kept.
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
    public void postErrSubmit(String deleteId, String subjectId, String id, int correct, String answer, String correctAnswer, String explainContent) {
        // Sends one answer to a previously wrong question, passing all seven values to the model.
        // No loading dialog is opened, so success only calls onPostErrSubmit, and the Integer
        // result is not passed on.
        mChapterExeMoudle.postErrSubmit(deleteId,subjectId,id,correct,answer,correctAnswer,explainContent)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Integer>() {
                    @Override
                    protected void onHandleSuccess(Integer integer) {
                        getView().onPostErrSubmit();
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }


    @Override
    public void deleteSubject(String chapterId, String memberId) {
        // Deletes a subject. The stored member id from LocalModle goes out as a third argument
        // next to the memberId parameter, and the server's string reply goes to onDeleteSubject.
        RetrofitFactory
                .getInstance()
                .deleteSubject(chapterId,memberId, LocalModle.getMemberId())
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
                        getView().onDeleteSubject(s);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Dismissal is in both onError and onComplete, matching the dialog opened
                        // on subscribe.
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
    public void collectSubject(String subjectId, String chapterId,int type) {
        // Collects a subject by id, chapter and type, again adding the stored member id. The reply
        // string goes to onCollectSubject.
        RetrofitFactory
                .getInstance()
                .collectSubject(subjectId,chapterId,type, LocalModle.getMemberId())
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
                        getView().onCollectSubject(s);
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

    @Override
    public void getOneWeeklyQuestion(String deleteId, boolean paper, Integer subjectCount) {
        // Fetches one set of weekly questions. The app's version name, read through ApkUtil with
        // App.mContext, is added between paper and subjectCount. subjectCount is a boxed Integer
        // and is passed through unchanged.
        RetrofitFactory
                .getInstance()
                .getOneWeeklyQuestion(deleteId,paper,ApkUtil.getVersionName(App.mContext),subjectCount)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                        // Uses the no-argument showLoadingDialog overload, unlike the methods
                        // above.
                        getView().showLoadingDialog();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<ChapterProcticeEntity.QuestionBean.ChapterQuestionsBean>>() {

                    @Override
                    protected void onHandleSuccess(List<ChapterProcticeEntity.QuestionBean.ChapterQuestionsBean> chapterQuestionsBeans) {
                        getView().onGetOneWeeklyQuestion(chapterQuestionsBeans);
                    }

                    @Override
                    public void onCompleteOronError() {
                        super.onCompleteOronError();
                        getView().dismissLoadingDialog();
                    }
                });
    }

    @Override
    public void postAllWeeklySubs(RequestBody body) {
        // Posts a prebuilt request body of weekly answers through postTaskAnswers2. The parsed
        // WeeklyResultEntity goes to onPostAllWeeklySubs.
        RetrofitFactory
                .getInstance()
                .postTaskAnswers2(body)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                        getView().showLoadingDialog();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<WeeklyResultEntity>() {

                    @Override
                    protected void onHandleSuccess(WeeklyResultEntity weeklyResultEntity) {
                        getView().onPostAllWeeklySubs(weeklyResultEntity);
                    }

                    @Override
                    public void onCompleteOronError() {
                        super.onCompleteOronError();
                        getView().dismissLoadingDialog();
                    }
                });
    }

    @Override
    public void postWeeklyquestion(RequestBody body) {
        // Posts a weekly question body through postTaskAnswers3. The reply string is dropped and
        // the view is only told that the post succeeded.
        RetrofitFactory
                .getInstance()
                .postTaskAnswers3(body)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                        // The extra subscribeOn(mainThread) further down makes this callback run
                        // on the main thread whatever thread calls the method. The request itself
                        // still runs on io, because the subscribeOn nearest the source decides
                        // where the source is subscribed.
                        getView().showLoadingDialog();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    protected void onHandleSuccess(String s) {
                        getView().onPostWeeklyquestion();
                    }


                    @Override
                    public void onCompleteOronError() {
                        super.onCompleteOronError();
                        getView().dismissLoadingDialog();
                    }
                });
    }

    @Override
    public void postKnowledgeAnwser(RequestBody body) {
        // Posts knowledge-point answers and hands the reply string to onPostKnowledgeAnwser. The
        // threading is the same as in postWeeklyquestion.
        RetrofitFactory
                .getInstance()
                .postKnowledgeAnwser(body)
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
                .subscribe(new BaseObserver<String>() {
                    @Override
                    protected void onHandleSuccess(String s) {
                        getView().onPostKnowledgeAnwser(s);
                    }


                    @Override
                    public void onCompleteOronError() {
                        super.onCompleteOronError();
                        getView().dismissLoadingDialog();
                    }
                });
    }

    @Override
    public void submitPracticeQuestion(RequestBody body) {
        // Submits a practice-question body and passes the reply string to
        // onSubmitPracticeQuestion. The dialog opens on the main thread and closes in
        // onCompleteOronError.
        RetrofitFactory
                .getInstance()
                .submitPracticeQuestion(body)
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
                .subscribe(new BaseObserver<String>() {
                    @Override
                    protected void onHandleSuccess(String s) {
                        getView().onSubmitPracticeQuestion(s);
                    }


                    @Override
                    public void onCompleteOronError() {
                        super.onCompleteOronError();
                        getView().dismissLoadingDialog();
                    }
                });
    }

}
