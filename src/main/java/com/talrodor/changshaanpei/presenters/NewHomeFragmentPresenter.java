/*
 * Drives the home screen's network requests. Each public method asks RetrofitFactory's shared
 * instance for one request Observable, runs it on the io scheduler, and delivers the result on the
 * Android main thread to a matching callback on the view. Each subscription is handed to
 * addDisposable as it starts, so the presenter keeps hold of every request it has in flight. Most
 * methods also show the view's loading dialog at subscription and dismiss it from the observer's
 * terminal hooks. The game, video, consult and game-log calls run silently and only forward a
 * success result. The class has no fields of its own, so the only shared state is the view and
 * disposables handled by the inherited BasePresenterImpl, and nothing here fixes an order in which
 * the methods must be called.
 */
package com.talrodor.changshaanpei.presenters;

import com.talrodor.changshaanpei.LocalModle;
import com.talrodor.changshaanpei.base.mvpbase.BasePresenterImpl;
import com.talrodor.changshaanpei.contacts.NewHomeFragmentContract;
import com.talrodor.changshaanpei.entity.AreaInfoEntity;
import com.talrodor.changshaanpei.entity.AuditStatusEntity;
import com.talrodor.changshaanpei.entity.AuthenticationEntity;
import com.talrodor.changshaanpei.entity.DeptInfo;
import com.talrodor.changshaanpei.entity.ConslutMsgEntity;
import com.talrodor.changshaanpei.entity.ExamActivitySwitchEntity;
import com.talrodor.changshaanpei.entity.GameEntity;
import com.talrodor.changshaanpei.entity.InfoPathEntity;
import com.talrodor.changshaanpei.entity.PortraitEntity;
import com.talrodor.changshaanpei.entity.PublicClassEntity;
import com.talrodor.changshaanpei.entity.PublicCourseEntity;
import com.talrodor.changshaanpei.entity.ShareImgEntity;
import com.talrodor.changshaanpei.entity.UserInfoEntity;
import com.talrodor.changshaanpei.network.BaseObserver;
import com.talrodor.changshaanpei.network.RetrofitFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * Bound to one NewHomeFragmentContract.v. Every result and dialog call below goes through
 * getView() at the moment its callback fires, rather than through a reference captured when the
 * request started.
 */
public class NewHomeFragmentPresenter extends BasePresenterImpl<NewHomeFragmentContract.v> implements NewHomeFragmentContract.NewHomeFragmentActions {

    /**
     * Passes the view straight to BasePresenterImpl; this class keeps no copy of its own.
     */
    public NewHomeFragmentPresenter(NewHomeFragmentContract.v view) {
        super(view);
    }

