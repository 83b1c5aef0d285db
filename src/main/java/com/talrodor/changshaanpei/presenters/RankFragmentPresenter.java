/*
 * Loads rankings for a year, month and power value, either per person or per department, and
 * passes each to its own view callback. Both requests are subscribed on io and observed on the
 * main thread. A loading dialog is shown at subscription and dismissed when the stream ends. This
 * view's showLoadingDialog takes no argument, unlike most presenters here.
 */
package com.talrodor.changshaanpei.presenters;

import com.talrodor.changshaanpei.base.mvpbase.BasePresenterImpl;
import com.talrodor.changshaanpei.contacts.RankFragmentContact;
import com.talrodor.changshaanpei.entity.DepartmentRankEntity;
import com.talrodor.changshaanpei.entity.PersonalRankEntity;
import com.talrodor.changshaanpei.network.BaseObserver;
import com.talrodor.changshaanpei.network.RetrofitFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class RankFragmentPresenter extends BasePresenterImpl<RankFragmentContact.v> implements RankFragmentContact.p {


    public RankFragmentPresenter(RankFragmentContact.v view) {
        super(view);
    }

    @Override
    public void getPersonRank(String year, String month, int power) {
        // year, month and power go to getPersonRank unchanged; the request sends no member id.
        RetrofitFactory.getInstance().getPersonRank(year, month, power)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    // This callback is below subscribeOn(io), so it runs on the thread that called
                    // getPersonRank; that thread must be the main thread because the view's dialog
                    // is shown here.
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                        getView().showLoadingDialog();
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<PersonalRankEntity>>() {
                    @Override
                    protected void onHandleSuccess(List<PersonalRankEntity> personalRankEntities) {
                        // The person ranking arrives as a list and is handed over whole; any
                        // ordering comes from the server.
                        getView().onGetPersonRank(personalRankEntities);
                    }

                    @Override
                    public void onCompleteOronError() {
                        // The base handling runs before the dialog is dismissed.
                        super.onCompleteOronError();
                        getView().dismissLoadingDialog();
                    }
                });
    }

    @Override
    public void getDepartmentRank(String year, String month, int power) {
        // Takes the same three inputs as getPersonRank but calls the department endpoint.
        RetrofitFactory.getInstance().getDepartmentRank(year, month, power)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // Runs on the calling thread for the same reason as in getPersonRank.
                        addDisposable(disposable);
                        getView().showLoadingDialog();
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<DepartmentRankEntity>() {
                    @Override
                    protected void onHandleSuccess(DepartmentRankEntity departmentRankEntity) {
                        // Unlike the person ranking, the department ranking arrives as one
                        // DepartmentRankEntity, so it goes to its own callback.
                        getView().onGetDepartmentRank(departmentRankEntity);
                    }

                    @Override
                    public void onCompleteOronError() {
                        // The base handling runs first, then the dialog is closed.
                        super.onCompleteOronError();
                        getView().dismissLoadingDialog();
                    }
                });
    }
}
