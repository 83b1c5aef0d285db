/*
 * Handles the competition result screen in two ways. geneImg builds a share image on the io
 * scheduler: it fills a ShareCompititionResView with the result data, renders it to a Bitmap and
 * saves it through CompititionResultActivity.saveImage. The saved path is then emitted to the main
 * thread for onSuccess. getShareNews fetches share text from the server. Both open a loading
 * dialog on subscribe and close it on success or failure.
 */
package com.talrodor.changshaanpei.presenters;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

import com.talrodor.changshaanpei.base.mvpbase.BasePresenterImpl;
import com.talrodor.changshaanpei.contacts.CompititionResultContract;
import com.talrodor.changshaanpei.customView.ShareCompititionResView;
import com.talrodor.changshaanpei.network.BaseObserver;
import com.talrodor.changshaanpei.network.RetrofitFactory;
import com.talrodor.changshaanpei.ui.activity.CompititionResultActivity;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class CompititionResultPresenter extends BasePresenterImpl<CompititionResultContract.v> implements
    CompititionResultContract.p {

  public CompititionResultPresenter(
      CompititionResultContract.v view) {
    super(view);
  }

  @Override
  public void geneImg(final Context context, final String resulttime, final int faildNumb, final String deptn, final int sumScore, final String resultname, final String headad1) {
    // The emitter sends exactly one value, the saved file path. RxJava routes any exception thrown
    // inside subscribe to the error consumer below.
    Observable.create(new ObservableOnSubscribe<String>() {
      @Override
      public void subscribe(ObservableEmitter<String> emitter) throws Exception {
        // Because the subscribeOn(io) is nearest the source, the view is constructed and rendered
        // on the io thread.
        ShareCompititionResView view = new ShareCompititionResView(context);
        view.setInfo(resulttime, faildNumb,deptn,sumScore,resultname,headad1);
        Bitmap bt = view.createImage();

        // saveImage turns the rendered Bitmap into a stored file and returns its path, which is
        // what the view finally receives.
        String path=CompititionResultActivity.saveImage(bt);
        Log.e("onSuccess", "subscribe-->"+path);
        emitter.onNext(path);
      }
    }).subscribeOn(Schedulers.io())
        .doOnSubscribe(new Consumer<Disposable>() {
          @Override
          public void accept(Disposable disposable) throws Exception {
            addDisposable(disposable);
            getView().showLoadingDialog();
          }
        })
        .subscribeOn(AndroidSchedulers.mainThread())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Consumer<String>() {
          // The dialog is dismissed before onSuccess runs, so the view receives the path with the
          // dialog already gone.
          @Override
          public void accept(String s) throws Exception {
            Log.e("onSuccess", "accept-->"+s);
            getView().dismissLoadingDialog();
            getView().onSuccess(s);
          }
        }, new Consumer<Throwable>() {
          @Override
          public void accept(Throwable throwable) throws Exception {
            // A failure is only logged and the dialog closed; the view gets no error callback from
            // this method.
            Log.e("onError", "geneImg failed", throwable);
            getView().dismissLoadingDialog();
          }
        });
  }

  @Override
  public void getShareNews(String tmd) {
    // Fetches share content for the given value and forwards the reply string to onGetShareNews.
    // The dialog is closed from onCompleteOronError.
    RetrofitFactory.getInstance().getShares_new(tmd)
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
              getView().onGetShareNews(s);
          }

          @Override
          public void onCompleteOronError() {
            super.onCompleteOronError();
            getView().dismissLoadingDialog();
          }
        });
  }


}
