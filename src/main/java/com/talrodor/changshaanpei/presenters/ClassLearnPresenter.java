/*
 * Fetches the class-learning list for a given id and passes it to the view. The request runs on
 * the io scheduler, with a loading dialog opened on subscribe and results delivered on the main
 * thread. The dialog is closed from BaseObserver's onCompleteOronError hook.
 */
package com.talrodor.changshaanpei.presenters;

import com.talrodor.changshaanpei.base.mvpbase.BasePresenterImpl;
import com.talrodor.changshaanpei.contacts.ClassLearnContact;
import com.talrodor.changshaanpei.entity.ClassLearnEntity;
import com.talrodor.changshaanpei.network.BaseObserver;
import com.talrodor.changshaanpei.network.RetrofitFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class ClassLearnPresenter extends BasePresenterImpl<ClassLearnContact.view>
    implements ClassLearnContact.presenter {

  public ClassLearnPresenter(ClassLearnContact.view view) {
    super(view);
  }

  @Override
  public void getClassLearn(String deleteId) {
    // The deleteId parameter is sent to getClassLearn as is. The returned list of ClassLearnEntity
    // goes straight to onGetClassLearn without filtering.
    RetrofitFactory
        .getInstance()
        .getClassLearn(deleteId)
        .subscribeOn(Schedulers.io())
        .doOnSubscribe(new Consumer<Disposable>() {
          @Override
          public void accept(Disposable disposable) throws Exception {
            addDisposable(disposable);
            // No later subscribeOn(mainThread) follows, so this view call runs on the thread that
            // invoked getClassLearn.
            getView().showLoadingDialog();
          }
        })
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new BaseObserver<List<ClassLearnEntity>>() {
          @Override
          protected void onHandleSuccess(List<ClassLearnEntity> classLearnEntities) {
              getView().onGetClassLearn(classLearnEntities);
          }

          @Override
          public void onCompleteOronError() {
            super.onCompleteOronError();
            getView().dismissLoadingDialog();
          }
        });
  }
}
