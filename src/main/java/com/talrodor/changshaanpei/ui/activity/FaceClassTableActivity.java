/*
 * Lists the face-to-face class sessions for the current class student. initViewAndData sets up the
 * toolbar and an adapter with an empty list, then asks the presenter for sessions using
 * LocalModle.getClassStuID(). The presenter answers through onGetFaceClass, which replaces the
 * adapter's rows. A null or empty answer also shows a toast.
 */
package com.talrodor.changshaanpei.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.toast.ToastUtils;
import com.talrodor.changshaanpei.LocalModle;
import com.talrodor.changshaanpei.R;
import com.talrodor.changshaanpei.adapters.FaceClassTableAdapter;
import com.talrodor.changshaanpei.base.mvpbase.baseImpl.BaseActivity;
import com.talrodor.changshaanpei.contacts.FaceClassTableContact;
import com.talrodor.changshaanpei.entity.FaceClassEntity;
import com.talrodor.changshaanpei.presenters.FaceClassPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 面授课: the face-to-face class timetable of the current class student.
 */
public class FaceClassTableActivity extends BaseActivity<FaceClassTableContact.presenter> implements FaceClassTableContact.view {
    /**
     * Created with an empty list before the request, so the list is valid before any data arrives.
     */
    private FaceClassTableAdapter mAdapter;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_faceclass;
    }

    @Override
    public FaceClassTableContact.presenter initPresenter() {
        return new FaceClassPresenter(this);
    }

    @Override
    protected void initViewAndData() {
        // No view binding exists for this screen: views are looked up by id.
        View back = findViewById(R.id.toolbar_back);
        back.setVisibility(View.VISIBLE);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((TextView) findViewById(R.id.toolbar_title)).setText("面授课");
        RecyclerView rv = findViewById(R.id.face_class_rv);
        rv.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new FaceClassTableAdapter(R.layout.item_face_class_table, new ArrayList<FaceClassEntity>());
        rv.setAdapter(mAdapter);
        // Sent only after the adapter is attached, because onGetFaceClass writes straight into
        // mAdapter.
        getPresenter().getFaceClass(LocalModle.getClassStuID());
    }

    @Override
    public void onGetFaceClass(List<FaceClassEntity> list) {
        // A null answer becomes an empty list, so the adapter never holds null and any old rows
        // are cleared.
        mAdapter.setNewData(list == null ? new ArrayList<FaceClassEntity>() : list);
        if (list == null || list.isEmpty()) {
            ToastUtils.show("暂无面授课安排");
        }
    }
}
