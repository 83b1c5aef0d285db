/*
 * Loads message lists and the user's consultation messages for a message fragment that uses
 * pull-to-refresh. Both requests go through the MessageMoudle field, run on an IO thread, register
 * their subscription with addDisposable and deliver on the Android main thread. No loading dialog
 * is shown; instead, the SmartRefreshLayout passed in by the caller is handed back to the view's
 * onRefreshCompleted when the request completes or fails, so the view can end the refresh on that
 * layout. The member id is a parameter here rather than being read from LocalModle.
 */
package com.talrodor.changshaanpei.presenters;

import com.talrodor.changshaanpei.base.mvpbase.BasePresenterImpl;
import com.talrodor.changshaanpei.contacts.ConsultContact;
import com.talrodor.changshaanpei.entity.ConslutMsgEntity;
import com.talrodor.changshaanpei.entity.MsgEntity;
import com.talrodor.changshaanpei.modles.MessageMoudle;
import com.talrodor.changshaanpei.network.BaseObserver;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class MessageFragmentPresenter extends BasePresenterImpl<ConsultContact.view>
        implements ConsultContact.presenter {

    /**
     * Model shared by both requests.
     */
    private MessageMoudle mMessageMoudle = new MessageMoudle();

    public MessageFragmentPresenter(ConsultContact.view view) {
        super(view);
    }

    /**
     * 获取消息列表
     * @param memberId
     * @param type
     * @param mRefreshLayout
     */
    @Override
    public void getMsgs(String memberId, String type, SmartRefreshLayout mRefreshLayout) {
        // The layout is captured by the anonymous observer and is not touched until a terminal
        // callback.
        mMessageMoudle.getMsgs(memberId,type)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // Only the subscription is registered; nothing is shown because the
                        // refresh layout already shows progress.
                        addDisposable(disposable);
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<MsgEntity>>() {
                    @Override
                    protected void onHandleSuccess(List<MsgEntity> msgEntities) {
                        // Only the list goes to onResult; ending the refresh is left to the
                        // terminal callbacks below.
                        getView().onResult(msgEntities);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        getView().onRefreshCompleted(mRefreshLayout);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the view gets no result, only onRefreshCompleted, so the
                        // refresh indicator still stops.
                        super.onError(e);
                        getView().onRefreshCompleted(mRefreshLayout);
                    }
                });
    }

    /**
     * 我的咨询
     * @param memberId
     * @param mRefreshLayout
     */
    @Override
    public void getMyConslutMsgs(String memberId, SmartRefreshLayout mRefreshLayout) {
        // Takes only the member id; the reply is a single ConslutMsgEntity, not a list, and goes
        // to onResultConsult.
        mMessageMoudle.getMyConslutMsgs(memberId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ConslutMsgEntity>() {
                    @Override
                    protected void onHandleSuccess(ConslutMsgEntity conslutMsgEntity) {
                        getView().onResultConsult(conslutMsgEntity);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        getView().onRefreshCompleted(mRefreshLayout);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The failure path ends the refresh on the same layout, matching
                        // onComplete, so the fragment is not left refreshing.
                        super.onError(e);
                        getView().onRefreshCompleted(mRefreshLayout);
                    }
                });
    }
}
