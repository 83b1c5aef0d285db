/*
 * Loads two things for a member's own page and passes each to the MineFragmentContacts view: a
 * list of MyAllErrorEntity records fetched through ChapterExeMoudle by user id and type, and a
 * ModifyUserInfoEntity requested from RetrofitFactory with a student id and the member id held in
 * LocalModle. Both methods follow the same path. The request is subscribed on the io scheduler,
 * and a loading dialog opens as the subscription starts. The result is delivered on the Android
 * main thread, and the dialog closes when the stream completes or fails.
 */
package com.talrodor.changshaanpei.presenters;

import com.talrodor.changshaanpei.LocalModle;
import com.talrodor.changshaanpei.base.mvpbase.BasePresenterImpl;
import com.talrodor.changshaanpei.contacts.MineFragmentContacts;
import com.talrodor.changshaanpei.entity.ModifyUserInfoEntity;
import com.talrodor.changshaanpei.entity.MyAllErrorEntity;
import com.talrodor.changshaanpei.modles.ChapterExeMoudle;
import com.talrodor.changshaanpei.network.BaseObserver;
import com.talrodor.changshaanpei.network.RetrofitFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class MineFragmentPresenter extends BasePresenterImpl<MineFragmentContacts.view>
        implements MineFragmentContacts.presenter {
    /**
     * The presenter keeps no results of its own, so each call to getCollecttions issues a new
     * request through this model.
     */
    private ChapterExeMoudle mChapterExeMoudle = new ChapterExeMoudle();

    public MineFragmentPresenter(MineFragmentContacts.view view) {
        super(view);
    }

    @Override
    public void getCollecttions(String userId, int type) {
        // userId and type go to the model unchanged; this presenter does not check them.
        mChapterExeMoudle.getAllErrorEntity(userId, type)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // doOnSubscribe sits below subscribeOn(io), so this runs on the thread
                        // that subscribes, not on an io thread.
                        addDisposable(disposable);
                        getView().showLoadingDialog("");
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<MyAllErrorEntity>>() {
                    @Override
                    protected void onHandleSuccess(List<MyAllErrorEntity> myAllErrorEntities) {
                        // The dialog is not closed here; it stays visible until onComplete or
                        // onError runs.
                        getView().onGetCollecttions(myAllErrorEntities);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        getView().dismissLoadingDialog();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        // Closing the dialog on error as well as on completion means a failed
                        // request does not leave it open.
                        getView().dismissLoadingDialog();
                    }
                });
    }

    @Override
    public void getUserInfo(String stuId) {
        // Same request and view callback as ModifyUserInfoPresenter.getUserInfo. The member id is
        // read from LocalModle each time this runs, not when the presenter is built.
        RetrofitFactory.getInstance()
                .getModifyUserInfo(stuId, LocalModle.getMemberId())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // Here the dialog is shown before the disposable is registered, the
                        // reverse of the order in getCollecttions.
                        getView().showLoadingDialog("");
                        addDisposable(disposable);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ModifyUserInfoEntity>() {
                    @Override
                    protected void onHandleSuccess(ModifyUserInfoEntity modifyUserInfoEntity) {
                        getView().ongetUserInfo(modifyUserInfoEntity);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        getView().dismissLoadingDialog();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        getView().dismissLoadingDialog();
                    }
                });
    }
}
