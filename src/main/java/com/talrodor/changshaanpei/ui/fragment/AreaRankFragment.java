/*
 * Shows one ranking list in one of two modes, chosen by the fragment argument: "area" ranks areas
 * and "indus" ranks by department. The host CompititionRankActivity supplies the current drill
 * levels and the selected area or department. initViewAndData uses them to set the header, toggle
 * the adapter's right-hand indicator and ask the presenter for the matching rank level. The
 * presenter answers through onGetAreaRank or onGetIndusRank, which swap the adapter data. Tapping
 * a row opens a new CompititionRankActivity one level deeper, passing the tapped row and the
 * unchanged other dimension in intent extras.
 */
package com.talrodor.changshaanpei.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talrodor.changshaanpei.R;
import com.talrodor.changshaanpei.adapters.AreaRankAdapter;
import com.talrodor.changshaanpei.base.mvpbase.baseImpl.BaseFragment;
import com.talrodor.changshaanpei.contacts.AreaRankFragmentContract;
import com.talrodor.changshaanpei.entity.AreaRankEntity;
import com.talrodor.changshaanpei.presenters.AreaRankFragmentPresenter;
import com.talrodor.changshaanpei.ui.activity.CompititionRankActivity;

import java.util.ArrayList;
import java.util.List;

public class AreaRankFragment extends BaseFragment<AreaRankFragmentContract.p> implements AreaRankFragmentContract.v {


