package com.talrodor.changshaanpei.presenters;

import com.talrodor.changshaanpei.base.mvpbase.BasePresenterImpl;
import com.talrodor.changshaanpei.contacts.HomeActivityContact;
import com.talrodor.changshaanpei.entity.AdvertisementEntity;
import com.talrodor.changshaanpei.entity.EveryDayQuestionEntity;
import com.talrodor.changshaanpei.entity.UpdateAppEntity;
import com.talrodor.changshaanpei.network.BaseObserver;
import com.talrodor.changshaanpei.network.RetrofitFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * Presenter of the home screen and the launch screen: the app version check, the advert and the
 * daily question. All three are quiet: no loading dialog, and only a success reaches the view
 * (a failure is shown by BaseObserver).
 */
public class HomeActivityPresenter extends BasePresenterImpl<HomeActivityContact.v>
        implements HomeActivityContact.p {

    public HomeActivityPresenter(HomeActivityContact.v view) {
        super(view);
    }

    /**
     * The three values go to hn/system/version.do in the order given, as version, source and
     * userName.
     */
    @Override
    public void postAppVersion(String isForceNupdate, String version, String token) {
        RetrofitFactory.getInstance().getAppVersion(isForceNupdate, version, token)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<UpdateAppEntity>() {
                    @Override
                    protected void onHandleSuccess(UpdateAppEntity updateAppEntity) {
                        getView().onUpdateApp(updateAppEntity);
                    }
                });
    }

    /**
     * The two values are the deptEmpId and classStuId the advert is chosen for; both may be empty.
     */
    @Override
    public void getAD(String type, String token) {
        RetrofitFactory.getInstance().getAdvertisement(type, token)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<AdvertisementEntity>() {
                    @Override
                    protected void onHandleSuccess(AdvertisementEntity advertisementEntity) {
                        getView().onGetAd(advertisementEntity);
                    }
                });
    }

    /**
     * token is the deptEmpId; isEveryDayQuestion is handed back to the view unchanged with the
     * question.
     */
    @Override
    public void getEveryDayQuestion(String token, final int isEveryDayQuestion) {
        RetrofitFactory.getInstance().getEveryDayQuestion(token)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<EveryDayQuestionEntity>() {
                    @Override
                    protected void onHandleSuccess(EveryDayQuestionEntity everyDayQuestionEntity) {
                        getView().onGetEveryDayQuestion(everyDayQuestionEntity, isEveryDayQuestion);
                    }
                });
    }
}