    /**
     * Fetches share-image data with no arguments, not even a token, and passes the ShareImgEntity
     * to onShareImg.
     */
    @Override
    public void shareImg() {
        RetrofitFactory.getInstance().shareImg()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // Runs at subscription, before the request is sent, so the disposable is
                        // registered and the dialog is up before any response can arrive.
                        addDisposable(disposable);
                        // The later subscribeOn(AndroidSchedulers.mainThread()) makes this
                        // callback, and so the dialog, run on the main thread even if shareImg is
                        // called from another thread. The request itself still runs on io, because
                        // in RxJava the subscribeOn nearest the source decides where the source
                        // runs.
                        getView().showLoadingDialog();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ShareImgEntity>() {
                    @Override
                    protected void onHandleSuccess(ShareImgEntity shareImgEntity) {
                        // observeOn(mainThread) above means this is delivered on the main thread,
                        // so the view can update its widgets directly.
                        getView().onShareImg(shareImgEntity);
                    }

                    @Override
                    public void onCompleteOronError() {
                        // super runs first, so BaseObserver's own handling for this hook still
                        // happens before the dialog is closed.
                        super.onCompleteOronError();
                        getView().dismissLoadingDialog();
                    }

                    @Override
                    public void onComplete() {
                        // onComplete is RxJava's normal terminal signal. Overriding it as well
                        // ties dismissal to plain completion too, again with super first.
                        super.onComplete();
                        getView().dismissLoadingDialog();
                    }
                });
    }

    /**
     * Loads area data for the token. Here doOnSubscribe only registers the disposable and shows no
     * dialog, yet both terminal hooks below still call dismissLoadingDialog.
     */
    @Override
    public void getAreaInfo(String token) {
        RetrofitFactory.getInstance()
                .getAreaInfo(token)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<AreaInfoEntity>() {
                    @Override
                    protected void onHandleSuccess(AreaInfoEntity areaInfoEntity) {
                        // The AreaInfoEntity is handed to onGetAreaInfo unchanged; no field of it
                        // is read here.
                        getView().onGetAreaInfo(areaInfoEntity);
                    }

                    @Override
                    public void onCompleteOronError() {
                        super.onCompleteOronError();
                        getView().dismissLoadingDialog();
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        getView().dismissLoadingDialog();
                    }
                });
    }

    /**
     * Asks the getCompany endpoint for department data, passing token, id and name in that order.
     * The reply is typed as DeptInfo and goes to onGetDeptInfo.
     */
    @Override
    public void getDeptInfo(String token, String id, String name) {
        RetrofitFactory.getInstance().getCompany(token, id, name)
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
                .subscribe(new BaseObserver<DeptInfo>() {
                    @Override
                    protected void onHandleSuccess(DeptInfo DeptInfo) {
                        // The parameter is named exactly like its type, so inside this method the
                        // name DeptInfo refers to the received object, not the class.
                        getView().onGetDeptInfo(DeptInfo);
                    }

                    // The dialog is dismissed from both onCompleteOronError and onComplete.
                    @Override
                    public void onCompleteOronError() {
                        super.onCompleteOronError();
                        getView().dismissLoadingDialog();
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        getView().dismissLoadingDialog();
                    }
                });
    }

    /**
     * Switches class by type for the token and returns the updated UserInfoEntity. Unlike the
     * calls above, this chain has no subscribeOn(mainThread), so doOnSubscribe and the dialog run
     * on whichever thread calls changeClass.
     */
    @Override
    public void changeClass(int type, String token) {
        RetrofitFactory.getInstance().changeClass(type, token)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                        // This uses the single-argument showLoadingDialog overload rather than the
                        // no-argument one used by several other methods.
                        getView().showLoadingDialog("");
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<UserInfoEntity>() {
                    @Override
                    protected void onHandleSuccess(UserInfoEntity userInfoEntity) {
                        // type is the method parameter, captured by the anonymous observer, so
                        // each response is paired with the type it was requested for. For example,
                        // if changeClass(1, t) and then changeClass(2, t) are both in flight, the
                        // first reply reaches the view with 1 and the second with 2, whatever
                        // order they return in.
                        getView().onChangeClass(userInfoEntity, type);
                    }

                    @Override
                    public void onCompleteOronError() {
                        super.onCompleteOronError();
                        getView().dismissLoadingDialog();
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        getView().dismissLoadingDialog();
                    }
                });
    }

    /**
     * Reports a video view for videoId under the token; the String reply is forwarded to
     * onPostVideoLog as is.
     */
    @Override
    public void postVideoLog(String token, int videoId) {
        RetrofitFactory.getInstance().postVideoLog(token, videoId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                        getView().showLoadingDialog();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    protected void onHandleSuccess(String s) {
                        getView().onPostVideoLog(s);
                    }

                    // These hooks are declared in the opposite order to most methods; declaration
                    // order has no effect on when each one is invoked.
                    @Override
                    public void onComplete() {
                        super.onComplete();
                        getView().dismissLoadingDialog();
                    }

                    @Override
                    public void onCompleteOronError() {
                        super.onCompleteOronError();
                        getView().dismissLoadingDialog();
                    }
                });
    }

    /**
     * Loads banner entries for the token through advertisePicture, whose first argument is fixed
     * by this method. The result arrives as a List<String> for onGetBanner.
     */
    @Override
    public void getBanner(String token) {
        RetrofitFactory.getInstance().advertisePicture("", token)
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
                    protected void onHandleSuccess(List<String> list) {
                        getView().onGetBanner(list);
                    }

                    @Override
                    public void onCompleteOronError() {
                        super.onCompleteOronError();
                        getView().dismissLoadingDialog();
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        getView().dismissLoadingDialog();
                    }
                });
    }

    /**
     * Reads the user's type through the getPortrait endpoint. The whole PortraitEntity goes to
     * onGetUserType, so picking the type out of it is left to the view.
     */
    @Override
    public void getUserType(String token) {
        RetrofitFactory.getInstance().getPortrait(token)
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

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        getView().dismissLoadingDialog();
                    }
                });
    }

    /**
     * Fetches the exam-activity switch for the token and forwards the entity untouched to
     * onGetExamActivitySwitch.
     */
    @Override
    public void getExamActivitySwitch(String token) {
        RetrofitFactory.getInstance().getExamActivitySwitch(token)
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

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        getView().dismissLoadingDialog();
                    }
                });
    }

    /**
     * Loads the public class list. The List<PublicClassEntity> is passed through exactly as
     * returned, so an empty list reaches onGetPublicClass unchanged.
     */
    @Override
    public void getPublicClass(String token) {
        RetrofitFactory.getInstance().getPublicClass(token)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                        getView().showLoadingDialog();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<PublicClassEntity>>() {
                    @Override
                    protected void onHandleSuccess(List<PublicClassEntity> publicClassEntities) {
                        getView().onGetPublicClass(publicClassEntities);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        getView().dismissLoadingDialog();
                    }

                    @Override
                    public void onCompleteOronError() {
                        super.onCompleteOronError();
                        getView().dismissLoadingDialog();
                    }
                });
    }

    /**
     * This method calls getUpdataStatusTotle, whose name differs from its own, and delivers the
     * AuditStatusEntity to onGetUpdataStatus.
     */
    @Override
    public void getUpdataStatus(String token) {
        RetrofitFactory.getInstance().getUpdataStatusTotle(token)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                        getView().showLoadingDialog();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<AuditStatusEntity>() {
                    @Override
                    protected void onHandleSuccess(AuditStatusEntity auditStatusEntity) {
                        getView().onGetUpdataStatus(auditStatusEntity);
                    }

                    @Override
                    public void onCompleteOronError() {
                        super.onCompleteOronError();
                        getView().dismissLoadingDialog();
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        getView().dismissLoadingDialog();
                    }
                });
    }

    /**
     * Uses the getAllInfoPath endpoint for the token and forwards the InfoPathEntity to
     * onGetInfoPath.
     */
    @Override
    public void getInfoPath(String token) {
        RetrofitFactory.getInstance().getAllInfoPath(token)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                        getView().showLoadingDialog();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<InfoPathEntity>() {
                    @Override
                    protected void onHandleSuccess(InfoPathEntity infoPathEntity) {
                        getView().onGetInfoPath(infoPathEntity);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        getView().dismissLoadingDialog();
                    }

                    @Override
                    public void onCompleteOronError() {
                        super.onCompleteOronError();
                        getView().dismissLoadingDialog();
                    }
                });
    }

    /**
     * Maps to the getIfPictureExists endpoint. The reply is a raw String, and reading any meaning
     * from it is left to onAllIfPictureExists.
     */
    @Override
    public void getAllIfPictureExists(String token) {
        RetrofitFactory.getInstance().getIfPictureExists(token)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                        getView().showLoadingDialog();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    protected void onHandleSuccess(String s) {
                        getView().onAllIfPictureExists(s);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        getView().dismissLoadingDialog();
                    }

                    @Override
                    public void onCompleteOronError() {
                        super.onCompleteOronError();
                        getView().dismissLoadingDialog();
                    }
                });
    }

    /**
     * Backed by the findUser endpoint. Like shareImg, it adds subscribeOn(mainThread), so the
     * dialog in doOnSubscribe is shown on the main thread.
     */
    @Override
    public void getAuthentication(String token) {
        RetrofitFactory.getInstance().findUser(token)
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
                .subscribe(new BaseObserver<AuthenticationEntity>() {
                    @Override
                    protected void onHandleSuccess(AuthenticationEntity authenticationEntity) {
                        getView().onGetAuthentication(authenticationEntity);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        getView().dismissLoadingDialog();
                    }

                    @Override
                    public void onCompleteOronError() {
                        super.onCompleteOronError();
                        getView().dismissLoadingDialog();
                    }
                });
    }

    /**
     * Sends token, path, relativePath and truth to notarize in that order; the String reply goes
     * to onGetNotarize.
     */
    @Override
    public void getNotarize(String token, String path, String relativePath, String truth) {
        RetrofitFactory.getInstance().notarize(token, path, relativePath, truth)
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
                .subscribe(new BaseObserver<String>() {
                    @Override
                    protected void onHandleSuccess(String s) {
                        getView().onGetNotarize(s);
                    }

                    @Override
                    public void onCompleteOronError() {
                        super.onCompleteOronError();
                        getView().dismissLoadingDialog();
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        getView().dismissLoadingDialog();
                    }
                });
    }

    /**
     * Requests the completion certificate for the token and forwards the String reply to
     * onGetCertificateOfCompletion without inspecting it.
     */
    @Override
    public void getCertificateOfCompletion(String token) {
        RetrofitFactory.getInstance().getCertificateOfCompletion(token)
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
                .subscribe(new BaseObserver<String>() {
                    @Override
                    protected void onHandleSuccess(String s) {
                        getView().onGetCertificateOfCompletion(s);
                    }

                    @Override
                    public void onCompleteOronError() {
                        super.onCompleteOronError();
                        getView().dismissLoadingDialog();
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        getView().dismissLoadingDialog();
                    }
                });
    }

    /**
     * A silent request: it shows no dialog, sends no token, and overrides only onHandleSuccess.
     * Completion and errors are therefore left entirely to BaseObserver, and the view hears from
     * it only when a result arrives.
     */
    @Override
    public void getGameList() {
        RetrofitFactory.getInstance().getGame()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // The disposable is registered even though nothing is shown, so this
                        // request is held in the same way as the dialog-driven ones.
                        addDisposable(disposable);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<GameEntity>>() {
                    @Override
                    protected void onHandleSuccess(List<GameEntity> list) {
                        getView().onGetGameList(list);
                    }
                });
    }

    /**
     * Loads the public course list through getPublicCourse and hands it to onGetVideoList. Like
     * getGameList, it shows no dialog and overrides only the success hook.
     */
    @Override
    public void getVideoList(String token) {
        RetrofitFactory.getInstance().getPublicCourse(token)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<PublicCourseEntity>>() {
                    @Override
                    protected void onHandleSuccess(List<PublicCourseEntity> list) {
                        getView().onGetVideoList(list);
                    }
                });
    }

    /**
     * Takes no arguments. Both ids are read from LocalModle's static getters when this method
     * runs, so whatever LocalModle holds at that moment is what gets sent. The entity goes to
     * onResultConsult.
     */
    @Override
    public void getMyConslutMsgs() {
        RetrofitFactory.getInstance().getMyConslutMsgs(LocalModle.getClassStuID(), LocalModle.getMemberId())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ConslutMsgEntity>() {
                    @Override
                    protected void onHandleSuccess(ConslutMsgEntity entity) {
                        getView().onResultConsult(entity);
                    }
                });
    }

    /**
     * Posts a game log with the four arguments passed to gameLog in the same order. The String
     * reply goes to onPostGameLog; like the other silent calls, it shows no dialog.
     */
    @Override
    public void postGameLog(String token, int type, int age, String name) {
        // type is the playType (0 open, 1 return), age the one-based position, name the game id.
        RetrofitFactory.getInstance().gameLog(token, type, age, name)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    protected void onHandleSuccess(String s) {
                        getView().onPostGameLog(s);
                    }
                });
    }

}
