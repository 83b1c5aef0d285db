/*
 * Fetches play-progress entries for a course's videos through MyDowloadMoudle and passes them to
 * the MyDownloadContact view. The request is subscribed on the io scheduler and shows a loading
 * dialog as it starts. The list is delivered on the Android main thread, and the dialog closes on
 * completion or error.
 */
package com.talrodor.changshaanpei.presenters;

import com.talrodor.changshaanpei.base.mvpbase.BasePresenterImpl;
import com.talrodor.changshaanpei.contacts.MyDownloadContact;
import com.talrodor.changshaanpei.entity.VideoPlayRateEntity;
import com.talrodor.changshaanpei.modles.MyDowloadMoudle;
import com.talrodor.changshaanpei.network.BaseObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class MyDownloadPresenter extends BasePresenterImpl<MyDownloadContact.view>
        implements MyDownloadContact.presenter {
    private MyDowloadMoudle mMyDowloadMoudle = new MyDowloadMoudle();

    public MyDownloadPresenter(MyDownloadContact.view view) {
        super(view);
    }

    @Override
    public void getVideoPlayRate(String courseId) {
        // Only the course id is sent; unlike most presenters here, no member id is read from
        // LocalModle.
        mMyDowloadMoudle.getVideoPlayRate(courseId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                        getView().showLoadingDialog("");
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<VideoPlayRateEntity>>() {
                    @Override
                    protected void onHandleSuccess(List<VideoPlayRateEntity> videoPlayRateEntity) {
                        // The whole list goes to the view; the dialog stays open until the stream
                        // ends.
                        getView().onGetVideoPlayRate(videoPlayRateEntity);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        getView().dismissLoadingDialog();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        // Both terminal callbacks close the dialog, so it is dismissed whether the
                        // request completes or fails.
                        getView().dismissLoadingDialog();
                    }
                });
    }

}
