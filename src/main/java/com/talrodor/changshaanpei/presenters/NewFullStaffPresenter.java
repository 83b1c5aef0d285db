/*
 * Each method issues one RetrofitFactory request and forwards the result to a matching callback on
 * the view. Most chains share one shape: the request runs on Schedulers.io(), and a later
 * subscribeOn(mainThread) makes doOnSubscribe register the Disposable and show the loading dialog
 * on the main thread. observeOn(mainThread) then delivers results there, and onCompleteOronError
 * closes the dialog. The banner and safety-news loads use no dialog at all. Several ids come from
 * LocalModle instead of the arguments, so they reflect whatever is stored when the call is made.
 */
package com.talrodor.changshaanpei.presenters;

import com.talrodor.changshaanpei.App;
import com.talrodor.changshaanpei.LocalModle;
import com.talrodor.changshaanpei.base.mvpbase.BasePresenterImpl;
import com.talrodor.changshaanpei.contacts.NewFullStaffContract;
import com.talrodor.changshaanpei.entity.ChangeDeptEmpEntity;
import com.talrodor.changshaanpei.entity.DeptEmpInfoEntity;
import com.talrodor.changshaanpei.entity.DeptNoticeEntity;
import com.talrodor.changshaanpei.entity.ExamInfoEntity;
import com.talrodor.changshaanpei.entity.MonthlyQuestionInfoEntity;
import com.talrodor.changshaanpei.entity.SafetyNewsEntity;
import com.talrodor.changshaanpei.entity.StudyRateEntity;
import com.talrodor.changshaanpei.entity.TaskEntity;
import com.talrodor.changshaanpei.entity.UserInfoEntity;
import com.talrodor.changshaanpei.entity.WeeklyQuestionBean;
import com.talrodor.changshaanpei.network.BaseObserver;
import com.talrodor.changshaanpei.network.RetrofitFactory;
import com.talrodor.changshaanpei.utils.ApkUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import okhttp3.RequestBody;

/**
 * Declares no fields of its own, so its methods need no call order. Each call builds its own chain
 * and subscription, and each calls showLoadingDialog and dismissLoadingDialog once at most.
 */
