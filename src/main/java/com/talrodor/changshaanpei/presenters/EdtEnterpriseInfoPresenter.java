/*
 * Loads an enterprise record by member id, submits an edited field map, and fetches two lookup
 * lists from deptnature() and industry() for an edit screen. All four methods share one pipeline.
 * The RetrofitFactory call runs on the io scheduler, and doOnSubscribe registers the subscription
 * through addDisposable and shows the loading dialog. Results are observed on the main thread and
 * handed to one matching view callback, and onCompleteOronError closes the dialog. The methods
 * keep no state of their own, can be called in any order, and each request shows and closes its
 * own dialog.
 */
package com.talrodor.changshaanpei.presenters;

import com.talrodor.changshaanpei.base.mvpbase.BasePresenterImpl;
import com.talrodor.changshaanpei.contacts.EdtEnterpriseInfoContract;
import com.talrodor.changshaanpei.entity.DeptnatureEntity;
import com.talrodor.changshaanpei.entity.EdtEnterpriseInfoEntity;
import com.talrodor.changshaanpei.entity.IndustryEntity;
import com.talrodor.changshaanpei.entity.SettledDeptInfoEntity;
import com.talrodor.changshaanpei.network.BaseObserver;
import com.talrodor.changshaanpei.network.RetrofitFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

/**
 * 编辑企业信息
 */
public class EdtEnterpriseInfoPresenter extends BasePresenterImpl<EdtEnterpriseInfoContract.v> implements EdtEnterpriseInfoContract.p {
    public EdtEnterpriseInfoPresenter(EdtEnterpriseInfoContract.v view) {
        super(view);
    }

    //获取企业信息
    @Override
    public void findStuInfo(String memberid) {

        // The first subscribeOn, the one nearest the source, decides where the request itself
        // runs, so the network call stays on the io scheduler even though a second subscribeOn
        // follows.
        RetrofitFactory.getInstance().findStuInfo(memberid).subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    // Because the later subscribeOn(mainThread) sits below this operator, this
                    // callback runs on the main thread, which lets it touch the view's dialog
                    // whatever thread calls findStuInfo.
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // The disposable is handed over at subscribe time, before any result
                        // arrives, so it is registered for the whole life of the request.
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

                    // Calls super first so BaseObserver's own handling runs before the dialog
                    // opened in doOnSubscribe is closed.
                    @Override
                    public void onCompleteOronError() {
                        super.onCompleteOronError();
                        getView().dismissLoadingDialog();
                    }
                });
    }

    /**
     * The map goes to updateDeptInfo as is, with keys and values built by the caller, and the
     * response reaches onPostData through the same scheduling as findStuInfo.
     */
    @Override
    public void postData(Map<String, Object> map) {
        RetrofitFactory.getInstance().updateDeptInfo(map).subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                        getView().showLoadingDialog();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<EdtEnterpriseInfoEntity>() {
                    @Override
                    protected void onHandleSuccess(EdtEnterpriseInfoEntity entity) {
                        getView().onPostData(entity);
                    }

                    @Override
                    public void onCompleteOronError() {
                        super.onCompleteOronError();
                        getView().dismissLoadingDialog();
                    }
                });
    }

    /**
     * Fetches the list returned by deptnature() and forwards it unchanged to onGetDeptnature,
     * using the same scheduling and dialog handling as findStuInfo.
     */
    @Override
    public void getDeptnature() {
        RetrofitFactory.getInstance().deptnature().subscribeOn(Schedulers.io())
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
                        getView().onGetDeptnature(deptnatureEntities);
                    }

                    @Override
                    public void onCompleteOronError() {
                        super.onCompleteOronError();
                        getView().dismissLoadingDialog();
                    }
                });
    }

    /**
     * Same flow as getDeptnature, but for the list from industry(), delivered to onGetIndustry.
     */
    @Override
    public void getIndustry() {
        RetrofitFactory.getInstance().industry().subscribeOn(Schedulers.io())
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
                        super.onCompleteOronError();
                        getView().dismissLoadingDialog();
                    }
                });
    }
}
