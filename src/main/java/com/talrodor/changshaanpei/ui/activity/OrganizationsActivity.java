/*
 * Shows an organizations screen with two tabs over a ViewPager, each page being a
 * TrainCategoryLev1Fragment created with an empty argument. Tab clicks move the pager, and the
 * pager's page-selected callback restyles the tabs through seleTab. Tab highlighting therefore
 * follows the pager whether the user taps a tab or swipes. The back view closes the screen.
 */
package com.talrodor.changshaanpei.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrodor.changshaanpei.R;
import com.talrodor.changshaanpei.base.mvpbase.baseImpl.BaseActivityMvc;
import com.talrodor.changshaanpei.ui.fragment.TrainCategoryLev1Fragment;

import java.util.ArrayList;
import java.util.List;

/**
* 机构列表页
*/
public class OrganizationsActivity extends BaseActivityMvc {
    @BindView(R.id.search_name)
    EditText mSearchName;
    @BindView(R.id.tv_tab1)
    TextView mTvTab1;
    @BindView(R.id.line_tab1)
    View mLineTab1;
    @BindView(R.id.tv_tab2)
    TextView mTvTab2;
    @BindView(R.id.line_tab2)
    View mLineTab2;
    @BindView(R.id.vp)
    ViewPager mVp;
    /**
     * Filled once in initViewAndData; the pager adapter returns these same instances and reports
     * their count.
     */
    private List<Fragment> mFragments=new ArrayList<>();
    @OnClick({R.id.rl_back, R.id.to_invite,R.id.tv_tab1,R.id.tv_tab2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.to_invite:
                break;
            case R.id.tv_tab1:
                // This only moves the pager; the tab styling is updated by onPageSelected in the
                // listener that initViewAndData registers.
                mVp.setCurrentItem(0);
                break;
            case R.id.tv_tab2:
                mVp.setCurrentItem(1);
                break;
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_organizations;
    }

    @Override
    protected void initViewAndData() {
        useWhiteStatusBar();
        mFragments.add(TrainCategoryLev1Fragment.newInstance(""));
        mFragments.add(TrainCategoryLev1Fragment.newInstance(""));
        // Every page change, whether from a swipe or from setCurrentItem in onViewClicked,
        // restyles the tabs here.
        mVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                seleTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Hands out the prebuilt fragments from mFragments. With two entries the pager has exactly
        // two pages, matching the two tabs.
        mVp.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return mFragments.get(position);
            }

            @Override
            public int getCount() {
                return mFragments.size();
            }
        });
        // Setting the adapter does not fire onPageSelected for the first page, so the initial tab
        // styling is applied directly here.
        seleTab(0);
    }

    /**
    * 选择tab
    */
    private void seleTab(int position) {
        // Position 0 colours the first tab with main_color and shows its underline, and position 1
        // does the reverse. Any other position leaves both tabs unchanged.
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
}
