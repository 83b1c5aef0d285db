/*
 * Fetches a list of CodeTypeEntity for a type string through the shared RetrofitFactory instance
 * and passes it to the view's onGetVideoList. The request is subscribed on the io scheduler, its
 * Disposable is handed to addDisposable from BasePresenterImpl, and the result is delivered on the
 * Android main thread, so the view callback can update widgets directly.
 */
package com.talrodor.changshaanpei.presenters;

import com.talrodor.changshaanpei.base.mvpbase.BasePresenterImpl;
import com.talrodor.changshaanpei.contacts.ConsultationFragmentContract;
import com.talrodor.changshaanpei.entity.CodeTypeEntity;
import com.talrodor.changshaanpei.network.BaseObserver;
import com.talrodor.changshaanpei.network.RetrofitFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class ConsultationFragmentPre extends BasePresenterImpl<ConsultationFragmentContract.v>
        implements ConsultationFragmentContract.p {

    public ConsultationFragmentPre(ConsultationFragmentContract.v view) {
        super(view);
    }

    /**
     * The type string goes unchanged to getCodeTypes, and unlike the other presenters' requests no
     * loading dialog is opened or closed here.
     */
    @Override
    public void getVideoList(String type) {
        RetrofitFactory.getInstance()
                .getCodeTypes(type)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<CodeTypeEntity>>() {
                    @Override
                    protected void onHandleSuccess(List<CodeTypeEntity> codeTypeEntities) {
                        getView().onGetVideoList(codeTypeEntities);
                    }

                    // Overridden only to call the BaseObserver version; it adds no behaviour of
                    // its own.
                    @Override
                    public void onCompleteOronError() {
                        super.onCompleteOronError();
                    }
                });
    }

}
