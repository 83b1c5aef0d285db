/*
 * Lets the user pick a job type (工种) for a class and saves the choice for the current class
 * student. initViewAndData reads the class id from the intent, builds the adapter over an empty
 * list and asks the presenter for that class's job codes. getTrainClassCodeSuccess appends the
 * result into that same list so the adapter shows it. Tapping a row stores the job code and name
 * in LocalModle and sends them, with the qualification type, to the presenter. The screen closes
 * when saveStuRegistCodeSuccess reports the save, or when back is pressed.
 */
package com.talrodor.changshaanpei.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrodor.changshaanpei.LocalModle;
import com.talrodor.changshaanpei.R;
import com.talrodor.changshaanpei.adapters.TypeOfWorkAdapter;
import com.talrodor.changshaanpei.base.mvpbase.baseImpl.BaseActivity;
import com.talrodor.changshaanpei.contacts.TypeOfWorkContract;
import com.talrodor.changshaanpei.entity.TrainClassCodeEntity;
import com.talrodor.changshaanpei.presenters.TypeOfWorkPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择工种
 */
public class TypeOfWorkActivity extends BaseActivity<TypeOfWorkContract.presenter> implements TypeOfWorkContract.view {

    @BindView(R.id.toolbar_back)
    ImageView toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private TypeOfWorkAdapter typeOfWorkAdapter;
    /**
     * This is the same list object the adapter was built with. It is filled in place with addAll
     * rather than replaced, so the adapter keeps seeing it.
     */
    private List<TrainClassCodeEntity> trainClassCodeEntities;
    /**
     * Null if the launching intent has no "classId" extra; it is passed to the presenter as it is.
     */
    private String classId;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_type_of_work;
    }

    @Override
    public TypeOfWorkPresenter initPresenter() {
        return new TypeOfWorkPresenter(this);
    }

    @Override
    protected void initViewAndData() {
        classId = getIntent().getStringExtra("classId");
        toolbarTitle.setText("选择工种");
        toolbarBack.setVisibility(View.VISIBLE);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        trainClassCodeEntities = new ArrayList<>();
        typeOfWorkAdapter = new TypeOfWorkAdapter(trainClassCodeEntities);
        typeOfWorkAdapter.setOnItemClickListener(new TypeOfWorkAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(int position) {
                // position indexes trainClassCodeEntities directly, which assumes the adapter
                // shows that list in the same order.
                TrainClassCodeEntity entity = trainClassCodeEntities.get(position);
                // LocalModle is written before the save request, so the local choice is kept
                // whatever the save result is.
                LocalModle.setJobClassCode(entity.getJobClassCode());
                LocalModle.setJobClassName(entity.getJobClassName());
                getPresenter().saveStuRegistCode(LocalModle.getClassStuID(), entity.getQualTypeCode(), entity.getQualTypeName(), entity.getJobClassCode(), entity.getJobClassName());

            }
        });
        recyclerView.setAdapter(typeOfWorkAdapter);
        getPresenter().getTrainClassCode(classId);
    }

    @Override
    public void getTrainClassCodeSuccess(List<TrainClassCodeEntity> trainClassCodeEntities) {
        // A null result is ignored and the list stays as it was; other results are added after
        // earlier entries rather than replacing them.
        if (trainClassCodeEntities == null) return;
        this.trainClassCodeEntities.addAll(trainClassCodeEntities);
        typeOfWorkAdapter.notifyDataSetChanged();
    }

    @Override
    public void saveStuRegistCodeSuccess(String s) {
        // Closes the screen once the presenter reports the save; the string s is not used.
        finish();
    }

    @OnClick(R.id.toolbar_back)
    public void onViewClicked() {
        finish();
    }
}
