/*
 * Fetches mock-test details and exam question data for the current member and forwards each result
 * to the MockInfoContact view. getTestInfo builds its request from the member id and five fields
 * of the entity returned by LocalModle.getLocalEntity(). startExam asks RetrofitFactory for the
 * exam by paper id and type, together with the class student id. Both requests run on the io
 * scheduler and show a loading dialog when subscribed. Results are delivered on the Android main
 * thread, and the dialog closes when the stream completes or fails.
 */
package com.talrodor.changshaanpei.presenters;

import com.talrodor.changshaanpei.LocalModle;
import com.talrodor.changshaanpei.base.mvpbase.BasePresenterImpl;
import com.talrodor.changshaanpei.contacts.MockInfoContact;
import com.talrodor.changshaanpei.entity.ExamInfoEntity;
import com.talrodor.changshaanpei.entity.MockInfoEntity;
import com.talrodor.changshaanpei.modles.MockInfoModle;
import com.talrodor.changshaanpei.network.BaseObserver;
import com.talrodor.changshaanpei.network.RetrofitFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class MockInfoPresenter extends BasePresenterImpl<MockInfoContact.view>
        implements MockInfoContact.presenter {
    private MockInfoModle mTestInfoModle = new MockInfoModle();

    public MockInfoPresenter(MockInfoContact.view view) {
        super(view);
    }

    @Override
    public void getTestInfo() {
        // getLocalEntity() is called once per field, and all six arguments are read on the calling
        // thread while the request is being built, before subscribeOn moves any work to io.
        mTestInfoModle.getTestInfo(LocalModle.getMemberId(),
                LocalModle.getLocalEntity().qualTypeCode,
                LocalModle.getLocalEntity().jobClassCode,
                LocalModle.getLocalEntity().operItemCode,
                LocalModle.getLocalEntity().tagType,
                LocalModle.getLocalEntity().areaCode)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                        getView().showLoadingDialog("");
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<MockInfoEntity>() {
                    @Override
                    protected void onHandleSuccess(MockInfoEntity mockInfoEntity) {
                        // The whole MockInfoEntity is handed to the view without any field being
                        // checked here.
                        getView().onGetTestInfo(mockInfoEntity);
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

    @Override
    public void startExam(String paperId, String type) {
        // Sends the class student id, whereas MockInfoZhuAnPresenter.startZhuAnExam sends the
        // member id for its exam request.
        RetrofitFactory.getInstance().getExamInfo(paperId, type, LocalModle.getClassStuID())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                        getView().showLoadingDialog("");
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<ExamInfoEntity>>() {
                    @Override
                    protected void onHandleSuccess(List<ExamInfoEntity> examInfoEntities) {
                        // The dialog stays visible after the list arrives; onError or onComplete
                        // below closes it.
                        getView().onGetExamInfo(examInfoEntities);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Both terminal callbacks dismiss the dialog, so it closes whether the
                        // exam request ends in completion or in an error.
                        super.onError(throwable);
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
