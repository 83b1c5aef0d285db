/*
 * Posts request bodies to ten upload endpoints, one kind per method: each takes a prebuilt okhttp
 * RequestBody, sends it through its own RetrofitFactory call, and tells the
 * DataUpLoadChildActivityContact view through a no-argument success callback. All ten methods
 * share one pipeline: the request is subscribed on the io scheduler, the Disposable goes to
 * addDisposable and a loading dialog opens at subscription, and results are observed on the
 * Android main thread. The String each endpoint returns is never passed on. The dialog is closed
 * from overridden observer callbacks, onComplete plus either onError or onCompleteOronError.
 */
package com.talrodor.changshaanpei.presenters;

import com.talrodor.changshaanpei.base.mvpbase.BasePresenterImpl;
import com.talrodor.changshaanpei.contacts.DataUpLoadChildActivityContact;
import com.talrodor.changshaanpei.network.BaseObserver;
import com.talrodor.changshaanpei.network.RetrofitFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

public class DataUpLoadChildPresenter extends BasePresenterImpl<DataUpLoadChildActivityContact.view>
        implements DataUpLoadChildActivityContact.presenter {

    public DataUpLoadChildPresenter(DataUpLoadChildActivityContact.view view) {
        super(view);
    }


    /**
     * Sends the body to postProofPhoto as given; nothing is added to it here, so it must already
     * contain every part the endpoint expects. Success is reported through onPostProofResult.
     */
    @Override
    public void postProof(RequestBody body) {
        // Each call makes its own subscription, so calling this twice runs doOnSubscribe twice and
        // opens the loading dialog twice.
        RetrofitFactory.getInstance()
                .postProofPhoto(body)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // Because doOnSubscribe sits below subscribeOn, this callback runs on the
                        // thread that called subscribe rather than on the io scheduler, so
                        // showLoadingDialog is invoked from the caller's thread before the request
                        // starts.
                        addDisposable(disposable);
                        getView().showLoadingDialog();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    protected void onHandleSuccess(String s) {
                        // The reply string s is dropped; only the fact of success reaches the
                        // view.
                        getView().onPostProofResult();
                    }
                    @Override
                    public void onComplete() {
                        // super.onComplete runs first, then the dialog is dismissed.
                        super.onComplete();
                        getView().dismissLoadingDialog();
                    }
                    @Override
                    public void onError(Throwable e) {
                        // The view gets no result callback on failure; whatever else happens on
                        // error lives in BaseObserver.onError, after which the dialog is closed.
                        super.onError(e);
                        getView().dismissLoadingDialog();
                    }
                });
    }

    /**
     * Same pipeline as postProof, aimed at postCardPhoto, with onPostCardResult called on success.
     */
    @Override
    public void postCard(RequestBody body) {
        RetrofitFactory.getInstance()
                .postCardPhoto(body)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // The Disposable is passed to addDisposable before the dialog opens, so it
                        // has already been registered when the view is first touched.
                        addDisposable(disposable);
                        getView().showLoadingDialog();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    protected void onHandleSuccess(String s) {
                        // Delivered on the main thread because observeOn(mainThread) follows the
                        // request, so the view may update widgets here.
                        getView().onPostCardResult();
                    }
                    @Override
                    public void onComplete() {
                        super.onComplete();
                        getView().dismissLoadingDialog();
                    }
                    @Override
                    public void onError(Throwable e) {
                        // Dismissal is repeated in onComplete and onError because an RxJava
                        // Observable ends with one of the two, never both.
                        super.onError(e);
                        getView().dismissLoadingDialog();
                    }
                });
    }

    /**
     * Posts the body to postEducationPhoto; onPostEducationResult signals success.
     */
    @Override
    public void postEducation(RequestBody body) {
        RetrofitFactory.getInstance()
                .postEducationPhoto(body)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                        // The dialog opened here stays up until onComplete or onError below closes
                        // it.
                        getView().showLoadingDialog();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    protected void onHandleSuccess(String s) {
                        getView().onPostEducationResult();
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

    /**
     * Posts the body to postuploadReport and calls onPostTuploadReport on success.
     */
    @Override
    public void posTuploadReport(RequestBody body) {
        RetrofitFactory.getInstance()
                .postuploadReport(body)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                        getView().showLoadingDialog();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    protected void onHandleSuccess(String s) {
                        getView().onPostTuploadReport();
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

    /**
     * Posts the body to the RetrofitFactory method of the same name and calls
     * onPostUploadAdmissionNotice once onHandleSuccess fires.
     */
    @Override
    public void postUploadAdmissionNotice(RequestBody body) {
        RetrofitFactory.getInstance()
                .postUploadAdmissionNotice(body)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                        getView().showLoadingDialog();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    protected void onHandleSuccess(String s) {
                        getView().onPostUploadAdmissionNotice();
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

    /**
     * Posts the body to postUploadStudyNotes; success is reported with onPostUploadStudyNotes.
     */
    @Override
    public void postUploadStudyNotes(RequestBody body) {
        RetrofitFactory.getInstance()
                .postUploadStudyNotes(body)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                        getView().showLoadingDialog();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    protected void onHandleSuccess(String s) {
                        getView().onPostUploadStudyNotes();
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

    /**
     * Sends the body to postHealthPhoto and signals onPostHealthResult on success.
     */
    @Override
    public void postHealth(RequestBody body) {
        RetrofitFactory.getInstance()
                .postHealthPhoto(body)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                        getView().showLoadingDialog();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    protected void onHandleSuccess(String s) {
                        getView().onPostHealthResult();
                    }
                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // Both terminal paths close the dialog, so it closes whether
                        // postHealthPhoto completes or fails; a subscription that is disposed
                        // first gets neither call.
                        getView().dismissLoadingDialog();
                    }
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        getView().dismissLoadingDialog();
                    }
                });
    }

    /**
     * Posts the body to postSpecialWorkPhoto and calls onPostSpecialWorkResult on success. Its
     * observer overrides onComplete and onCompleteOronError instead of onError, so the dialog is
     * closed from those two callbacks and onError is left as BaseObserver defines it.
     */
    @Override
    public void postSpecialWork(RequestBody body) {
        RetrofitFactory.getInstance()
                .postSpecialWorkPhoto(body)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                        // Same ordering as the other uploads: addDisposable first, then the
                        // dialog.
                        getView().showLoadingDialog();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    protected void onHandleSuccess(String s) {
                        getView().onPostSpecialWorkResult();
                    }
                    @Override
                    public void onComplete() {
                        super.onComplete();
                        getView().dismissLoadingDialog();
                    }
                    @Override
                    public void onCompleteOronError() {
                        super.onCompleteOronError();
                        getView().dismissLoadingDialog();
                    }
                });
    }

    /**
     * Posts the body to postSafelyPhoto; success calls onPostSafelyResult.
     */
    @Override
    public void postSafely(RequestBody body) {
        RetrofitFactory.getInstance()
                .postSafelyPhoto(body)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                        getView().showLoadingDialog();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    protected void onHandleSuccess(String s) {
                        getView().onPostSafelyResult();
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


    /**
     * Posts the body to postWorkingCertificate and calls onPostWorkResult on success.
     */
    @Override
    public void postWork(RequestBody body) {
        RetrofitFactory.getInstance()
                .postWorkingCertificate(body)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                        getView().showLoadingDialog();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    protected void onHandleSuccess(String s) {
                        getView().onPostWorkResult();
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


    /**
     * Posts the body to postOtherPhoto; onPostOtherResult is the success callback.
     */
    @Override
    public void postOther(RequestBody body) {
        RetrofitFactory.getInstance()
                .postOtherPhoto(body)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                        getView().showLoadingDialog();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    protected void onHandleSuccess(String s) {
                        getView().onPostOtherResult();
                    }
                    @Override
                    public void onComplete() {
                        super.onComplete();
                        getView().dismissLoadingDialog();
                    }
                    // super.onError runs before the dialog is dismissed, matching the order used
                    // in onComplete.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        getView().dismissLoadingDialog();
                    }
                });
    }


}
