/*
 * Fetches getMyClazz for a phone number together with the value of LocalModle.getMemberId(), and
 * passes the resulting UserBean list to the view. The request runs on an I/O thread, with results
 * observed on the main thread.
 */
package com.talrodor.changshaanpei.presenters;

import com.talrodor.changshaanpei.LocalModle;
import com.talrodor.changshaanpei.base.mvpbase.BasePresenterImpl;
import com.talrodor.changshaanpei.contacts.ChangeClassContact;
import com.talrodor.changshaanpei.entity.UserInfoEntity;
import com.talrodor.changshaanpei.network.BaseObserver;
import com.talrodor.changshaanpei.network.RetrofitFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class ChangeClassPresenter extends BasePresenterImpl<ChangeClassContact.view> implements ChangeClassContact.presenter {
    public ChangeClassPresenter(ChangeClassContact.view view) {
        super(view);
    }

    @Override
    public void getMyClazz(String phone) {
        // LocalModle.getMemberId() is read each time getMyClazz runs, so the request uses whatever
        // value it returns at that moment.
        RetrofitFactory.getInstance().getMyClazz(phone, LocalModle.getMemberId())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                        // With no second subscribeOn, this dialog call runs on the thread that
                        // calls getMyClazz.
                        getView().showLoadingDialog("");
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<UserInfoEntity.UserBean>>() {
                    @Override
                    protected void onHandleSuccess(List<UserInfoEntity.UserBean> userBeanList) {
                        getView().onGetMyClazz(userBeanList);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // This observer overrides onComplete and onError rather than
                        // onCompleteOronError as the other presenters do, so the dialog closes on
                        // either terminal event; super runs first in both.
                        getView().dismissLoadingDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        getView().dismissLoadingDialog();
                    }
                });
    }
}
