/*
 * Fetches the answers for one question by its id and passes them to the view as a list. The
 * request runs on an I/O thread, and a loading dialog is shown from subscription until the stream
 * ends.
 */
package com.talrodor.changshaanpei.presenters;

import com.talrodor.changshaanpei.base.mvpbase.BasePresenterImpl;
import com.talrodor.changshaanpei.contacts.AnswerDetailContract;
import com.talrodor.changshaanpei.entity.AnswerDetailEntity;
import com.talrodor.changshaanpei.network.BaseObserver;
import com.talrodor.changshaanpei.network.RetrofitFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * 类别:Presenter
 * 功能:答案页面P层
 */

public class AnswerDetailPresenter extends BasePresenterImpl<AnswerDetailContract.v> implements AnswerDetailContract.p {

    public AnswerDetailPresenter(AnswerDetailContract.v view) {
        super(view);
    }

    @Override
    public void getAnswers(String questionId) {
        RetrofitFactory.getInstance().getAnswerDetailInfo(questionId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // Registering at subscription time lets the base presenter hold the
                        // subscription before any answer arrives.
                        addDisposable(disposable);
                        getView().showLoadingDialog();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<AnswerDetailEntity>>() {
                    @Override
                    protected void onHandleSuccess(List<AnswerDetailEntity> answers) {
                        // The list is passed on as received, with no filtering or sorting here, so
                        // an empty list reaches the view unchanged.
                        getView().onGetAnswers(answers);
                    }
                    @Override
                    public void onCompleteOronError() {
                        super.onCompleteOronError();
                        // Closing the dialog in this hook keeps it off the success path, and it
                        // happens after BaseObserver's own handling in super.
                        getView().dismissLoadingDialog();
                    }
                });
    }
}
