/*
 * Fetches the current member's course list and hands it to the MyCourseContact view. The request
 * goes straight through RetrofitFactory and is subscribed on the io scheduler, with a loading
 * dialog shown as it starts. The result is delivered on the Android main thread, and the dialog
 * closes on completion or error.
 */
package com.talrodor.changshaanpei.presenters;

import com.talrodor.changshaanpei.LocalModle;
import com.talrodor.changshaanpei.base.mvpbase.BasePresenterImpl;
import com.talrodor.changshaanpei.contacts.MyCourseContact;
import com.talrodor.changshaanpei.entity.FindCourseEntity;
import com.talrodor.changshaanpei.modles.MyCourseMoudle;
import com.talrodor.changshaanpei.network.BaseObserver;
import com.talrodor.changshaanpei.network.RetrofitFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class MyCoursePresenter extends BasePresenterImpl<MyCourseContact.view>
        implements MyCourseContact.presenter {
    private MyCourseMoudle mMyCourseMoudle = new MyCourseMoudle();

    public MyCoursePresenter(MyCourseContact.view view) {
        super(view);
    }

    @Override
    public void getMyCourseList(){
        // The only input is the member id read from LocalModle when this method runs; the method
        // takes no parameters.
        RetrofitFactory.getInstance().findCourse(LocalModle.getMemberId())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                        getView().showLoadingDialog("");
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<FindCourseEntity>>() {
                    @Override
                    protected void onHandleSuccess(List<FindCourseEntity> findCourseEntities) {
                        // The list is forwarded as received; an empty list reaches the view by the
                        // same call.
                        getView().onGetMyCourseList(findCourseEntities);
                    }
                    @Override
                    public void onComplete() {
                        super.onComplete();
                        getView().dismissLoadingDialog();
                    }
                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        // Closing on error as well as on completion keeps a failed request from
                        // leaving the dialog open.
                        getView().dismissLoadingDialog();
                    }
                });

    }



}
