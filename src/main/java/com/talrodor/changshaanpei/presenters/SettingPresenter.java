/*
 * Serves a settings screen with three requests. One binds an account identified by an openid, one
 * reads the current binding status for a code, and one posts the app's os and version to get an
 * UpdateAppEntity. All three run the network call on the io scheduler, observe on the Android main
 * thread and register their Disposable with the base presenter. The bind and status calls show a
 * loading dialog on subscribe and close it in onCompleteOronError; the version check shows no
 * dialog.
 */
package com.talrodor.changshaanpei.presenters;

import com.talrodor.changshaanpei.base.mvpbase.BasePresenterImpl;
import com.talrodor.changshaanpei.contacts.SettingContract;
import com.talrodor.changshaanpei.entity.BindWxStatusEntity;
import com.talrodor.changshaanpei.entity.UpdateAppEntity;
import com.talrodor.changshaanpei.network.BaseObserver;
import com.talrodor.changshaanpei.network.RetrofitFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class SettingPresenter extends BasePresenterImpl<SettingContract.v> implements SettingContract.p{
    public SettingPresenter(SettingContract.v view2) {
        super(view2);
    }

    /**
     * Parameters go to bindWxByCode in the order received, and the reply string goes to onBindWx.
     * type is an Integer, so this signature also accepts null.
     */
    @Override
    public void bindWx(String code, String name, String wxopenid, Integer type, String wxuserName, String wxuserPic) {
        RetrofitFactory.getInstance().bindWxByCode(code,name,wxopenid,type,wxuserName,wxuserPic)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // Here the dialog is shown before the Disposable is registered, the
                        // reverse of the other methods. The second subscribeOn below makes this
                        // callback run on the main thread.
                        getView().showLoadingDialog();
                        addDisposable(disposable);
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    protected void onHandleSuccess(String s) {
                        getView().onBindWx(s);
                    }

                    @Override
                    public void onCompleteOronError() {
                        super.onCompleteOronError();
                        getView().dismissLoadingDialog();
                    }
                });

    }

    /**
     * Looks up the binding status for code via bindStatus and passes the BindWxStatusEntity to
     * onGetWxStatus. The dialog opens on subscribe and closes in onCompleteOronError.
     */
    @Override
    public void getWxStatus(String code) {
        RetrofitFactory.getInstance().bindStatus(code)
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
                .subscribe(new BaseObserver<BindWxStatusEntity>() {
                    @Override
                    protected void onHandleSuccess(BindWxStatusEntity bindWxStatusEntity) {
                        getView().onGetWxStatus(bindWxStatusEntity);
                    }

                    @Override
                    public void onCompleteOronError() {
                        super.onCompleteOronError();
                        getView().dismissLoadingDialog();
                    }
                });
    }

    /**
     * Sends os, version and code to getAppVersion and hands any UpdateAppEntity to onUpdateApp. No
     * dialog is shown, and the onComplete and onError overrides only call super. Failures
     * therefore reach the view through no callback of this presenter.
     */
    @Override
    public void postAppVersion(String os, String version, String code) {
        RetrofitFactory.getInstance().getAppVersion(os, version, code)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<UpdateAppEntity>() {
                    @Override
                    protected void onHandleSuccess(UpdateAppEntity updateAppEntity) {
                        getView().onUpdateApp(updateAppEntity);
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
}
