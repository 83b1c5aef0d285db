/*
 * Shows a detail screen as four ViewPager pages, each an IntegralDetailDailyFragment given a label
 * and one of four task IDs read from the launching intent. Four header text views act as tabs: a
 * tab click or a swipe both end in initTab, which highlights the chosen tab, resets the others and
 * moves the pager. Tab views, fragments and index constants share one order (daily, weekly,
 * monthly, news), so index i means the same page in every list.
 */
package com.talrodor.changshaanpei.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrodor.changshaanpei.R;
import com.talrodor.changshaanpei.base.mvpbase.baseImpl.BaseActivityMvc;
import com.talrodor.changshaanpei.ui.fragment.IntegralDetailDailyFragment;

import java.util.ArrayList;
import java.util.List;

//积分明细

public class IntegralDetailActivity extends BaseActivityMvc {


    @BindView(R.id.tool_bar_title)
    TextView mToolBarTitle;
    @BindView(R.id.tv_daily)
    TextView mTvDaily;
    @BindView(R.id.tv_weekly)
    TextView mTvWeekly;
    @BindView(R.id.tv_monthly)
    TextView mTvMonthly;
    @BindView(R.id.tv_safety)
    TextView mTvSafety;
    @BindView(R.id.vp)
    ViewPager mVp;

    /**
     * Page indexes. They must match the order in which tabs and fragments are added in
     * initViewAndData.
     */
    public static final int DAILY = 0;
    public static final int WEEKLY = 1;
    public static final int MONTHLY = 2;
    public static final int NEWS = 3;
    private IntegralDetailDailyFragment mDailyFragment;
    private IntegralDetailDailyFragment mDailyFragment2;
    private IntegralDetailDailyFragment mDailyFragment3;
    private IntegralDetailDailyFragment mDailyFragment4;
    private String everydayTaskId;
    private String weeklyTaskId;
    private String monthlyTaksId;
    private String noticeTaskId;

    private List<Fragment> mFragmentList = new ArrayList<>();
    private List<TextView> mViewList = new ArrayList<>();

    @Override
    protected void initViewAndData() {
        useIntrudeBar();
        // An extra the caller did not supply comes back null and is passed on as that fragment's
        // task ID. These keys must match exactly what the caller puts.
        everydayTaskId = getIntent().getStringExtra("everydayTaskId");
        weeklyTaskId = getIntent().getStringExtra("weeklyTaskId");
        monthlyTaksId = getIntent().getStringExtra("monthlyTaksId");
        noticeTaskId = getIntent().getStringExtra("noticeTaskId");
        mToolBarTitle.setText("积分明细");
        mViewList.add(mTvDaily);
        mViewList.add(mTvWeekly);
        mViewList.add(mTvMonthly);
        mViewList.add(mTvSafety);

        mDailyFragment = IntegralDetailDailyFragment.newInstance("daily", everydayTaskId);
        mDailyFragment2 = IntegralDetailDailyFragment.newInstance("weekly", weeklyTaskId);
        mDailyFragment3 = IntegralDetailDailyFragment.newInstance("monthly", monthlyTaksId);
        mDailyFragment4 = IntegralDetailDailyFragment.newInstance("news", noticeTaskId);
        mFragmentList.add(mDailyFragment);
        mFragmentList.add(mDailyFragment2);
        mFragmentList.add(mDailyFragment3);
        mFragmentList.add(mDailyFragment4);
        // getItem returns the prebuilt fragments by position, so the adapter never creates new
        // ones.
        mVp.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return mFragmentList.get(position);
            }

            @Override
            public int getCount() {
                return mFragmentList.size();
            }
        });
        mVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                initTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // A limit of 3 keeps all three pages beside the current one alive, so none of the four
        // fragments is torn down when swiping.
        mVp.setOffscreenPageLimit(3);
        // Starts on the daily tab and highlights it.
        initTab(DAILY);
    }

    /**
     * Loops a fixed 4, which must equal the sizes of mViewList and mFragmentList or get(i) throws.
     * For example, with index 2, tab 2 gets the main colour and the highlight background and the
     * pager moves to page 2, while tabs 0, 1 and 3 turn white with no background.
     */
    private void initTab(int index) {

        for (int i = 0; i < 4; i++) {

            if (index == i) {
                mViewList.get(i).setTextColor(getResources().getColor(R.color.main_color));
                mViewList.get(i).setBackground(getResources().getDrawable(R.drawable.xuanzhongbg));
                // On a tab click this moves the pager, and the resulting onPageSelected calls
                // initTab again with the same index, which repaints the same state.
                mVp.setCurrentItem(index);
            } else {
                mViewList.get(i).setTextColor(getResources().getColor(R.color.white));
                mViewList.get(i).setBackground(null);

            }
        }

    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_integral_detail;
    }

    /**
     * rl_back closes the screen, and each tab maps to its page constant.
     */
    @OnClick({R.id.rl_back, R.id.tv_daily, R.id.tv_weekly, R.id.tv_monthly, R.id.tv_safety})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_daily:
                initTab(DAILY);
                break;
            case R.id.tv_weekly:
                initTab(WEEKLY);
                break;
            case R.id.tv_monthly:
                initTab(MONTHLY);
                break;
            case R.id.tv_safety:
                initTab(NEWS);
                break;
            default:
                break;
        }
    }
}