public class NewFullStaffPresenter extends
        BasePresenterImpl<NewFullStaffContract.v> implements
        NewFullStaffContract.p {
    /**
     * Only passes the view to the base presenter; every request method reaches it later through
     * getView().
     */
    public NewFullStaffPresenter(NewFullStaffContract.v view) {
        super(view);
    }

    /**
     * Forwards the id unchanged to studyRate and receives one StudyRateEntity. The methods below
     * repeat this chain with different endpoints and result types.
     */
    @Override
    public void getStudyRate(String id) {
        // Only the first subscribeOn decides where the request runs. The later
        // subscribeOn(mainThread) moves the subscription itself, and with it the doOnSubscribe
        // callback, onto the main thread. That way showLoadingDialog is called there even when
        // this method is invoked from another thread.
        RetrofitFactory.getInstance().studyRate(id).subscribeOn(Schedulers.io()).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                addDisposable(disposable);
                getView().showLoadingDialog();
            }
        }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<StudyRateEntity>() {
            @Override
            protected void onHandleSuccess(StudyRateEntity studyRateEntity) {
                getView().onGetStudyRate(studyRateEntity);
            }

            @Override
            public void onCompleteOronError() {
                // There is no onComplete or onError override, so this hook is the only place the
                // dialog is closed. The class adds no error handling of its own beyond that.
                super.onCompleteOronError();
                getView().dismissLoadingDialog();
            }
        });
    }

    /**
     * 切换班级
     *
     * @param memberId
     */
    @Override
    public void changeClass(int changeId, String memberId) {
        // changeId and memberId are forwarded as given, and the response is a UserInfoEntity.
        RetrofitFactory.getInstance().changeClass(changeId, memberId)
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
                .subscribe(new BaseObserver<UserInfoEntity>() {
                    @Override
                    protected void onHandleSuccess(UserInfoEntity userInfoEntity) {
                        // The entity goes straight to the view; this presenter keeps no copy of
                        // it.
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
     * 切换组织架构详细内容
     *
     * @param memberId
     */
    @Override
    public void changeDeptEmp(String memberId) {
        // The request is keyed by the deptEmpId read from LocalModle at call time.
        RetrofitFactory.getInstance().changeDeptEmp(LocalModle.getdeptEmpId())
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
                .subscribe(new BaseObserver<ChangeDeptEmpEntity>() {
                    @Override
                    protected void onHandleSuccess(ChangeDeptEmpEntity changeDeptEmpEntity) {
                        getView().onChangeDeptEmp(changeDeptEmpEntity);
                    }

                    @Override
                    public void onCompleteOronError() {
                        super.onCompleteOronError();
                        getView().dismissLoadingDialog();
                    }
                });
    }

    @Override
    public void getDeptEmp(String   studentId) {
        // Both ids are read from LocalModle when the call is made, so values stored there after a
        // class or department change are picked up on the next call.
        RetrofitFactory.getInstance().getDeptEmp(LocalModle.getMemberId(), LocalModle.getdeptEmpId())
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
                .subscribe(new BaseObserver<DeptEmpInfoEntity>() {
                    @Override
                    protected void onHandleSuccess(DeptEmpInfoEntity deptEmpInfoEntity) {
                        // The result is not written back to LocalModle; it goes only to the view.
                        getView().onGetDeptEmp(deptEmpInfoEntity);
                    }


                    @Override
                    public void onCompleteOronError() {
                        super.onCompleteOronError();
                        getView().dismissLoadingDialog();
                    }
                });
    }

    /**
     * 获取每周一答list
     *
     * @param memberId
     */
    @Override
    public void getWeeklyQuestion(String memberId, boolean knows) {
        // The current app version name, read through ApkUtil from App.mContext, is sent with the
        // member id and the knows flag. The fourth argument is passed as null.
        RetrofitFactory.getInstance().getWeeklyQuestion(memberId, knows, ApkUtil.getVersionName(App.mContext), null)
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

    /**
     * 获取每月一答list页面
     *
     * @param memberId
     */
    @Override
    public void getMonthlyQuestion(String memberId) {
        // Only memberId is sent, without the version or flag that the weekly request carries. The
        // result is a single MonthlyQuestionInfoEntity rather than a list.
        RetrofitFactory.getInstance().getMonthlyQuestion(memberId)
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
                .subscribe(new BaseObserver<MonthlyQuestionInfoEntity>() {
                    @Override
                    protected void onHandleSuccess(MonthlyQuestionInfoEntity infoEntity) {
                        getView().onGetMonthlyQuestion(infoEntity);
                    }

                    @Override
                    public void onCompleteOronError() {
                        super.onCompleteOronError();
                        getView().dismissLoadingDialog();
                    }
                });
    }

    /**
     * 获取每月一测
     *
     * @param field
     * @param examMonth
     * @param categoryCode
     */
    @Override
    public void getMonthlyExam(String   field, String examMonth, String categoryCode) {
        // The arguments go out in a different order than this method takes them: categoryCode
        // first, then field, then examMonth. A change to either signature must keep this mapping,
        // and examMonth is forwarded without parsing.
        RetrofitFactory.getInstance().getMonthlyExam(categoryCode, field, examMonth)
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

    /*
     获取个人任务 审批list
     */
    @Override
    public void getTask(String memberId) {
        // One TaskEntity comes back for the member and is forwarded unchanged to onGetTask.
        RetrofitFactory.getInstance().getTask(memberId)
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

    /**
     * 获取当前部门通知list
     *
     * @param memberId
     * @param type
     */
    @Override
    public void getNotices(String memberId, int type) {
        // memberId and type are both sent to getDeptNotice, so one method serves every notice
        // type.
        RetrofitFactory.getInstance().getDeptNotice(memberId, type)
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
                .subscribe(new BaseObserver<List<DeptNoticeEntity>>() {
                    @Override
                    protected void onHandleSuccess(List<DeptNoticeEntity> deptNoticeEntities) {
                        // type is captured from the parameter and echoed back with the list. When
                        // calls for different types overlap, the view can tell which list each
                        // result belongs to.
                        getView().onGetNotices(deptNoticeEntities, type);
                    }

                    @Override
                    public void onCompleteOronError() {
                        super.onCompleteOronError();
                        getView().dismissLoadingDialog();
                    }
                });
    }

    /**
     * 获取首页顶部图片资源
     *
     * @param memberId
     */
    @Override
    public void getPicBanner(String memberId) {
        // No dialog is shown here and there is no subscribeOn(mainThread), so doOnSubscribe runs
        // on the calling thread and does nothing but register the Disposable. The second argument
        // is always sent as an empty string.
        RetrofitFactory.getInstance().advertisePicture(memberId, "")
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
                    protected void onHandleSuccess(List<String> stringList) {
                        getView().onGetPicBanner(stringList);
                    }

                    @Override
                    public void onCompleteOronError() {
                        // Only the base behaviour runs, because this request opened no dialog to
                        // close.
                        super.onCompleteOronError();
                    }
                });
    }

    /**
     * 获取安全新闻list
     *
     * @param memberId
     */
    @Override
    public void getSafetyNewsList(String memberId) {
        // Same shape as getPicBanner: no loading dialog and no main-thread subscription, only
        // registration of the Disposable. This load can therefore run without touching the dialog
        // state that other requests use.
        RetrofitFactory.getInstance().getSafetyNews(memberId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<SafetyNewsEntity>>() {
                    @Override
                    protected void onHandleSuccess(List<SafetyNewsEntity> safetyNewsEntities) {
                        getView().onGetSafetyNewsList(safetyNewsEntities);
                    }

                    @Override
                    public void onCompleteOronError() {
                        super.onCompleteOronError();
                    }
                });
    }

    /**
     * 添加视频播放log
     *
     * @param body
     */
    @Override
    public void postVideoPlayLog(RequestBody body) {
        // The caller builds the RequestBody and this method posts it as it is. The loading dialog
        // is shown for the duration, unlike the banner and news loads.
        RetrofitFactory.getInstance().postCommonVideoLog(body)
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
                        // The Integer in the response is passed through to the view unchanged.
                        getView().onPostVideoPlayLog(integer);
                    }

                    @Override
                    public void onCompleteOronError() {
                        super.onCompleteOronError();
                        getView().dismissLoadingDialog();
                    }
                });
    }
}
