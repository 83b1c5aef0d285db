/*
 * Shows a list of entries for the current class student and lets the user download the file behind
 * each entry's URL on demand. On startup it asks the presenter for the list by
 * LocalModle.getClassStuID(); the answer comes back through onGetClassLearn, which builds the
 * adapter and registers this activity as its download-click listener. A download click asks for
 * storage permissions, fetches the URL on an io thread unless CachePDFUtils already has it cached,
 * and then refreshes that row on the main thread. onActivityResult also refreshes one row when a
 * request-code-1 result names a position.
 */
package com.talrodor.changshaanpei.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;
import com.talrodor.changshaanpei.LocalModle;
import com.talrodor.changshaanpei.R;
import com.talrodor.changshaanpei.adapters.ClassLearnAdapter;
import com.talrodor.changshaanpei.base.mvpbase.baseImpl.BaseActivity;
import com.talrodor.changshaanpei.contacts.ClassLearnContact;
import com.talrodor.changshaanpei.entity.ClassLearnEntity;
import com.talrodor.changshaanpei.presenters.ClassLearnPresenter;
import com.talrodor.changshaanpei.utils.CachePDFUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class ClassLearnActivity extends BaseActivity<ClassLearnContact.presenter> implements ClassLearnContact.view , ClassLearnAdapter.OnItemDownClickListener {

  @BindView(R.id.toolbar_back)
  ImageView mToolbarBack;
  @BindView(R.id.toolbar_title)
  TextView mToolbarTitle;

  private RecyclerView mFaceClassRv;
  /**
   * Null until the first onGetClassLearn call; onActivityResult checks for that before it
   * refreshes a row.
   */
  private ClassLearnAdapter adapter;
  /**
   * Read-permission state sampled when the list arrives, and handed to the adapter only if the
   * write request below is granted.
   */
  private boolean isReadPermission=false;

  @Override
  public ClassLearnContact.presenter initPresenter() {
    return new ClassLearnPresenter(this);
  }

  @Override
  protected int getContentViewId() {
    return R.layout.activity_faceclass;
  }

  @Override
  protected void initViewAndData() {
    mToolbarBack.setVisibility(View.VISIBLE);
    mToolbarTitle.setText("学习课件");
    mFaceClassRv = findViewById(R.id.face_class_rv);
    mFaceClassRv.setLayoutManager(new LinearLayoutManager(this));
    // The list arrives later through onGetClassLearn, so the layout manager has to be set before
    // this call.
    getPresenter().getClassLearn(LocalModle.getClassStuID());
  }

  @Override
  public void onGetClassLearn(List<ClassLearnEntity> list) {
    // Each call builds a new adapter that replaces any previous one.
    adapter = new ClassLearnAdapter(R.layout.item_class_learn, list);
    isReadPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    mFaceClassRv.setAdapter(adapter);
    adapter.OnItemDownClickListener(this);
    // RxPermissions prompts only if write permission is not yet granted; a true result passes the
    // earlier read check to the adapter, and a false result leaves the adapter's flag unchanged.
    new RxPermissions(this)
            .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)  //进行权限请求
            .subscribe(new Consumer<Boolean>() {
              @Override
              public void accept(Boolean aBoolean) throws Exception {
                if (aBoolean){
                  adapter.setmIsReadPermission(isReadPermission);
                }
              }
            });
  }

  @OnClick(R.id.toolbar_back)
  public void onViewClicked() {
    finish();
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Request code 1 and the "position" extra have to match what the launched screen returns; the
    // default of -1 means there is no row to refresh.
    if (requestCode == 1 && resultCode == RESULT_OK) {
      if (adapter == null) {
        return;
      }
      int position = data.getIntExtra("position", -1);
      if (position != -1) {
        adapter.notifyItemChanged(position);
      }
    }
  }

  @Override
  public void onDownloadClick(ClassLearnEntity item,int position) {
    // RxPermissions emits a single true only if both storage permissions are granted.
    new RxPermissions(this)
            .request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)  //进行权限请求
            .subscribe(new Consumer<Boolean>() {
              @Override
              public void accept(Boolean aBoolean) throws Exception {
                if (aBoolean) {
                  //下载
                  if (!CachePDFUtils.isCachePDF(item.getUrl())) {
                    //已经下载过不必在下载
                    Observable.just(item.getUrl()).map(new Function<String, Boolean>() {
                      @Override
                      public Boolean apply(String s) throws Exception {
                        return CachePDFUtils.downFile(s);
                      }
                    }).subscribeOn(Schedulers.io())
                            .doOnSubscribe(new Consumer<Disposable>() {
                              @Override
                              public void accept(Disposable disposable) throws Exception {
                              }
                            }).observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Consumer<Boolean>() {
                              @Override
                              public void accept(Boolean aBoolean) throws Exception {
                                // The row is redrawn only when downFile reports success.
                                if (aBoolean) {
                                  adapter.notifyItemChanged(position);
                                }
                              }
                            });
                  }

                } else {
                  // Shown when either storage permission is refused.
                  ToastUtils.show("请打开手机文件权限");
                }
              }
            });

  }

}
