/*
 * Loads one page of DeptNoticeEntity items for a deptId and gives them to the view's onGetNotices.
 * The request is subscribed on the io scheduler, its Disposable goes to addDisposable, a loading
 * dialog opens at subscription, and results return on the Android main thread.
 */
package com.talrodor.changshaanpei.presenters;

import com.talrodor.changshaanpei.base.mvpbase.BasePresenterImpl;
import com.talrodor.changshaanpei.contacts.DeptNoticeContract;
import com.talrodor.changshaanpei.entity.DeptNoticeEntity;
import com.talrodor.changshaanpei.network.BaseObserver;
import com.talrodor.changshaanpei.network.RetrofitFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class DeptNoticePresenter extends BasePresenterImpl<DeptNoticeContract.v>
        implements DeptNoticeContract.p {

    public DeptNoticePresenter(DeptNoticeContract.v view) {
        super(view);
    }

    /**
     * deptId and page go straight to getDeptNotice; no paging state is kept here, so the caller
     * tracks which page to ask for next and how to merge the pages it receives.
     */
    @Override
    public void getNotices(String deptId, int page) {
        RetrofitFactory.getInstance()
                .getDeptNotice(deptId, page)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                        getView().showLoadingDialog();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<DeptNoticeEntity>>() {
                    @Override
                    protected void onHandleSuccess(List<DeptNoticeEntity> deptNoticeEntities) {
                        getView().onGetNotices(deptNoticeEntities);
                    }
                    // The dialog is closed only from onCompleteOronError; onComplete and onError
                    // are left as BaseObserver defines them.
                    @Override
                    public void onCompleteOronError() {
                        super.onCompleteOronError();
                        getView().dismissLoadingDialog();
                    }
                });
    }
}
