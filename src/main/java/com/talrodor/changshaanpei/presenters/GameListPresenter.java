/*
 * Presenter for the game list view that makes two RetrofitFactory calls: one loads the game list
 * and one posts a game log. Both run on the io scheduler, register their Disposable with the base
 * presenter, and deliver the payload to the view on the main thread. Neither shows a loading
 * dialog.
 */
package com.talrodor.changshaanpei.presenters;

import com.talrodor.changshaanpei.base.mvpbase.BasePresenterImpl;
import com.talrodor.changshaanpei.contacts.GameListContract;
import com.talrodor.changshaanpei.entity.BaseEntity;
import com.talrodor.changshaanpei.entity.GameEntity;
import com.talrodor.changshaanpei.network.BaseObserver;
import com.talrodor.changshaanpei.network.RetrofitFactory;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

//游戏
public class GameListPresenter extends BasePresenterImpl<GameListContract.v> implements GameListContract.p {
    public GameListPresenter(GameListContract.v baseView) {
        super(baseView);
    }

    @Override
    public void getGameList() {
        // Takes no arguments; the whole list from the reply is handed to onGetGameList.
        Observable<BaseEntity<List<GameEntity>>> flowable = RetrofitFactory.getInstance().getGame();
        flowable.subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // The later subscribeOn(mainThread) makes this callback run on the main
                        // thread, while the request itself stays on io.
                        addDisposable(disposable);
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<GameEntity>>() {
                    @Override
                    protected void onHandleSuccess(List<GameEntity> list) {
                        getView().onGetGameList(list);
                    }

                    @Override
                    public void onCompleteOronError() {
                        super.onCompleteOronError();
                    }
                });
    }

    @Override
    public void postGameLog(String gameid, int score, int blockTime, String exception) {
        // The four values go to gameLog as given; exception is a plain String here, not a
        // Throwable. The String reply is handed back through onPostGameLog.
        Observable<BaseEntity<String>> flowable = RetrofitFactory.getInstance().gameLog(gameid,score,blockTime,exception);
        flowable.subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    protected void onHandleSuccess(String s) {
                        // Receives the String payload from the BaseEntity, not the wrapper.
                        getView().onPostGameLog(s);
                    }

                    @Override
                    public void onCompleteOronError() {
                        super.onCompleteOronError();
                    }
                });
    }
}
