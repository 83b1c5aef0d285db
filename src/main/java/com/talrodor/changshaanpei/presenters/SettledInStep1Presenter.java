/*
 * Runs two network requests for the first settling-in step and reports their results to the view.
 * postData sends three strings to the adminAuth endpoint and gets back an EnterpriseAuthEntity,
 * and findStuInfo looks up a SettledDeptInfoEntity by id. Both use the same Rx chain: the request
 * is subscribed on the io scheduler, the subscription is handed to addDisposable and a loading
 * dialog is shown, results are observed on the main thread, and the dialog is hidden when the call
 * ends.
 */
package com.talrodor.changshaanpei.presenters;

import com.talrodor.changshaanpei.base.mvpbase.BasePresenterImpl;
import com.talrodor.changshaanpei.contacts.SettledInStep1Contract;
import com.talrodor.changshaanpei.entity.EnterpriseAuthEntity;
import com.talrodor.changshaanpei.entity.SettledDeptInfoEntity;
import com.talrodor.changshaanpei.network.BaseObserver;
import com.talrodor.changshaanpei.network.RetrofitFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class SettledInStep1Presenter extends BasePresenterImpl<SettledInStep1Contract.v>
implements SettledInStep1Contract.p{

    public SettledInStep1Presenter(SettledInStep1Contract.v view) {
        super(view);
    }

    @Override
    public void postData(String zgh, String absz, String name) {
        // The first subscribeOn decides where the request itself runs. The second one, placed
        // below doOnSubscribe, makes the subscription side effects run on the main thread, which
        // showing the dialog needs; these are addDisposable and showLoadingDialog.
        RetrofitFactory.getInstance()
                .adminAuth(zgh,absz,name)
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
                .subscribe(new BaseObserver<EnterpriseAuthEntity>() {
                    @Override
                    protected void onHandleSuccess(EnterpriseAuthEntity enterpriseAuthEntity) {
                        getView().onPostData(enterpriseAuthEntity);
                        getView().dismissLoadingDialog();
                    }

                    @Override
                    public void onHandleError(String msg) {
                        // The base observer handles the message first. The view then gets
                        // onPostDataFailed with no argument, so it must build its own error
                        // feedback.
                        super.onHandleError(msg);
                        getView().onPostDataFailed();
                        getView().dismissLoadingDialog();
                    }
                });
    }
    @Override
    public void findStuInfo(String stuId) {
        RetrofitFactory.getInstance()
                .findStuInfo(stuId)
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
                .subscribe(new BaseObserver<SettledDeptInfoEntity>() {
                    @Override
                    protected void onHandleSuccess(SettledDeptInfoEntity settledDeptInfoEntity) {
                        getView().onFindStuInfo(settledDeptInfoEntity);
                    }

                    @Override
                    public void onCompleteOronError() {
                        super.onCompleteOronError();
                        getView().dismissLoadingDialog();
                    }
                });
    }
}
