/*
 * Loads the data for the public-course home tab and posts video play logs: course videos for an
 * id, banner image strings, the user's portrait entity and the exam activity switch. Every method
 * builds the same chain. It sends a request through the RetrofitFactory singleton on the io
 * scheduler. When subscription starts, it hands the Disposable to the inherited addDisposable and
 * shows a loading dialog. It delivers the typed result on the Android main thread to the matching
 * view callback, then hides the dialog from onCompleteOronError. The requests are independent and
 * no state is kept between calls.
 */
package com.talrodor.changshaanpei.presenters;

import com.talrodor.changshaanpei.base.mvpbase.BasePresenterImpl;
import com.talrodor.changshaanpei.contacts.HomeFragmentPublicContact;
import com.talrodor.changshaanpei.entity.ExamActivitySwitchEntity;
import com.talrodor.changshaanpei.entity.PortraitEntity;
import com.talrodor.changshaanpei.entity.PublicCourseEntity;
import com.talrodor.changshaanpei.network.BaseObserver;
import com.talrodor.changshaanpei.network.RetrofitFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class HomeFragmentPublicPresenter extends BasePresenterImpl<HomeFragmentPublicContact.v> implements HomeFragmentPublicContact.p {
    public HomeFragmentPublicPresenter(HomeFragmentPublicContact.v homeFragmentPublicView) {
        super(homeFragmentPublicView);
    }

    @Override
    public void getVideoList(String id) {
        // doOnSubscribe sits below subscribeOn(io) with no later subscribeOn, so its callback runs
        // on the thread that calls getVideoList; callers need to be on the main thread, since that
        // callback shows a dialog.
        RetrofitFactory.getInstance().getPublicCourse(id)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // subscribe(observer) returns nothing, so this callback is the only point
                        // where the chain exposes its Disposable to the base class.
                        addDisposable(disposable);
                        getView().showLoadingDialog("");
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<PublicCourseEntity>>() {
                    @Override
                    protected void onHandleSuccess(List<PublicCourseEntity> strings) {
                        // The list is handed to the view as received; this presenter neither
                        // filters nor copies it.
                        getView().onGetVideoList(strings);
                    }

                    @Override
                    public void onCompleteOronError() {
                        // super runs first so BaseObserver's own finishing work happens before the
                        // dialog is hidden; in this chain this is the only place that closes the
                        // dialog opened in doOnSubscribe.
                        super.onCompleteOronError();
                        getView().dismissLoadingDialog();
                    }
                });
    }

    @Override
    public void postVideoLog(String vid, int playCount) {
        // Same chain as getVideoList; vid and playCount go to the request unchanged and the String
        // reply goes to onPostVideoLog, with a loading dialog shown even for this log post.
        RetrofitFactory.getInstance().postVideoLog(vid, playCount)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                        getView().showLoadingDialog("");
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    protected void onHandleSuccess(String string) {
                        getView().onPostVideoLog(string);
                    }

                    @Override
                    public void onCompleteOronError() {
                        super.onCompleteOronError();
                        getView().dismissLoadingDialog();
                    }
                });
    }

    @Override
    public void getBanner() {
        // Takes no argument; the reply is a list of strings, which onGetBanner receives as the
        // image list.
        RetrofitFactory.getInstance().getPublicBanner()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                        getView().showLoadingDialog("");
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<String>>() {
                    @Override
                    protected void onHandleSuccess(List<String> imgList) {
                        getView().onGetBanner(imgList);
                    }

                    @Override
                    public void onCompleteOronError() {
                        super.onCompleteOronError();
                        getView().dismissLoadingDialog();
                    }
                });
    }

    @Override
    public void getUserType(String HKU_SIDS) {
        // HKU_SIDS is passed to getPortrait as is, and the PortraitEntity result feeds
        // onGetUserType.
        RetrofitFactory.getInstance().getPortrait(HKU_SIDS)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                        getView().showLoadingDialog("");
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<PortraitEntity>() {
                    @Override
                    protected void onHandleSuccess(PortraitEntity portraitEntity) {
                        getView().onGetUserType(portraitEntity);
                    }

                    @Override
                    public void onCompleteOronError() {
                        super.onCompleteOronError();
                        getView().dismissLoadingDialog();
                    }
                });
    }

    @Override
    public void getExamActivitySwitch(String HKU_SIDS) {
        // Takes the same HKU_SIDS value as getUserType, but the two are separate chains: if both
        // run, each shows and hides its own dialog, and their replies can arrive in either order.
        RetrofitFactory.getInstance().getExamActivitySwitch(HKU_SIDS)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                        getView().showLoadingDialog("");
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ExamActivitySwitchEntity>() {
                    @Override
                    protected void onHandleSuccess(ExamActivitySwitchEntity examActivitySwitchEntity) {
                        getView().onGetExamActivitySwitch(examActivitySwitchEntity);
                    }

                    @Override
                    public void onCompleteOronError() {
                        super.onCompleteOronError();
                        getView().dismissLoadingDialog();
                    }
                });
    }
}