    /**
     * Bundle key for the mode string that newInstance writes and initViewAndData reads.
     */
    private static final String PARAM = "param";
    Unbinder unbinder;
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.area_name)
    TextView mAreaName;
    /**
     * Created in initViewAndData only when the mode is "area" or "indus"; for any other value it
     * stays null.
     */
    private AreaRankAdapter mAreaRankAdapter;
    private String mParam = "";
    /**
     * Backing list for area mode; the presenter's result replaces it, and the click handler
     * indexes whichever list the field holds at tap time.
     */
    private List<AreaRankEntity> mAreaLev = new ArrayList<>();
    private List<AreaRankEntity> mIndusLev = new ArrayList<>();
    /**
     * Host activity, read for the drill levels and the current area and department selections.
     */
    private CompititionRankActivity activity;


    @Override
    protected int getContentViewId() {
        return R.layout.fragment_area_rank;
    }

    @Override
    protected void firstLoad() {
        super.firstLoad();

    }

    @Override
    protected void initViewAndData(View rootView) {
        Bundle arguments = getArguments();
        // Without arguments no adapter is set up and no request is made.
        if (arguments == null) {
            return;
        }
        mParam = arguments.getString(PARAM);
        // The cast requires CompititionRankActivity as host; any other host throws
        // ClassCastException here.
        activity = (CompititionRankActivity) getActivity();
        if ("area".equals(mParam)) {
            mAreaRankAdapter = new AreaRankAdapter(R.layout.item_area_rank, mAreaLev, 0);
            mRv.setLayoutManager(new LinearLayoutManager(getContext()));
            mRv.setAdapter(mAreaRankAdapter);

            mAreaRankAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Level 1 opens level 2 for the tapped area and level 2 opens level 3; at
                    // level 3 neither branch matches, so taps do nothing, in line with the hidden
                    // indicator below. The department level and name pass through unchanged.
                    if (activity.mLev == 1) {
                        startActivity(new Intent(getActivity(), CompititionRankActivity.class).putExtra("tab", 0).putExtra("lev", 2).putExtra("lev_2", activity.mLev2)
                                .putExtra("areaName", mAreaLev.get(position).AreaName).putExtra("areaCode", mAreaLev.get(position).AreaCode).putExtra("indusName", activity.mIndusName)
                                .putExtra("deptId", activity.mIndusId));
                    }
                    if(activity.mLev == 2){
                        startActivity(new Intent(getActivity(), CompititionRankActivity.class).putExtra("tab", 0).putExtra("lev", 3).putExtra("lev_2", activity.mLev2)
                                .putExtra("areaName", mAreaLev.get(position).AreaName).putExtra("areaCode", mAreaLev.get(position).AreaCode).putExtra("indusName", activity.mIndusName)
                                .putExtra("deptId", activity.mIndusId));
                    }
                }
            });

            // The presenter level codes run opposite to mLev: mLev 1 requests level 2 with no area
            // code, mLev 2 requests level 1 and mLev 3 requests level 0, both scoped to the
            // selected area code.
            if (activity.mLev == 1) {
                mAreaName.setText("省份");
                mAreaRankAdapter.setShowRoght(true);
                getPresenter().getAreaRank(2, "");
            } else if (activity.mLev == 2) {
                mAreaName.setText(activity.mAreaName);
                mAreaRankAdapter.setShowRoght(true);
                getPresenter().getAreaRank(1, activity.mAreaCode);
            } else if (activity.mLev == 3) {
                mAreaName.setText(activity.mAreaName);
                mAreaRankAdapter.setShowRoght(false);
                getPresenter().getAreaRank(0, activity.mAreaCode);
            }
        } else if ("indus".equals(mParam)) {
            mAreaRankAdapter = new AreaRankAdapter(R.layout.item_area_rank, mIndusLev, 1);
            mRv.setLayoutManager(new LinearLayoutManager(getContext()));
            mRv.setAdapter(mAreaRankAdapter);
            mAreaRankAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Tab 1 keeps the indus tab selected in the new activity, which gets lev_2 one
                    // deeper plus the tapped row's department id and name, while the area
                    // selection carries over.
                    if (activity.mLev2 == 1) {
                        startActivity(new Intent(getActivity(), CompititionRankActivity.class).putExtra("tab", 1).putExtra("lev_2", 2).putExtra("lev", activity.mLev)
                                .putExtra("areaName", activity.mAreaName).putExtra("areaCode", activity.mAreaCode).putExtra("indusName", mIndusLev.get(position).DeptName)
                                .putExtra("deptId", mIndusLev.get(position).DeptId));
                    }
                    if (activity.mLev2 == 2) {
                        startActivity(new Intent(getActivity(), CompititionRankActivity.class).putExtra("tab", 1).putExtra("lev_2", 3).putExtra("lev", activity.mLev)
                                .putExtra("areaName", activity.mAreaName).putExtra("areaCode", activity.mAreaCode).putExtra("indusName", mIndusLev.get(position).DeptName)
                                .putExtra("deptId", mIndusLev.get(position).DeptId));
                    }
                }
            });
            // Here the codes rise with the level: mLev2 values 1, 2 and 3 request 0, 1 and 2, the
            // first unscoped and the others scoped to the selected department id.
            if (activity.mLev2 == 1) {
                mAreaName.setText("企业名称");
                mAreaRankAdapter.setShowRoght(true);
                getPresenter().getIndusRank(0, "");
            } else if (activity.mLev2 == 2) {
                mAreaName.setText(activity.mIndusName);
                mAreaRankAdapter.setShowRoght(true);
                getPresenter().getIndusRank(1, activity.mIndusId);
            } else if (activity.mLev2 == 3) {
                mAreaName.setText(activity.mIndusName);
                mAreaRankAdapter.setShowRoght(false);
                getPresenter().getIndusRank(2, activity.mIndusId);
            }
        }
    }


    @Override
    public AreaRankFragmentContract.p initPresenter() {
        return new AreaRankFragmentPresenter(this);
    }

    /**
     * Creates the fragment with its mode; pass "area" or "indus", since other values leave the
     * list empty.
     */
    public static AreaRankFragment newInstance(String param) {
        AreaRankFragment fragment = new AreaRankFragment();
        Bundle args = new Bundle();
        args.putString(PARAM, param);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onGetAreaRank(List<AreaRankEntity> areaRank) {
        // The field is reassigned before the empty check, so an empty result is stored but not
        // pushed to the adapter, which keeps showing its previous rows.
        mAreaLev = areaRank;
        if (mAreaLev.size() == 0) {
            return;
        }
        mAreaRankAdapter.setNewData(mAreaLev);
    }

    @Override
    public void onGetIndusRank(List<AreaRankEntity> indusRank) {
        // Same handling as onGetAreaRank, for the department list.
        mIndusLev = indusRank;
        if (mIndusLev.size() == 0) {
            return;
        }
        mAreaRankAdapter.setNewData(mIndusLev);
    }
}
