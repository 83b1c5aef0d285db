/*
 * Shows either a personal or a department ranking list, chosen by a string argument given to
 * newInstance. initViewAndData reads that argument and switches which header is visible. firstLoad
 * then builds the matching adapter and asks the presenter for data, using the month and position
 * held by the host RankActivity. The presenter answers through onGetPersonRank or
 * onGetDepartmentRank, which fill the rank text, pass the department name back to the activity and
 * replace the adapter's rows.
 */
package com.talrodor.changshaanpei.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.Unbinder;

import com.talrodor.changshaanpei.LocalModle;
import com.talrodor.changshaanpei.R;
import com.talrodor.changshaanpei.adapters.DepartmentRankAdapter;
import com.talrodor.changshaanpei.adapters.PersonalRankAdapter;
import com.talrodor.changshaanpei.base.mvpbase.baseImpl.BaseFragment;
import com.talrodor.changshaanpei.contacts.RankFragmentContact;
import com.talrodor.changshaanpei.customView.RvLineDecoration;
import com.talrodor.changshaanpei.entity.DepartmentRankEntity;
import com.talrodor.changshaanpei.entity.PersonalRankEntity;
import com.talrodor.changshaanpei.presenters.RankFragmentPresenter;
import com.talrodor.changshaanpei.ui.activity.RankActivity;
import com.talrodor.changshaanpei.utils.Dp2pxUtil;

import java.util.ArrayList;
import java.util.List;

public class RankFragment extends BaseFragment<RankFragmentContact.p> implements RankFragmentContact.v  {

    @BindView(R.id.ll_personal_head)
    LinearLayout mLlPersonalHead; //个人排名标题
    @BindView(R.id.ll_department_head)
    LinearLayout mLlDepartmentHead; //部门排名标题
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.personal_rank)
    TextView mPersonalRank;
    @BindView(R.id.department_rank)
    TextView mDepartmentRank;
    /**
     * Argument key; the value "personal" selects personal mode and "department" selects department
     * mode.
     */
    private static final String PARAM = "param";
    private String mParam = "";
    Unbinder unbinder;

    //个人排名
    private PersonalRankAdapter mPersonalRankAdapter;

    private List<PersonalRankEntity> mPersonalRankEntities = new ArrayList<>();

    //部门排名
    private DepartmentRankAdapter mDepartmentRankAdapter;
    private List<DepartmentRankEntity.DeptInfoBean> mDepartmentRankEntities = new ArrayList<>();

    private boolean isPresonalFragment;


    public static RankFragment newInstance(String param) {
        RankFragment fragment = new RankFragment();
        Bundle args = new Bundle();
        args.putString(PARAM, param);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * With no arguments this returns at once, leaving mParam as "" and both headers as the layout
     * defines them. Any value other than "personal", null included, shows the department header.
     */
    @Override
    protected void initViewAndData(View view) {
        if (getArguments() == null) return;
        mParam = getArguments().getString(PARAM);
        if ("personal".equals(mParam)) {
            isPresonalFragment = true;
            mLlPersonalHead.setVisibility(View.VISIBLE);
            mLlDepartmentHead.setVisibility(View.GONE);
        } else {
            isPresonalFragment = false;
            mLlPersonalHead.setVisibility(View.GONE);
            mLlDepartmentHead.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The host must be a RankActivity, or the cast throws ClassCastException. Only "personal" and
     * "department" set up a list. Any other mParam, including the empty default, creates no
     * adapter and sends no request.
     */
    @Override
    protected void firstLoad() {
        super.firstLoad();

        RankActivity activity = (RankActivity) getActivity();
        if ("personal".equals(mParam)) {
            // The adapter starts on the fragment's own empty list; rows arrive later through
            // setNewData.
            mPersonalRankAdapter = new PersonalRankAdapter(R.layout.item_rank, mPersonalRankEntities);
            mRv.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
            // Five dp on both sides of the decoration, converted to pixels for the current screen
            // density.
            mRv.addItemDecoration(new RvLineDecoration(Dp2pxUtil.dp2px(5), Dp2pxUtil.dp2px(5)));
            mRv.setAdapter(mPersonalRankAdapter);

            //个人排名
            getPersonRank(activity.getDateString(), activity.rankPosition);
        } else if ("department".equals(mParam)) {
            mDepartmentRankAdapter = new DepartmentRankAdapter(R.layout.item_rank, mDepartmentRankEntities);
            mRv.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
            mRv.addItemDecoration(new RvLineDecoration(Dp2pxUtil.dp2px(5), Dp2pxUtil.dp2px(5)));
            mRv.setAdapter(mDepartmentRankAdapter);
            //请求部门竞技排名
            getDepartmentRank(activity.getDateString(), activity.departmentPos);
        }
    }

    /**
     * Sends the employee id from LocalModle with the month and type to the presenter; the result
     * comes back through onGetPersonRank.
     */
    public void getPersonRank(String  yearMonth,int type) {
        getPresenter().getPersonRank(LocalModle.getdeptEmpId(), yearMonth, type);
    }

    /**
     * Same as getPersonRank but for department ranking; the result comes back through
     * onGetDepartmentRank.
     */
    public void getDepartmentRank(String  yearMonth,int type) {
        getPresenter().getDepartmentRank(LocalModle.getdeptEmpId(), yearMonth, type);
    }


    @Override
    protected int getContentViewId() {
        return R.layout.fragment_rank;
    }

    @Override
    public RankFragmentContact.p initPresenter() {
        return new RankFragmentPresenter(this);
    }

    /**
     * An empty list only clears the rows. Otherwise the first entry supplies the user's own rank
     * and department name. For example, if the first entry has sumRank 3, the text shows "3"
     * before the list is shown.
     */
    @Override
    public void onGetPersonRank(List<PersonalRankEntity> entities) {
        if (entities.size() == 0) {
            mPersonalRankAdapter.setNewData(entities);
        } else {
            // Adding "" turns the value into a String, so the CharSequence overload of setText is
            // used.
            mPersonalRank.setText(entities.get(0).sumRank + "");
            RankActivity activity = (RankActivity) getActivity();
            activity.setDepartmentName(entities.get(0).deptName);
            mPersonalRankAdapter.setNewData(entities);
        }
    }

    /**
     * The whole response fills one text view, one activity title and the list: sumRank goes to the
     * text, department to the activity, and deptInfo becomes the rows.
     */
    @Override
    public void onGetDepartmentRank(DepartmentRankEntity entity) {
        mDepartmentRank.setText(entity.sumRank + "");
        RankActivity activity = (RankActivity) getActivity();
        activity.setDepartmentName(entity.department);
        mDepartmentRankAdapter.setNewData(entity.deptInfo);
    }
}
