/*
 * Both requests follow the same chain. The Retrofit call is subscribed on the io scheduler, and
 * its subscription goes to addDisposable before the loading dialog is shown. The reply is
 * delivered on the main thread to one view callback. onCompleteOronError closes the dialog. The
 * view must therefore support showLoadingDialog and dismissLoadingDialog as well as its two result
 * callbacks.
 */
package com.talrodor.changshaanpei.presenters;

import com.talrodor.changshaanpei.base.mvpbase.BasePresenterImpl;
import com.talrodor.changshaanpei.contacts.ZhongHeContacts;
import com.talrodor.changshaanpei.entity.HevalueBean;
import com.talrodor.changshaanpei.entity.ZhongHeBean;
import com.talrodor.changshaanpei.network.BaseObserver;
import com.talrodor.changshaanpei.network.RetrofitFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

/**
 * Presenter of the overall (comprehensive) class evaluation: submits the ratings and asks whether
 * this class student has already evaluated. Both show the loading dialog while they run.
 */
public class ZhongHePresenters extends BasePresenterImpl<ZhongHeContacts.v> implements ZhongHeContacts.p {

    public ZhongHePresenters(ZhongHeContacts.v view) {
        super(view);
    }

    /**
     * Posts the prebuilt JSON body to ChlHn/comprehensiveAssessment.do; the reply goes to onCommit.
     */
    @Override
    public void onPostComprehensive(RequestBody requestBody) {
        // The RequestBody is passed through unchanged; building its JSON is the caller's job.
        RetrofitFactory.getInstance().submitComprehensive(requestBody)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // Registered before anything else, so the base presenter holds the
                        // subscription from its very start.
                        addDisposable(disposable);
                        // doOnSubscribe sits below subscribeOn, so this runs on the thread that
                        // calls onPostComprehensive, before the work moves to io.
                        getView().showLoadingDialog("");
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ZhongHeBean>() {
                    @Override
                    protected void onHandleSuccess(ZhongHeBean zhongHeBean) {
                        // Runs on the main thread because of observeOn, so the view may touch its
                        // widgets here.
                        getView().onCommit(zhongHeBean);
                    }

                    @Override
                    public void onCompleteOronError() {
                        // super goes first so BaseObserver's own handling still runs. The dialog
                        // is closed in this hook rather than in onHandleSuccess, so a reply that
                        // never reaches onHandleSuccess still closes it whenever BaseObserver
                        // calls this hook.
                        super.onCompleteOronError();
                        getView().dismissLoadingDialog();
                    }
                });
    }

    /**
     * userId is the classStuId; the reply goes to onIsEvaluate.
     */
    @Override
    public void getIsEvaluate(String userId) {
        RetrofitFactory.getInstance().isEvaluate(userId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                        // Same thread rule as in onPostComprehensive: shown from the calling
                        // thread before the request starts.
                        getView().showLoadingDialog("");
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<HevalueBean>() {
                    @Override
                    protected void onHandleSuccess(HevalueBean hevalueBean) {
                        getView().onIsEvaluate(hevalueBean);
                    }

                    @Override
                    public void onCompleteOronError() {
                        super.onCompleteOronError();
                        // Paired with the showLoadingDialog above, one show and one dismiss per
                        // call.
                        getView().dismissLoadingDialog();
                    }
                });
    }
}
