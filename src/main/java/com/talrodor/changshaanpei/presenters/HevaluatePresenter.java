/*
 * Presenter that loads, for a given month, a list of TeacherBean from the server and passes it to
 * the view through onTeacherResult. The request runs on io and registers its Disposable with the
 * base presenter. The loading dialog is opened on the main thread at subscription and closed in
 * BaseObserver's end hook.
 */
package com.talrodor.changshaanpei.presenters;

import com.talrodor.changshaanpei.base.mvpbase.BasePresenterImpl;
import com.talrodor.changshaanpei.contacts.HevaluateContract;
import com.talrodor.changshaanpei.entity.BaseEntity;
import com.talrodor.changshaanpei.entity.TeacherBean;
import com.talrodor.changshaanpei.network.BaseObserver;
import com.talrodor.changshaanpei.network.RetrofitFactory;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class HevaluatePresenter extends BasePresenterImpl<HevaluateContract.v> implements HevaluateContract.p {
    public HevaluatePresenter(HevaluateContract.v baseView) {
        super(baseView);
    }

    @Override
    public void getTeacher(String month) {
        // month goes unchanged to getTeacherList; the list in the reply is handed over as is,
        // empty or not.
        Observable<BaseEntity<List<TeacherBean>>> hevalueBeanFlowable= RetrofitFactory.getInstance().getTeacherList(month);
        // The later subscribeOn(mainThread) puts the subscription, and so showLoadingDialog, on
        // the main thread. The io scheduler nearest the source still runs the network call.
        hevalueBeanFlowable.subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                        getView().showLoadingDialog();
                    }
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<TeacherBean>>() {
                    @Override
                    protected void onHandleSuccess(List<TeacherBean> teacherBeans) {
                        getView().onTeacherResult(teacherBeans);
                    }

                    @Override
                    public void onCompleteOronError() {
                        super.onCompleteOronError();
                        // Pairs with the showLoadingDialog in doOnSubscribe, so each request opens
                        // and closes the dialog once.
                        getView().dismissLoadingDialog();
                    }
                });
    }
}
