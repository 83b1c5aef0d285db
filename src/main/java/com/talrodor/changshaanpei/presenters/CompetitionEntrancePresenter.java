/*
 * Drives the competition entry screen with three independent requests: area info for a department,
 * department info for a company, department and user, and the entry submission. Each chain runs
 * its request on io. A second subscribeOn(mainThread) makes the doOnSubscribe step, which
 * registers the subscription and opens the loading dialog, run on the main thread. Results come
 * back on the main thread to a matching view callback, and the dialog is closed from
 * onCompleteOronError. The presenter holds no state of its own.
 */
package com.talrodor.changshaanpei.presenters;

import com.talrodor.changshaanpei.base.mvpbase.BasePresenterImpl;
import com.talrodor.changshaanpei.contacts.CompetitionEntranceContract;
import com.talrodor.changshaanpei.entity.AreaInfoEntity;
import com.talrodor.changshaanpei.entity.DeptInfo;
import com.talrodor.changshaanpei.network.BaseObserver;
import com.talrodor.changshaanpei.network.RetrofitFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class CompetitionEntrancePresenter
    extends BasePresenterImpl<CompetitionEntranceContract.v>
    implements CompetitionEntranceContract.p {

  public CompetitionEntrancePresenter(
      CompetitionEntranceContract.v view) {
    super(view);
  }

  @Override
  public void getAreaInfo(String deptid) {
    // Requests the area information for one department id and gives the AreaInfoEntity to
    // onGetAreaInfo.
    RetrofitFactory.getInstance().getAreaInfo(deptid)
        .subscribeOn(Schedulers.io())
        .doOnSubscribe(new Consumer<Disposable>() {
          @Override
          public void accept(Disposable disposable) throws Exception {
            addDisposable(disposable);
            // The main-thread subscribeOn below decides where this runs. The network call stays on
            // io because the subscribeOn nearest the source wins.
            getView().showLoadingDialog();
          }
        })
        .subscribeOn(AndroidSchedulers.mainThread())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new BaseObserver<AreaInfoEntity>() {

          @Override
          protected void onHandleSuccess(AreaInfoEntity areaInfoEntity) {
              getView().onGetAreaInfo(areaInfoEntity);
          }

          @Override
          public void onCompleteOronError() {
            super.onCompleteOronError();
            getView().dismissLoadingDialog();
          }
        });
  }

  @Override
  public void getDeptInfo(String companyid, String deptid,String userid) {
    // getDeptInfo calls the getCompany endpoint with company, department and user ids, and passes
    // the single DeptInfo result to onGetDeptInfo.
    RetrofitFactory.getInstance().getCompany( companyid,deptid,userid)
        .subscribeOn(Schedulers.io())
        .doOnSubscribe(new Consumer<Disposable>() {
          @Override
          public void accept(Disposable disposable) throws Exception {
            addDisposable(disposable);
            getView().showLoadingDialog();
          }
        })
        .subscribeOn(AndroidSchedulers.mainThread())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new BaseObserver<DeptInfo>() {

          @Override
          protected void onHandleSuccess(DeptInfo deptInfoList) {
              getView().onGetDeptInfo(deptInfoList);
          }

          @Override
          public void onCompleteOronError() {
            super.onCompleteOronError();
            getView().dismissLoadingDialog();
          }
        });
  }

  @Override
  public void submitInlet(String company, String usermobilename, String phone,String deptid,
      String uid) {
    // Sends the entry form: company, user name, phone, department id and user id, in that order.
    // The server's reply string goes to onSubmitInlet.
    RetrofitFactory.getInstance().submitInlet( company,  usermobilename,  phone, deptid, uid)
        .subscribeOn(Schedulers.io())
        .doOnSubscribe(new Consumer<Disposable>() {
          @Override
          public void accept(Disposable disposable) throws Exception {
            addDisposable(disposable);
            getView().showLoadingDialog();
          }
        })
        .subscribeOn(AndroidSchedulers.mainThread())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new BaseObserver<String>() {
          @Override
          protected void onHandleSuccess(String s) {
              getView().onSubmitInlet(s);
          }

          @Override
          public void onCompleteOronError() {
            super.onCompleteOronError();
            getView().dismissLoadingDialog();
          }
        });
  }
}
