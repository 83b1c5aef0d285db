/*
 * Loads the practice-question data for one subject and plan and hands it to the view. The request
 * runs on the io scheduler, adding the department-employee id stored in LocalModle. A loading
 * dialog is opened on subscribe and dismissed from both onComplete and onError. The parsed
 * ChapterProcticeEntity goes to onGetExerciseList on the main thread.
 */
package com.talrodor.changshaanpei.presenters;

import com.talrodor.changshaanpei.LocalModle;
import com.talrodor.changshaanpei.base.mvpbase.BasePresenterImpl;
import com.talrodor.changshaanpei.contacts.ChapterExeListContact;
import com.talrodor.changshaanpei.entity.ChapterProcticeEntity;
import com.talrodor.changshaanpei.modles.ChapterExerciseListModle;
import com.talrodor.changshaanpei.network.BaseObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class ChapterExercisePresneter extends BasePresenterImpl<ChapterExeListContact.view> implements ChapterExeListContact.presenter{


  /**
   * The model is built together with the presenter and is the only source for getChapterExe.
   */
  ChapterExerciseListModle mChapterExerciseListModle=new ChapterExerciseListModle();

  public ChapterExercisePresneter(ChapterExeListContact.view view) {
    super(view);
  }

  @Override
  public void getChapterExe(String subjectid, String planName) {
    // The third argument comes from LocalModle rather than the caller, so the list depends on
    // whoever is currently stored there.
    mChapterExerciseListModle.getChapterProcticeList(subjectid, planName, LocalModle.getdeptEmpId())
        .subscribeOn(Schedulers.io())
        .doOnSubscribe(new Consumer<Disposable>() {
          @Override
          public void accept(Disposable disposable) throws Exception {
            // The subscription is registered and the dialog shown before the request is issued, on
            // the thread that called getChapterExe.
            addDisposable(disposable);
            getView().showLoadingDialog("");
          }
        })
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new BaseObserver<ChapterProcticeEntity>() {
          @Override
          protected void onHandleSuccess(ChapterProcticeEntity  chapterProcticeEntity) {
            getView().onGetExerciseList(chapterProcticeEntity);
          }

          @Override
          public void onComplete() {
            super.onComplete();
            getView().dismissLoadingDialog();
          }

          @Override
          public void onError(Throwable e) {
            super.onError(e);
            // Closing the dialog here as well as in onComplete keeps it from staying open after a
            // failed request.
            getView().dismissLoadingDialog();
          }
        });
  }

}
