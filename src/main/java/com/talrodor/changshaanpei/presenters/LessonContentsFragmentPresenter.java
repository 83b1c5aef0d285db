/*
 * Loads lesson video lists for a lesson contents screen and hands each result to the view. Each of
 * the three requests builds the same RxJava chain: the request runs on an IO thread, its
 * subscription is registered through addDisposable, and the result is observed on the Android main
 * thread before being passed to a view callback. getVideoList goes through the VideoPlayerModle
 * field with the stored member id, while the other two call the Retrofit service directly. Two of
 * the methods show the view's loading dialog when subscribed, and every method closes it from its
 * callbacks.
 */
package com.talrodor.changshaanpei.presenters;

import com.talrodor.changshaanpei.LocalModle;
import com.talrodor.changshaanpei.base.mvpbase.BasePresenterImpl;
import com.talrodor.changshaanpei.contacts.LessonContentsContact;
import com.talrodor.changshaanpei.entity.BaseEntity;
import com.talrodor.changshaanpei.entity.VideoListEntity;
import com.talrodor.changshaanpei.modles.VideoPlayerModle;
import com.talrodor.changshaanpei.network.BaseObserver;
import com.talrodor.changshaanpei.network.RetrofitFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class LessonContentsFragmentPresenter extends BasePresenterImpl<LessonContentsContact.view>
        implements LessonContentsContact.presenter {

    /**
     * Model used by getVideoList only; it is public and created once per presenter, so every
     * caller of that method shares this one instance.
     */
    public VideoPlayerModle mVideoPlayerModle = new VideoPlayerModle();

    public LessonContentsFragmentPresenter(LessonContentsContact.view view) {
        super(view);
    }

    /**
     * 获取视频列表
     *
     * @param courseId
     * @param subjectId
     * @param chapterId
     */
    @Override
    public void getVideoList(String courseId, String subjectId, String chapterId) {
        // The member id is read from LocalModle on each call rather than taken from the caller,
        // and it goes in as the third argument, between subjectId and chapterId.
        mVideoPlayerModle.getVideoList(courseId, subjectId, LocalModle.getMemberId(), chapterId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    // The subscribeOn(mainThread) placed after this callback makes it run on the
                    // main thread, so the dialog is shown there; the earlier subscribeOn(io),
                    // being nearest the source, still decides where the request itself runs.
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // The subscription reaches the base presenter before any UI work happens.
                        addDisposable(disposable);
                        getView().showLoadingDialog("");
                    }
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<VideoListEntity>() {
                    // The list is delivered before the dialog is closed, so the view fills its
                    // content while the dialog is still up.
                    @Override
                    protected void onHandleSuccess(VideoListEntity videoListEntity) {
                        getView().onGetVideoList(videoListEntity);
                        getView().dismissLoadingDialog();
                    }

                    // The base behaviour runs first, then the dialog is closed, so this path
                    // closes it whether or not onHandleSuccess ran.
                    @Override
                    public void onCompleteOronError() {
                        super.onCompleteOronError();
                        getView().dismissLoadingDialog();
                    }
                });
    }

    /**
     * 获取视频列表
     *
     * @param subjectId
     */
    @Override
    public void getFullStaffVideoList(String subjectId) {
        // This uses a pair of plain Consumers instead of BaseObserver, so the response wrapper
        // arrives as is and only its data field is forwarded.
        RetrofitFactory.getInstance().getFullStaffVideoList(subjectId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                        getView().showLoadingDialog("");
                    }
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseEntity<VideoListEntity>>() {
                    // No check is made on the wrapper; whatever data holds, null included, goes to
                    // onGetFullStaffVideoList.
                    @Override
                    public void accept(BaseEntity<VideoListEntity> videoListEntityBaseEntity) throws Exception {
                        getView().onGetFullStaffVideoList(videoListEntityBaseEntity.data);
                        getView().dismissLoadingDialog();
                    }
                }, new Consumer<Throwable>() {
                    // On failure the dialog is closed and the view gets no other callback about
                    // the error.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        getView().dismissLoadingDialog();
                    }
                });
    }

    /**
     * 课件列表
     * @param courseId 科目
     * @param subjectId 子科目
     * @param chapterId 章节ID
     * @param type
     * @param memberId 用户ID
     */
    @Override
    public void getCourseVideoList(String courseId, String subjectId, String chapterId, String type, String memberId) {
        // This is the same chain as getVideoList, but all five identifiers, member id included,
        // come from the caller and no dialog is shown on subscribe; only the subscription is
        // registered.
        RetrofitFactory.getInstance().getCourseVideoList(courseId, subjectId, chapterId, type, memberId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                    }
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<VideoListEntity>() {
                    // The course list goes to onGetCourseVideoList, a callback separate from
                    // onGetVideoList.
                    @Override
                    protected void onHandleSuccess(VideoListEntity videoListEntity) {
                        getView().onGetCourseVideoList(videoListEntity);
                        getView().dismissLoadingDialog();
                    }

                    @Override
                    public void onCompleteOronError() {
                        super.onCompleteOronError();
                        getView().dismissLoadingDialog();
                    }
                });
    }
}
