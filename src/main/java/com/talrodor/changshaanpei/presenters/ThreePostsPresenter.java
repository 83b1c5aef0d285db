/*
 * Wraps the requests behind a training home screen in one presenter: user lookup and confirmation,
 * answer and video-play logs, home data, daily study, courses, card binding, class change,
 * banners, online exam info, question sets and class codes. Each method builds an RxJava chain on
 * the RetrofitFactory singleton, runs the request on the io scheduler, delivers the result on the
 * Android main thread and passes it to a matching callback on the view given to the constructor.
 * Every subscription is handed to addDisposable as soon as it starts. Most methods show a loading
 * dialog when subscribed and hide it when the stream ends, but the log, home data, daily study and
 * banner requests show none.
 */
package com.talrodor.changshaanpei.presenters;

import android.text.TextUtils;
import android.util.Log;

import com.hjq.toast.ToastUtils;
import com.talrodor.changshaanpei.LocalModle;
import com.talrodor.changshaanpei.base.mvpbase.BasePresenterImpl;
import com.talrodor.changshaanpei.contacts.ThreePostsContract;
import com.talrodor.changshaanpei.entity.AuthenticationEntity;
import com.talrodor.changshaanpei.entity.DailyStudyEntity;
import com.talrodor.changshaanpei.entity.OnlineExamInfoEntity;
import com.talrodor.changshaanpei.entity.OrderSubsEntity;
import com.talrodor.changshaanpei.entity.RefreshHomeData;
import com.talrodor.changshaanpei.entity.SelectCourseEntity;
import com.talrodor.changshaanpei.entity.TrainClassCodeEntity;
import com.talrodor.changshaanpei.entity.UserInfoEntity;
import com.talrodor.changshaanpei.network.BaseObserver;
import com.talrodor.changshaanpei.network.RetrofitFactory;
import com.talrodor.changshaanpei.utils.LogUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import okhttp3.RequestBody;

/**
 * Declares no fields of its own, so each method starts an independent request and nothing stops
 * several from being in flight at once.
 */
public class ThreePostsPresenter extends BasePresenterImpl<ThreePostsContract.v> implements ThreePostsContract.p {
    /**
     * Only hands the view to BasePresenterImpl; no request starts until one of the methods below
     * is called.
     */
    public ThreePostsPresenter(ThreePostsContract.v view) {
        super(view);
    }

