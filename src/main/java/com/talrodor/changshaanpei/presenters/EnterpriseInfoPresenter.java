/*
 * Loads one enterprise record for a member id and hands it to the view's onFindStuInfo. The
 * request runs on the io scheduler. The second subscribeOn(mainThread) makes the doOnSubscribe
 * step run on the main thread, where it registers the subscription with addDisposable and shows
 * the loading dialog. Results come back on the main thread, and onCompleteOronError calls super
 * and then closes the dialog.
 */
package com.talrodor.changshaanpei.presenters;

import com.talrodor.changshaanpei.base.mvpbase.BasePresenterImpl;
import com.talrodor.changshaanpei.contacts.EnterpriseInfoContract;
import com.talrodor.changshaanpei.entity.SettledDeptInfoEntity;
import com.talrodor.changshaanpei.network.BaseObserver;
import com.talrodor.changshaanpei.network.RetrofitFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class EnterpriseInfoPresenter extends BasePresenterImpl<EnterpriseInfoContract.v> implements EnterpriseInfoContract.p {
    public EnterpriseInfoPresenter(EnterpriseInfoContract.v view) {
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

                    // The dialog is closed here rather than in onHandleSuccess, so closing it is
                    // not tied to receiving an entity.
                    @Override
                    public void onCompleteOronError() {
                        super.onCompleteOronError();
                        getView().dismissLoadingDialog();
                    }
                });
    }
}
