/*
 * Presenter that asks the server, for a given month, for a HevalueBean and hands it to the view
 * through onIsEvaluate. The request runs on io, its Disposable is registered with the base
 * presenter, and the result is delivered on the main thread. A loading dialog covers the call from
 * subscription until BaseObserver's end hook.
 */
package com.talrodor.changshaanpei.presenters;

import com.talrodor.changshaanpei.base.mvpbase.BasePresenterImpl;
import com.talrodor.changshaanpei.contacts.HevaluateContacts;
import com.talrodor.changshaanpei.entity.BaseEntity;
import com.talrodor.changshaanpei.entity.HevalueBean;
import com.talrodor.changshaanpei.network.BaseObserver;
import com.talrodor.changshaanpei.network.RetrofitFactory;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class HevaluatePresebters extends BasePresenterImpl<HevaluateContacts.v> implements HevaluateContacts.p {
    public HevaluatePresebters(HevaluateContacts.v baseView) {
        super(baseView);
    }

    @Override
    public void getIsEvaluate(String month) {
        // month is sent unchanged to isEvaluate; no check is made here for null or empty values.
        Observable<BaseEntity<HevalueBean>> hevalueBeanFlowable= RetrofitFactory.getInstance().isEvaluate(month);
        hevalueBeanFlowable.subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                        // This uses the String overload with empty text. No subscribeOn follows,
                        // so this runs on the thread that called getIsEvaluate.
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
                        // Closes the dialog opened at subscription, after BaseObserver's own
                        // handling.
                        getView().dismissLoadingDialog();
                    }
                });
    }
}
