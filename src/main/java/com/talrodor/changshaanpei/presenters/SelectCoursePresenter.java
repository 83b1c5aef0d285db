/*
 * Fetches the course list for a code plus the stored member id, and posts video play log bodies,
 * forwarding each result to the view. Both chains subscribe on the io scheduler, observe on the
 * Android main thread and register their Disposable with the base presenter. Only the course
 * request shows and dismisses a loading dialog; the log post runs without any indicator.
 */
package com.talrodor.changshaanpei.presenters;

import com.talrodor.changshaanpei.LocalModle;
import com.talrodor.changshaanpei.base.mvpbase.BasePresenterImpl;
import com.talrodor.changshaanpei.contacts.SelectCourseContact;
import com.talrodor.changshaanpei.entity.SelectCourseEntity;
import com.talrodor.changshaanpei.network.BaseObserver;
import com.talrodor.changshaanpei.network.RetrofitFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import okhttp3.RequestBody;

public class SelectCoursePresenter extends BasePresenterImpl<SelectCourseContact.view> implements SelectCourseContact.presenter {
    public SelectCoursePresenter(SelectCourseContact.view view) {
        super(view);
    }

    /**
     * Calls showLoadingDialog with no argument, where most sibling presenters pass an empty
     * string. The dialog is closed only in onCompleteOronError, so it depends on the base observer
     * sending both completion and error there.
     */
    @Override
    public void getCourses(String code) {
        RetrofitFactory.getInstance().getCourses(code, LocalModle.getMemberId())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                        getView().showLoadingDialog();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<SelectCourseEntity>>() {
                    @Override
                    protected void onHandleSuccess(List<SelectCourseEntity> selectCourseEntities) {
                        getView().onGetCourses(selectCourseEntities);
                    }

                    @Override
                    public void onCompleteOronError() {
                        super.onCompleteOronError();
                        getView().dismissLoadingDialog();
                    }
                });
    }

    /**
     * The RequestBody goes unchanged to postCommonVideoLog, and the Integer reply goes to
     * onPostVideoPlayLog. This presenter adds no view callback for failure, so errors reach only
     * the base observer.
     */
    @Override
    public void postVideoPlayLog(RequestBody body) {
        RetrofitFactory.getInstance().postCommonVideoLog(body)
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
                        getView().onPostVideoPlayLog(integer);
                    }

                    // Adds nothing beyond the base behaviour, since no dialog was opened for this
                    // request.
                    @Override
                    public void onCompleteOronError() {
                        super.onCompleteOronError();
                    }
                });
    }
}
