/*
 * Loads an enterprise record by member id and submits an administrator authentication made of a
 * name, an id card number and an avatar path. Both requests run on the io scheduler, show the
 * loading dialog from doOnSubscribe on the main thread, and deliver results to the view on the
 * main thread. They differ in how the dialog is closed. findStuInfo closes it in
 * onCompleteOronError, while postData closes it in onHandleSuccess and in onHandleError.
 */
package com.talrodor.changshaanpei.presenters;

import com.talrodor.changshaanpei.base.mvpbase.BasePresenterImpl;
import com.talrodor.changshaanpei.contacts.EnterpriseCenterContract;
import com.talrodor.changshaanpei.entity.EnterpriseAuthEntity;
import com.talrodor.changshaanpei.entity.SettledDeptInfoEntity;
import com.talrodor.changshaanpei.network.BaseObserver;
import com.talrodor.changshaanpei.network.RetrofitFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class EnterpriseCenterPresenter extends BasePresenterImpl<EnterpriseCenterContract.v> implements EnterpriseCenterContract.p {
    public EnterpriseCenterPresenter(EnterpriseCenterContract.v view) {
        super(view);
    }

    //获取企业信息
    @Override
    public void findStuInfo(String memberid) {

        RetrofitFactory.getInstance().findStuInfo(memberid).subscribeOn(Schedulers.io())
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
                    protected void onHandleSuccess(SettledDeptInfoEntity entity) {
                        getView().onFindStuInfo(entity);
                    }

                    @Override
                    public void onCompleteOronError() {
                        super.onCompleteOronError();
                        getView().dismissLoadingDialog();
                    }
                });
    }

    /**
     * All three arguments go straight to adminAuth with no checks here, so null or empty values
     * reach the request unchanged.
     */
    @Override
    public void postData(String name, String idcard, String avatar_path) {
        RetrofitFactory.getInstance().adminAuth(name, idcard, avatar_path).subscribeOn(Schedulers.io())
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
                    protected void onHandleSuccess(EnterpriseAuthEntity entity) {
                        // The view gets the entity before the dialog is closed, so onPostData runs
                        // while the loading dialog is still showing.
                        getView().onPostData(entity);
                        getView().dismissLoadingDialog();
                    }

                    // Calls super first so BaseObserver's error handling still runs before the
                    // dialog is closed on this path.
                    @Override
                    public void onHandleError(String errorMsg) {
                        super.onHandleError(errorMsg);
                        getView().dismissLoadingDialog();
                    }
                });

    }
}
