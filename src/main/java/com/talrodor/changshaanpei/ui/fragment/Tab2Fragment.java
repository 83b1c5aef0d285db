/*
 * Holds two child pages in a ViewPager that cannot be swiped, with two text tabs above it.
 * initViewAndData builds both child fragments, attaches them through the child fragment manager
 * and selects the first tab. A click on the first tab recolours the tabs and returns the pager to
 * page 0. A click on the second tab only shows a toast, so the second page is never selected from
 * this code.
 */
package com.talrodor.changshaanpei.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;
import com.talrodor.changshaanpei.R;
import com.talrodor.changshaanpei.adapters.ViewpagerAdapter;
import com.talrodor.changshaanpei.base.mvpbase.baseImpl.BaseFragmentMvc;
import com.talrodor.changshaanpei.customView.CustomScrollViewPager;
import com.talrodor.changshaanpei.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class Tab2Fragment extends BaseFragmentMvc {
    @BindView(R.id.vp)
    CustomScrollViewPager mVp;
    @BindView(R.id.tv_tab1)
    TextView mTvTab1;
    @BindView(R.id.line_tab1)
    View mLineTab1;
    @BindView(R.id.tv_tab2)
    TextView mTvTab2;
    @BindView(R.id.line_tab2)
    View mLineTab2;
    private ViewpagerAdapter adapter;
    /**
     * Index in this list is the pager page and matches the tab position that seleTab uses.
     */
    private List<Fragment> fragments = new ArrayList<>();
    public static final String PARAM = "param";
    /**
     * Read from the arguments but not used elsewhere in this class.
     */
    public String params;

    public static Tab2Fragment newInstance(String param) {
        Tab2Fragment fragment = new Tab2Fragment();
        Bundle bundle = new Bundle();
        bundle.putString(PARAM, param);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initViewAndData(View view) {
        if (getArguments() != null) {
            params = getArguments().getString(PARAM);
        }

        // The fragments list is not cleared first, so every run of this method appends another
        // pair of children.
        LogUtils.e("Tab2Fragment", "initViewAndData");
        NewFullStaffFragment newFullStaffFragment = NewFullStaffFragment.newInstance("");
        ManagerFragment managerFragment= ManagerFragment.newInstance("");
        fragments.add(newFullStaffFragment);
        fragments.add(managerFragment);
        // The child fragment manager ties the pages' lifecycle to this fragment rather than to the
        // activity.
        adapter = new ViewpagerAdapter(getChildFragmentManager(), fragments);
        // Swiping is off, so page changes come only from setCurrentItem calls.
        mVp.setScrollable(false);
        mVp.setAdapter(adapter);
        seleTab(0);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_tab2;
    }

    /**
     * Positions other than 0 and 1 change nothing. Each selected position shows only its own
     * underline.
     */
    private void seleTab(int position) {
        if (position == 0) {
            mTvTab1.setTextColor(getResources().getColor(R.color.main_color));
            mTvTab2.setTextColor(getResources().getColor(R.color.main_text_color));
            mLineTab1.setVisibility(View.VISIBLE);
            mLineTab2.setVisibility(View.GONE);
        }
        if (position == 1) {
            mTvTab1.setTextColor(getResources().getColor(R.color.main_text_color));
            mTvTab2.setTextColor(getResources().getColor(R.color.main_color));
            mLineTab1.setVisibility(View.GONE);
            mLineTab2.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.tv_tab1, R.id.tv_tab2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_tab1:
                seleTab(0);
                mVp.setCurrentItem(0);
                break;
            // The second tab does not call seleTab or setCurrentItem, so the page and highlight
            // stay as they are.
            case R.id.tv_tab2:
                ToastUtils.show("暂未开放");
                break;
        }
    }
}
