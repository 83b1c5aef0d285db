/*
 * Loads the video list for a study time id and passes it to the view's onGetVideoList on the main
 * thread. The request runs on the io scheduler, its subscription goes to addDisposable when it
 * starts, and no loading dialog is shown while it loads.
 */
package com.talrodor.changshaanpei.presenters;

import com.talrodor.changshaanpei.base.mvpbase.BasePresenterImpl;
import com.talrodor.changshaanpei.contacts.VideoConmmendContacts;
import com.talrodor.changshaanpei.entity.VideoListEn;
import com.talrodor.changshaanpei.network.BaseObserver;
import com.talrodor.changshaanpei.network.RetrofitFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class VideoConmmendPre extends BasePresenterImpl<VideoConmmendContacts.v> implements VideoConmmendContacts.p {
    public VideoConmmendPre(VideoConmmendContacts.v view) {
        super(view);
    }

    /**
     * studyTimeId is passed unchanged to getVideoLists. The list is forwarded as received, and
     * nothing is cached in the presenter, so each call starts a fresh request.
     */
    @Override
    public void getVideoList(String studyTimeId) {
        RetrofitFactory.getInstance()
                .getVideoLists(studyTimeId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // Registering the disposable is the only work done at subscribe time here.
                        addDisposable(disposable);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<VideoListEn>>() {
                    @Override
                    protected void onHandleSuccess(List<VideoListEn> videoListEns) {
                        getView().onGetVideoList(videoListEns);
                    }

                    @Override
                    public void onCompleteOronError() {
                        super.onCompleteOronError();
                        getView().dismissLoadingDialog();
                    }
                });

    }
}
