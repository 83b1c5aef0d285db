/*
 * Sends one classification request and reports the result to the view. The call runs on an I/O
 * thread, while the loading dialog, the result callback and the dismissal run on the Android main
 * thread. The disposable is handed to the base presenter at subscription.
 */
package com.talrodor.changshaanpei.presenters;

import com.talrodor.changshaanpei.base.mvpbase.BasePresenterImpl;
import com.talrodor.changshaanpei.contacts.AddSubClassContract;
import com.talrodor.changshaanpei.entity.AddSubEntity;
import com.talrodor.changshaanpei.network.BaseObserver;
import com.talrodor.changshaanpei.network.RetrofitFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class AddSubClassPresenter extends BasePresenterImpl<AddSubClassContract.v> implements AddSubClassContract.p {
    public AddSubClassPresenter(AddSubClassContract.v view) {
        super(view);
    }
    @Override
    public void addDeleteClassificatio(String id, String releseType,String name, final String add) {
        // The four arguments reach add_delete_classification unchanged and in the same order, and
        // the AddSubEntity it yields goes straight to the view's classificatio.
        RetrofitFactory.getInstance().add_delete_classification(id,releseType,name,add).subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        getView().showLoadingDialog();
                        addDisposable(disposable);
                    }
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<AddSubEntity>() {
                    @Override
                    protected void onHandleSuccess(AddSubEntity s) {
                        getView().classificatio(s);
                    }
                    @Override
                    public void onCompleteOronError() {
                        // super runs first, so BaseObserver's own handling of this hook happens
                        // before the dialog closes.
                        super.onCompleteOronError();
                        getView().dismissLoadingDialog();
                    }
                });
    }
}
