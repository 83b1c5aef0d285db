/*
 * Loads an InforCheckBean for an id and, chained on it, a list of DataUploadEntity; also fetches
 * an InfoPathEntity, submits a JSON string, and reads an AuditStatusEntity, each time reporting to
 * the DataUploadContact view. All four requests are subscribed on the io scheduler, hand their
 * Disposable to addDisposable, open a loading dialog at subscription, and deliver results on the
 * Android main thread. getDataList is the one chained call: its second request depends on the id
 * and qualTypeCode returned by the first.
 */
package com.talrodor.changshaanpei.presenters;

import com.talrodor.changshaanpei.base.mvpbase.BasePresenterImpl;
import com.talrodor.changshaanpei.contacts.DataUploadContact;
import com.talrodor.changshaanpei.entity.AuditStatusEntity;
import com.talrodor.changshaanpei.entity.BaseEntity;
import com.talrodor.changshaanpei.entity.DataUploadEntity;
import com.talrodor.changshaanpei.entity.InfoPathEntity;
import com.talrodor.changshaanpei.entity.InforCheckBean;
import com.talrodor.changshaanpei.network.BaseObserver;
import com.talrodor.changshaanpei.network.RetrofitFactory;

import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class DataUploadPresenter extends BasePresenterImpl<DataUploadContact.view>
        implements DataUploadContact.presenter {
    public DataUploadPresenter(DataUploadContact.view view) {
        super(view);
    }

    /**
     * Two requests run in sequence: getInfoCheck(id) first, then getDataUploadList with the
     * returned record's id and qualTypeCode. The view receives both the InforCheckBean and the
     * list together in onGetDataList.
     */
    @Override
    public void getDataList(String id) {
        // A one-element array is used because the anonymous Function and BaseObserver classes can
        // only capture effectively final locals; the array reference stays final while its slot
        // carries the first response's data to the success callback. It is written on the io
        // thread in apply and read on the main thread afterwards.
        final InforCheckBean[] inforCheckBean = new InforCheckBean[1];
        //获取基础信息，为了获取类别ID  供下一个接口使用
        RetrofitFactory.getInstance()
                .getInfoCheck(id)
                .flatMap(new Function<BaseEntity<InforCheckBean>, ObservableSource<BaseEntity<List<DataUploadEntity>>>>() {
                    @Override
                    public ObservableSource<BaseEntity<List<DataUploadEntity>>> apply(BaseEntity<InforCheckBean> inforCheckBeanBaseEntity) throws Exception {
                        // The first response's data is read directly, not through BaseObserver, so
                        // a null data here throws inside apply and RxJava turns that into an
                        // onError for the whole chain.
                        inforCheckBean[0] = inforCheckBeanBaseEntity.data;
                        return  RetrofitFactory.getInstance()
                                .getDataUploadList(inforCheckBeanBaseEntity.data.id, inforCheckBeanBaseEntity.data.qualTypeCode);
                    }
                })
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // The dialog opens once when the chain is subscribed, before getInfoCheck
                        // starts, and stays up across both chained requests.
                        addDisposable(disposable);
                        getView().showLoadingDialog();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<DataUploadEntity>>() {
                    @Override
                    protected void onHandleSuccess(List<DataUploadEntity> dataUploadEntities) {
                        // By the time this runs the flatMap has already stored the first record,
                        // since the list request is only made after it.
                        getView().onGetDataList(inforCheckBean[0], dataUploadEntities);
                    }
                    @Override
                    public void onCompleteOronError() {
                        super.onCompleteOronError();
                        getView().dismissLoadingDialog();
                    }
                    @Override
                    public void onComplete() {
                        super.onComplete();
                        getView().dismissLoadingDialog();
                    }
                });
    }

    /**
     * Loads an InfoPathEntity for the id with getAllInfoPath and passes it unchanged to
     * onGetInfoPath.
     */
    @Override
    public void getInfoPath(String id) {
        RetrofitFactory.getInstance()
                .getAllInfoPath(id)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                        getView().showLoadingDialog();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<InfoPathEntity>() {
                    @Override
                    protected void onHandleSuccess(InfoPathEntity infoPathEntity) {
                        getView().onGetInfoPath(infoPathEntity);
                    }
                    @Override
                    public void onComplete() {
                        super.onComplete();
                        getView().dismissLoadingDialog();
                    }
                    @Override
                    public void onCompleteOronError() {
                        super.onCompleteOronError();
                        getView().dismissLoadingDialog();
                    }
                });
    }

    /**
     * The json string is sent as is to commitForHand, with no building or checking here; the
     * server's String reply is passed to onCommit. Only onCompleteOronError is overridden, so
     * closing the loading dialog depends on that hook.
     */
    @Override
    public void commit(String json) {
        RetrofitFactory.getInstance()
                .commitForHand(json)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                        getView().showLoadingDialog();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    protected void onHandleSuccess(String s) {
                        getView().onCommit(s);
                    }
                    @Override
                    public void onCompleteOronError() {
                        super.onCompleteOronError();
                        getView().dismissLoadingDialog();
                    }
                });
    }

    /**
     * Requests the audit status for the id from getUpdataStatusTotle and hands the
     * AuditStatusEntity to onGetUpdataStatus.
     */
    @Override
    public void getUpdataStatus(String id) {
        RetrofitFactory.getInstance()
                .getUpdataStatusTotle(id)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                        getView().showLoadingDialog();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<AuditStatusEntity>() {
                    @Override
                    protected void onHandleSuccess(AuditStatusEntity auditStatusEntity) {
                        getView().onGetUpdataStatus(auditStatusEntity);
                    }
                    @Override
                    public void onCompleteOronError() {
                        super.onCompleteOronError();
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
