/*
 * Shows the signed-in student's grades as a list. It sets the toolbar title and a vertical
 * RecyclerView, then asks the presenter for grades keyed by LocalModle.getClassStuID(). The list
 * is filled when the presenter calls back onMyGrades. The view fields are filled by
 * MygradesActivity_ViewBinding, so they must be bound before initViewAndData touches them.
 */
package com.talrodor.changshaanpei.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrodor.changshaanpei.LocalModle;
import com.talrodor.changshaanpei.R;
import com.talrodor.changshaanpei.adapters.GradeAdapter;
import com.talrodor.changshaanpei.base.mvpbase.baseImpl.BaseActivity;
import com.talrodor.changshaanpei.contacts.MyGradesContacts;
import com.talrodor.changshaanpei.customView.RvLineDecoration;
import com.talrodor.changshaanpei.entity.GradeEntity;
import com.talrodor.changshaanpei.presenters.MyGradesPresenters;

import java.util.List;

public class MygradesActivity extends BaseActivity<MyGradesContacts.p> implements MyGradesContacts.v {

    /**
     * Each onMyGrades call builds a new adapter, so a second callback replaces the whole list
     * rather than adding to it.
     */
    private GradeAdapter mAdapter;
    @BindView(R.id.toolbar_title)
    TextView titleName;
    @BindView(R.id.grade_rv)
    RecyclerView mGradeRv;

    @Override
    public MyGradesContacts.p initPresenter() {
        return new MyGradesPresenters(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_mygrades;
    }

    @Override
    protected void initViewAndData() {
        useWhiteStatusBar();
        titleName.setText("我的成绩");
        mGradeRv.addItemDecoration(new RvLineDecoration(0, 0));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mGradeRv.setLayoutManager(linearLayoutManager);
        // The grades come back through onMyGrades rather than as a return value; until then the
        // list has no adapter and shows nothing.
        getPresenter().getMyGrades(LocalModle.getClassStuID());
    }


    @OnClick(R.id.toolbar_back)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.toolbar_back) {
            finish();
        }
    }

    @Override
    public void onMyGrades(List<GradeEntity> list) {
        mAdapter = new GradeAdapter(R.layout.item_grade, list);
        mGradeRv.setAdapter(mAdapter);
    }
}
