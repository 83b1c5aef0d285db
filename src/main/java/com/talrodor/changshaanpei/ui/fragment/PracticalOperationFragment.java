/*
 * Lists course videos for the current class-student id and plays the one the user taps.
 * initViewAndData builds the adapter over an empty list, and firstLoad asks the presenter for the
 * list. The list comes back through onGetVideoList and replaces the adapter data. A tap requests
 * two runtime permissions; only when both are granted does the tapped entry become the single
 * selected row and go to the hosting activity. That activity is cast to VideoPlayerActivity, so
 * this fragment must sit inside one.
 */
package com.talrodor.changshaanpei.ui.fragment;

import static android.Manifest.permission.READ_PHONE_STATE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.toast.ToastUtils;
import com.talrodor.changshaanpei.LocalModle;
import com.talrodor.changshaanpei.R;
import com.talrodor.changshaanpei.adapters.PracticalOperationAdapter;
import com.talrodor.changshaanpei.base.mvpbase.baseImpl.BaseFragment;
import com.talrodor.changshaanpei.contacts.PracticalOperationContact;
import com.talrodor.changshaanpei.entity.PublicCourseEntity;
import com.talrodor.changshaanpei.presenters.PracticalOperationPresenter;
import com.talrodor.changshaanpei.ui.activity.VideoPlayerActivity;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/*
*公用课 -> 实操教程
* */
public class PracticalOperationFragment extends BaseFragment<PracticalOperationContact.p> implements PracticalOperationContact.v {
    /**
     * Key for the string argument set by newInstance. Nothing in this class reads it back.
     */
    public static final String PARAM = "param";
    @BindView(R.id.rv)
    RecyclerView mRv;
    private PracticalOperationAdapter mAdapter;
    private List<PublicCourseEntity> mList = new ArrayList<>();
    /**
     * Index of the last tapped row, set before the permission request. Within this class it is
     * only written.
     */
    private int playPos;



    public static PracticalOperationFragment newInstance(String s) {
        PracticalOperationFragment fragment = new PracticalOperationFragment();
        Bundle args = new Bundle();
        args.putString(PARAM, s);
        fragment.setArguments(args);
        return fragment;
    }



    @Override
    protected int getContentViewId() {
        return R.layout.fragment_practical_operation;
    }

    @Override
    public void onGetVideoList(List<PublicCourseEntity> data) {
        // The field is reassigned to the presenter's list, so the click handler indexes the same
        // list the adapter shows.
        mList = data;
        mAdapter.setNewData(mList);
    }
    /**
     * Counts granted permission results. requestEach emits one result per permission, so a count
     * of 2 means both requested permissions were granted. It resets to 0 on every tap and when it
     * reaches 2.
     */
    private int count = 0;
    @Override
    protected void initViewAndData(View view) {
        // The adapter starts over the initial empty list. It must exist before onGetVideoList
        // runs, because that callback calls setNewData on it.
        mRv.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        mAdapter = new PracticalOperationAdapter(R.layout.practical_operation, mList);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Looked up in mList, the list last given to setNewData, so position matches the
                // tapped row.
                PublicCourseEntity entity = mList.get(position);
                if (entity == null) return;
                playPos = position;
                count = 0;
                // A fresh RxPermissions is created per tap. requestEach emits one Permission per
                // name, in the order given, and permissions already granted arrive as granted
                // without a dialog.
                RxPermissions rxPermissions = new RxPermissions(getActivity());
                rxPermissions.requestEach(READ_PHONE_STATE,
                        WRITE_EXTERNAL_STORAGE)
                        .subscribe(new Consumer<Permission>() {
                            @Override
                            public void accept(Permission permission) throws Exception {
                                if (permission.granted) {
                                    //用户已经同意该权限
                                    Log.e(TAG, permission.name + " is granted.");
                                    count++;
                                    // With both granted, count goes 1 then 2 and playback starts.
                                    // If either is denied, count stops at 1, nothing plays and
                                    // only a log line is written.
                                    if(count==2){
                                        count=0;
                                        // Clears the flag on every entry so only the tapped row
                                        // stays selected, then redraws all rows.
                                        for (PublicCourseEntity m : mList) {
                                            m.isSelected=false;
                                        }
                                        entity.isSelected=true;
                                        mAdapter.notifyDataSetChanged();
                                        ((VideoPlayerActivity)getActivity()).playPracticalOperationVideo(entity);

                                    }
                                } else if (permission.shouldShowRequestPermissionRationale) {
                                    //用户拒绝了该权限，没有选中『不再询问』（Never ask again）,那么下次再次启动时，还会提示请求权限的对话框
                                    Log.e(TAG, permission.name + " is denied. More info should be provided.");
                                } else {
                                    //用户拒绝了该权限，并且选中『不再询问』
                                    Log.e(TAG, permission.name + " is denied.");
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // Reached only when the permission stream fails. An ordinary
                                // denial is just logged above and shows no toast.
                                ToastUtils.show("请开启文件储存和电话权限!!!");
                            }
                        });

            }
        });
        mRv.setAdapter(mAdapter);

    }

    @Override
    public PracticalOperationContact.p initPresenter() {
        return new PracticalOperationPresenter(this);
    }

    @Override
    protected void firstLoad() {
        super.firstLoad();
        // The list is keyed by the stored class-student id, not by the argument passed to
        // newInstance.
        getPresenter().getVideoList(LocalModle.getClassStuID());
    }
}
