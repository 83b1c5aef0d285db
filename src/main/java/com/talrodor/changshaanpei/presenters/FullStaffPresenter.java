/*
 * Presenter for the full-staff view (FullStaffContact.v) that turns each view request into one
 * RetrofitFactory call and hands the unwrapped payload back to a matching view callback. Each
 * working method builds the same chain. The call is subscribed on the io scheduler, and its
 * Disposable goes to the base presenter through addDisposable as soon as the subscription starts.
 * Results are observed on the Android main thread. Most methods also open the view's loading
 * dialog at subscription and close it in BaseObserver's onCompleteOronError hook. Nothing is
 * cached here, so two calls start two independent requests.
 */
package com.talrodor.changshaanpei.presenters;

import com.talrodor.changshaanpei.App;
import com.talrodor.changshaanpei.LocalModle;
import com.talrodor.changshaanpei.base.mvpbase.BasePresenterImpl;
import com.talrodor.changshaanpei.contacts.FullStaffContact;
import com.talrodor.changshaanpei.entity.BaseEntity;
import com.talrodor.changshaanpei.entity.ChangeDeptEmpEntity;
import com.talrodor.changshaanpei.entity.DeptEmpInfoEntity;
import com.talrodor.changshaanpei.entity.DeptNoticeEntity;
import com.talrodor.changshaanpei.entity.ExamInfoEntity;
import com.talrodor.changshaanpei.entity.MonthlyQuestionInfoEntity;
import com.talrodor.changshaanpei.entity.StudyRateEntity;
import com.talrodor.changshaanpei.entity.TaskEntity;
import com.talrodor.changshaanpei.entity.UserInfoEntity;
import com.talrodor.changshaanpei.entity.WeeklyQuestionBean;
import com.talrodor.changshaanpei.network.BaseObserver;
import com.talrodor.changshaanpei.network.RetrofitFactory;
import com.talrodor.changshaanpei.utils.ApkUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class FullStaffPresenter extends BasePresenterImpl<FullStaffContact.v> implements FullStaffContact.p {

    /**
     * Passes the view up to BasePresenterImpl; every callback below reaches it again through
     * getView().
     */
    public FullStaffPresenter(FullStaffContact.v baseView) {
        super(baseView);
    }

    /**
     * Unlike the other requests here, this one shows no loading dialog, so the view only ever gets
     * onGetPresentation and no dismiss call.
     */
    @Override
    public void getPresentation(String id) {
        Observable<BaseEntity<String>> flowable = RetrofitFactory.getInstance().presentation(id);
        flowable.subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // Runs once per subscription, before the io request is made, so the base
                        // presenter holds the Disposable for the whole life of the request.
                        addDisposable(disposable);
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>() {
                    // BaseObserver is typed on the payload, so this receives the String inside the
                    // BaseEntity rather than the wrapper. Because of observeOn above, it runs on
                    // the main thread.
                    @Override
                    protected void onHandleSuccess(String result) {
                        getView().onGetPresentation(result);
                    }

                    // Only defers to BaseObserver; there is no dialog to close for this request.
                    @Override
                    public void onCompleteOronError() {
                        super.onCompleteOronError();

                    }
                });
    }

    /**
     * page is passed through unchanged to getDeptNotice. The returned list goes to the view as is,
     * so appending or replacing pages is up to the view.
     */
    @Override
    public void getNotices(String deptId, int page) {
        Observable<BaseEntity<List<DeptNoticeEntity>>> flowable = RetrofitFactory.getInstance().getDeptNotice(deptId, page);
        flowable.subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                        // No subscribeOn follows this doOnSubscribe, so this view call runs on
                        // whatever thread called getNotices. That thread must be one that may
                        // touch the UI.
                        getView().showLoadingDialog();
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<DeptNoticeEntity>>() {
                    @Override
                    protected void onHandleSuccess(List<DeptNoticeEntity> deptNoticeEntities) {
                        getView().onGetNotices(deptNoticeEntities);
                    }

                    @Override
                    public void onCompleteOronError() {
                        super.onCompleteOronError();
                        // Closes the dialog opened in doOnSubscribe. Without this, the dialog
                        // would stay up after the request ends, because nothing else here
                        // dismisses it.
                        getView().dismissLoadingDialog();
                    }
                });

    }

    @Override
    public void getPicBanner(String url) {
    }

    @Override
    public void getTask(String userid) {
        // userid is sent as given; the single TaskEntity in the reply goes to onGetTask.
        Observable<BaseEntity<TaskEntity>> taskEntityFlowable = RetrofitFactory.getInstance().getTask(userid);
        taskEntityFlowable.subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                        getView().showLoadingDialog();
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<TaskEntity>() {
                    @Override
                    protected void onHandleSuccess(TaskEntity taskEntity) {
                        getView().onGetTask(taskEntity);
                    }

                    @Override
                    public void onCompleteOronError() {
                        super.onCompleteOronError();
                        getView().dismissLoadingDialog();
                    }
                });

    }

    @Override
    public void getMonthlyExam(String month, String classCode, String userId) {
        // The service takes the arguments in a different order from this method: userId first,
        // then month, then classCode. So getMonthlyExam("m", "c", "u") calls the service as
        // getMonthlyExam("u", "m", "c").
        Observable<BaseEntity<List<ExamInfoEntity>>> flowable = RetrofitFactory.getInstance().getMonthlyExam(userId, month, classCode);
        flowable.subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                        getView().showLoadingDialog();
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<ExamInfoEntity>>() {
                    @Override
                    protected void onHandleSuccess(List<ExamInfoEntity> examInfoEntities) {
                        getView().onGetMonthlyExam(examInfoEntities);
                    }

                    @Override
                    public void onCompleteOronError() {
                        super.onCompleteOronError();
                        getView().dismissLoadingDialog();
                    }
                });
    }
    @Override
    public void getMonthlyQuestion(String month) {
        // The reply is one MonthlyQuestionInfoEntity, not a list, despite the parameter name
        // idStrings in the callback below.
        Observable<BaseEntity<MonthlyQuestionInfoEntity>> flowable = RetrofitFactory.getInstance().getMonthlyQuestion(month);
        flowable.subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                        getView().showLoadingDialog();
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<MonthlyQuestionInfoEntity>() {
                    @Override
                    protected void onHandleSuccess(MonthlyQuestionInfoEntity idStrings) {
                        getView().onGetMonthlyQuestion(idStrings);
                    }

                    @Override
                    public void onCompleteOronError() {
                        super.onCompleteOronError();
                        getView().dismissLoadingDialog();
                    }
                });
    }

    @Override
    public void getWeeklyQuestion(String week, boolean refresh) {
        // Besides week and refresh, the call sends the app's version name, read through ApkUtil
        // from App.mContext, and null as its fourth argument. App.mContext must therefore be set
        // before this runs.
        Observable<BaseEntity<List<WeeklyQuestionBean>>> flowable = RetrofitFactory.getInstance().getWeeklyQuestion
                (week, refresh, ApkUtil.getVersionName(App.mContext),null);
        flowable.subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                        getView().showLoadingDialog();
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<WeeklyQuestionBean>>() {
                    @Override
                    protected void onHandleSuccess(List<WeeklyQuestionBean> weeklyQuestionBeans) {
                        getView().onGetWeeklyQuestion(weeklyQuestionBeans);
                    }

                    @Override
                    public void onCompleteOronError() {
                        super.onCompleteOronError();
                        getView().dismissLoadingDialog();
                    }
                });
    }

    @Override
    public void getDeptEmp(String deptEmpId) {
        // The deptEmpId argument is not used. The member id and the dept-employee id are both read
        // from LocalModle at call time, so whatever is stored there decides which record is
        // fetched.
        Observable<BaseEntity<DeptEmpInfoEntity>> flowable = RetrofitFactory.getInstance().getDeptEmp
                (LocalModle.getMemberId(),LocalModle.getdeptEmpId());
        // The second subscribeOn(mainThread), placed after doOnSubscribe, moves this subscription
        // and its showLoadingDialog call onto the main thread. The io scheduler nearest the source
        // still runs the network call.
        flowable.subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                        getView().showLoadingDialog();
                    }
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<DeptEmpInfoEntity>() {
                    @Override
                    protected void onHandleSuccess(DeptEmpInfoEntity deptEmpInfoEntity) {
                        getView().onGetDeptEmp(deptEmpInfoEntity);
                    }

                    @Override
                    public void onCompleteOronError() {
                        super.onCompleteOronError();
                        getView().dismissLoadingDialog();
                    }
                });

    }

    @Override
    public void changeDeptEmp(String deptEmpId) {
        // The parameter is ignored here too: only LocalModle.getdeptEmpId() is sent. The reply
        // reaches the view through onChangeDeptEmp.
        Observable<BaseEntity<ChangeDeptEmpEntity>> flowable = RetrofitFactory.getInstance().changeDeptEmp(LocalModle.getdeptEmpId());
        // Same scheduling as getDeptEmp: the later subscribeOn(mainThread) puts the dialog call on
        // the main thread, and the request stays on io.
        flowable.subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                        getView().showLoadingDialog();
                    }
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ChangeDeptEmpEntity>() {
                    @Override
                    protected void onHandleSuccess(ChangeDeptEmpEntity changeDeptEmpEntities) {
                        getView().onChangeDeptEmp(changeDeptEmpEntities);
                    }

                    @Override
                    public void onCompleteOronError() {
                        super.onCompleteOronError();
                        getView().dismissLoadingDialog();
                    }
                });
    }


    @Override
    public void getStudyRate(String deptid) {
        // deptid goes straight to studyRate; the single StudyRateEntity is handed to
        // onGetStudyRate.
        Observable<BaseEntity<StudyRateEntity>> flowable = RetrofitFactory.getInstance().studyRate(deptid);
        flowable.subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                        getView().showLoadingDialog();
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<StudyRateEntity>() {
                    @Override
                    protected void onHandleSuccess(StudyRateEntity studyRateEntity) {
                        getView().onGetStudyRate(studyRateEntity);
                    }

                    @Override
                    public void onCompleteOronError() {
                        super.onCompleteOronError();
                        getView().dismissLoadingDialog();
                    }
                });
    }

    @Override
    public void changeClass(int refreshCode, String code) {
        // refreshCode and code reach the service unchanged. The reply is a UserInfoEntity given to
        // onChangeClass, so any local update of the user's data is left to the view.
        Observable<BaseEntity<UserInfoEntity>> flowable = RetrofitFactory.getInstance().changeClass(refreshCode, code);
        flowable.subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                        getView().showLoadingDialog();
                    }
                }).observeOn(AndroidSchedulers.mainThread())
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
}
