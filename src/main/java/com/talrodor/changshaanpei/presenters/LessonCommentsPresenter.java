/*
 * Loads and posts lesson comments for a LessonCommentContact view through a LessionCommentsMoudle
 * created once per presenter. Both methods run the module's Observable on io, show a loading
 * dialog when subscribed, observe on the main thread and pass the success value to the view. The
 * dialog is hidden from onHandleError or onComplete.
 */
package com.talrodor.changshaanpei.presenters;

import com.talrodor.changshaanpei.base.mvpbase.BasePresenterImpl;
import com.talrodor.changshaanpei.contacts.LessonCommentContact;
import com.talrodor.changshaanpei.entity.LessonCommentEntity;
import com.talrodor.changshaanpei.modles.LessionCommentsMoudle;
import com.talrodor.changshaanpei.network.BaseObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

public class LessonCommentsPresenter extends BasePresenterImpl<LessonCommentContact.view> implements LessonCommentContact.presenter {

    /**
     * Created in the constructor and never reassigned, so both requests go through the same module
     * instance.
     */
    private LessionCommentsMoudle mMoudle;

    public LessonCommentsPresenter(LessonCommentContact.view view) {
        super(view);
        mMoudle = new LessionCommentsMoudle();
    }


    @Override
    public void getLessionComments() {
        // Unlike the other presenters, requests come from the module rather than from
        // RetrofitFactory directly, and the dialog uses the string-argument overload of
        // showLoadingDialog.
        mMoudle.getLessionComments()
               .subscribeOn(Schedulers.io())
               .doOnSubscribe(new Consumer<Disposable>() {
                   @Override
                   public void accept(Disposable disposable) throws Exception {
                       addDisposable(disposable);
                       getView().showLoadingDialog("");
                   }
               })
               .observeOn(AndroidSchedulers.mainThread())
               .subscribe(new BaseObserver<List<LessonCommentEntity>>() {
                   @Override
                   protected void onHandleSuccess(List<LessonCommentEntity> list) {
                       getView().getLessionComments(list);
                   }

                   // On the error path, base handling runs first and then the dialog is hidden;
                   // the success path relies on onComplete for the same.
                   @Override
                   protected void onHandleError(String s) {
                       super.onHandleError(s);
                       getView().dismissLoadingDialog();
                   }

                   @Override
                   public void onComplete() {
                       super.onComplete();
                       getView().dismissLoadingDialog();
                   }
               });

    }

    @Override
    public void postLessionXommnets(Map<String, Object> params) {
        // params is passed to the module unchanged; the Integer the server returns is forwarded to
        // the view's postLessionComments.
        mMoudle.postLessionComments(params)
               .subscribeOn(Schedulers.io())
               .doOnSubscribe(new Consumer<Disposable>() {
                   @Override
                   public void accept(Disposable disposable) throws Exception {
                       addDisposable(disposable);
                       getView().showLoadingDialog("");
                   }
               })
               .observeOn(AndroidSchedulers.mainThread())
               .subscribe(new BaseObserver<Integer>() {
                   @Override
                   protected void onHandleSuccess(Integer entit) {
                       getView().postLessionComments(entit);
                   }

                   // Overrides onHandleError and onComplete to hide the dialog, the same pair used
                   // by the comment-list request.
                   @Override
                   protected void onHandleError(String s) {
                       super.onHandleError(s);
                       getView().dismissLoadingDialog();
                   }

                   @Override
                   public void onComplete() {
                       super.onComplete();
                       getView().dismissLoadingDialog();
                   }
               });
    }
}