    /**
     * Looks up the user for ads with a loading dialog covering the whole request; the entity goes
     * to onGetAuthentication and the dialog is hidden at the end of the stream.
     */
    @Override
    public void getAuthentication(String ads) {


        // The first subscribeOn puts the network call on the io scheduler. The later
        // subscribeOn(mainThread) does not move the request, because the subscribeOn nearest the
        // source wins, but it makes the subscription reach doOnSubscribe on the main thread.
        // Because of that, showLoadingDialog touches the UI from the main thread even when this
        // method is called from another thread; without it the dialog code would run on the
        // caller's thread.
        RetrofitFactory.getInstance().findUser(ads)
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

                    // super runs first, so the base observer finishes its own end handling before
                    // the dialog shown in doOnSubscribe is hidden.
                    @Override
                    public void onCompleteOronError() {
                        super.onCompleteOronError();
                        getView().dismissLoadingDialog();
                    }
                });
    }

    /**
     * Sends realname, idcard, inpustMphone and auth_code in one request, with the same dialog and
     * thread handling as getAuthentication; the string reply is forwarded unchanged to
     * onGetNotarize.
     */
    @Override
    public void getNotarize(String realname, String idcard, String inpustMphone, String auth_code) {
        RetrofitFactory.getInstance().notarize(realname, idcard, inpustMphone, auth_code)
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
                });
    }

    /**
     * Posts a prebuilt request body without any dialog, and the Integer reply goes to
     * onPostAnswerLog. There is no main-thread subscribeOn here, so doOnSubscribe runs on the
     * calling thread; it only registers the disposable and touches no UI.
     */
    @Override
    public void postAnswerLog(RequestBody requestBody) {
        RetrofitFactory.getInstance()
                .postAnswerLog(requestBody)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Integer>() {
                    @Override
                    protected void onHandleSuccess(Integer integer) {
                        getView().onPostAnswerLog(integer);
                    }
                });
    }

    /**
     * Same shape as postAnswerLog but sent through postCommonVideoLog. The parameter named
     * commonVideoEntity holds the Integer reply that is forwarded to onPostVideoPlayLog.
     */
    @Override
    public void postVideoPlayLog(RequestBody requestBody) {
        RetrofitFactory.getInstance()
                .postCommonVideoLog(requestBody)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Integer>() {
                    @Override
                    protected void onHandleSuccess(Integer commonVideoEntity) {
                        getView().onPostVideoPlayLog(commonVideoEntity);
                    }
                });
    }

    /**
     * Requests home data for classNo together with the member id. That id is read from LocalModle
     * at call time, not when the presenter was built, so a later change of member is picked up on
     * the next call.
     */
    @Override
    public void getHomeData(String classNo) {
        // Logs both ids at error level before the request starts; it has no effect on the request
        // itself.
        Log.e("classid", "***" + classNo + "memberid" + LocalModle.getMemberId());
        RetrofitFactory.getInstance()
                .getHomeData(classNo, LocalModle.getMemberId())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<RefreshHomeData>() {
                    @Override
                    protected void onHandleSuccess(RefreshHomeData refreshHomeData) {
                        getView().onRefreshHomeData(refreshHomeData);
                    }

                    // Only calls super, because this request shows no dialog and so has none to
                    // hide.
                    @Override
                    public void onCompleteOronError() {
                        super.onCompleteOronError();
                    }
                });

    }

    /**
     * Fetches daily study data for classStuId plus the current member id from LocalModle, and
     * forwards it to onPostDailyStudyEntity without a loading dialog.
     */
    @Override
    public void getDailyStudyEntity(String classStuId) {
        RetrofitFactory.getInstance()
                .getDailyStudy(classStuId, LocalModle.getMemberId())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<DailyStudyEntity>() {
                    @Override
                    protected void onHandleSuccess(DailyStudyEntity dailyStudyEntity) {
                        getView().onPostDailyStudyEntity(dailyStudyEntity);
                    }

                    @Override
                    public void onCompleteOronError() {
                        super.onCompleteOronError();
                    }
                });
    }

    /**
     * Loads the course list for majorCode and the current member id. Instead of one end hook, it
     * hides the dialog in both onComplete and onError, so a failed request also clears the dialog
     * shown at subscribe time.
     */
    @Override
    public void getCourses(String majorCode) {
        RetrofitFactory.getInstance()
                .getCourses(majorCode, LocalModle.getMemberId())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                        // Uses the string form of showLoadingDialog. With no main-thread
                        // subscribeOn after doOnSubscribe, this runs on the thread that called
                        // getCourses.
                        getView().showLoadingDialog("");
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<SelectCourseEntity>>() {
                    @Override
                    public void onComplete() {
                        super.onComplete();
                        getView().dismissLoadingDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        getView().dismissLoadingDialog();
                    }

                    @Override
                    protected void onHandleSuccess(List<SelectCourseEntity> courses) {
                        getView().onGetCourses(courses);
                    }
                });

    }

    /**
     * Submits realname, idcard and cardNo. The string reply is ignored, so the view is only told
     * through onBindCardSuccess, and only when a result is handled.
     */
    @Override
    public void postBindCardInfo(String realname, String idcard, String cardNo) {
        RetrofitFactory.getInstance()
                .postBindInfo(realname, idcard, cardNo)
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
                    public void onComplete() {
                        super.onComplete();
                        getView().dismissLoadingDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        getView().dismissLoadingDialog();
                    }

                    @Override
                    protected void onHandleSuccess(String s) {
                        getView().onBindCardSuccess();
                    }
                });
    }

    /**
     * Moves the record identified by id to classNo; the updated user info the server returns goes
     * to onChangeClass, and the dialog is hidden at the end of the stream.
     */
    @Override
    public void changeClass(int id, String classNo) {

        RetrofitFactory.getInstance()
                .changeClass(id, classNo)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                        getView().showLoadingDialog("");
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<UserInfoEntity>() {
                    @Override
                    protected void onHandleSuccess(UserInfoEntity userInfoEntity) {
                        getView().onChangeClass(userInfoEntity);
                    }

                    @Override
                    public void onCompleteOronError() {
                        super.onCompleteOronError();
                        getView().dismissLoadingDialog();
                    }
                });
    }

    /**
     * Fetches a list of banner strings for code, passing an empty first argument to
     * advertisePicture, and hands the list to onGetBanner without showing a dialog.
     */
    @Override
    public void getPicBanner(String code) {
        RetrofitFactory.getInstance()
                .advertisePicture("", code)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<String>>() {
                    @Override
                    protected void onHandleSuccess(List<String> s) {
                        getView().onGetBanner(s);
                    }

                    @Override
                    public void onCompleteOronError() {
                        super.onCompleteOronError();
                    }
                });
    }

    /**
     * Loads exam info for subjectId using the same main-thread dialog pattern as
     * getAuthentication. Here the dialog is shown before the disposable is registered; both steps
     * run in the same callback.
     */
    @Override
    public void getOnlineExamInfo(String subjectId) {
        RetrofitFactory.getInstance()
                .onlineExamInfo(subjectId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        getView().showLoadingDialog();
                        addDisposable(disposable);
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<OnlineExamInfoEntity>() {
                    @Override
                    protected void onHandleSuccess(OnlineExamInfoEntity onlineExamInfoEntity) {
                        getView().onGetOnlineExamInfo(onlineExamInfoEntity);
                    }

                    @Override
                    public void onCompleteOronError() {
                        super.onCompleteOronError();
                        getView().dismissLoadingDialog();
                    }
                });
    }

    /**
     * Requests the questions for subjectId and lastVersion, forwards the OrderSubsEntity reply to
     * onFindQuestionsAll, and keeps the dialog up until the stream ends.
     */
    @Override
    public void findQuestionsAll(String subjectId, String lastVersion) {
        // The log label reads classStuId, but the value written after it is subjectId.
        LogUtils.e("onFindQuestionsAll", "classStuId::" + subjectId + "   version:" + lastVersion);
        RetrofitFactory.getInstance()
                .findQuestionsAll(subjectId, lastVersion)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        getView().showLoadingDialog();
                        addDisposable(disposable);
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<OrderSubsEntity>() {

                    @Override
                    protected void onHandleSuccess(OrderSubsEntity entity) {
                        getView().onFindQuestionsAll(entity);
                    }

                    @Override
                    public void onCompleteOronError() {
                        super.onCompleteOronError();
                        getView().dismissLoadingDialog();
                    }
                });
    }

    /**
     * Checks input before any network work. A null or empty subjectName shows a toast prompt and
     * returns, so no dialog appears and no view callback fires; for example, getTrainClassCode("")
     * only shows the toast.
     */
    @Override
    public void getTrainClassCode(String subjectName) {
        if (TextUtils.isEmpty(subjectName)) {
            ToastUtils.show("请选择班级");
            return;
        }
        RetrofitFactory.getInstance()
                .getTrainClassCode(subjectName)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                        getView().showLoadingDialog("");
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<TrainClassCodeEntity>>() {
                    // The class code list reaches the view only through getTrainClassCodeSuccess;
                    // the dialog is hidden separately in onComplete or onError.
                    @Override
                    protected void onHandleSuccess(List<TrainClassCodeEntity> list) {
                        getView().getTrainClassCodeSuccess(list);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        getView().dismissLoadingDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        getView().dismissLoadingDialog();
                    }
                });


    }
}
