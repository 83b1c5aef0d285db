/*
 * Drives the third settling-in step with two lookups and one submission. getDeptnature and
 * getIndustry fetch lists of DeptnatureEntity and IndustryEntity for the view. postData sends a
 * caller-built map to addDeptAndEmp and passes the returned Integer on. Each call shows a loading
 * dialog when subscribed and hides it in onCompleteOronError. Nothing here chains or coordinates
 * the calls, so the view decides their order.
 */
package com.talrodor.changshaanpei.presenters;

import com.talrodor.changshaanpei.base.mvpbase.BasePresenterImpl;
import com.talrodor.changshaanpei.contacts.SettledInStep3Contract;
import com.talrodor.changshaanpei.entity.DeptnatureEntity;
import com.talrodor.changshaanpei.entity.IndustryEntity;
import com.talrodor.changshaanpei.network.BaseObserver;
import com.talrodor.changshaanpei.network.RetrofitFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

public class SettledInStep3Presenter extends BasePresenterImpl<SettledInStep3Contract.v>
implements SettledInStep3Contract.p{

    public SettledInStep3Presenter(SettledInStep3Contract.v view) {
        super(view);
    }

    @Override
    public void postData(Map<String, Object> map) {
        RetrofitFactory.getInstance()
                .addDeptAndEmp(map)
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
                .subscribe(new BaseObserver<Integer>() {
                    @Override
                    protected void onHandleSuccess(Integer integer) {
                        // The Integer is forwarded without inspection. The dialog is not hidden
                        // here but in onCompleteOronError below.
                        getView().onPostData(integer);

                    }

                    @Override
                    public void onCompleteOronError() {
                        super.onCompleteOronError();
                        getView().dismissLoadingDialog();
                    }
                });
    }

    @Override
    public void getDeptnature() {
        RetrofitFactory.getInstance()
                .deptnature()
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
                .subscribe(new BaseObserver<List<DeptnatureEntity>>() {
                    @Override
                    protected void onHandleSuccess(List<DeptnatureEntity> deptnatureEntities) {
                        // No empty or null check is made here; the view receives the list as
                        // delivered.
                        getView().onGetDeptnature(deptnatureEntities);
                    }

                    @Override
                    public void onCompleteOronError() {
                        super.onCompleteOronError();
                        getView().dismissLoadingDialog();
                    }
                });
    }

    @Override
    public void getIndustry() {
        RetrofitFactory.getInstance()
                .industry()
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
                .subscribe(new BaseObserver<List<IndustryEntity>>() {
                    @Override
                    protected void onHandleSuccess(List<IndustryEntity> industryEntities) {
                        getView().onGetIndustry(industryEntities);

                    }

                    @Override
                    public void onCompleteOronError() {
                        // super runs first, so the base observer's own handling happens before the
                        // dialog is hidden.
                        super.onCompleteOronError();
                        getView().dismissLoadingDialog();
                    }
                });
    }
}
