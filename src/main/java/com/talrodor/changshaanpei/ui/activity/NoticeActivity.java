/*
 * Four-tab notice screen: four TextView tabs sit above a ViewPager holding one NoticeFragment per
 * category. initTab keeps the tabs and pager in step by highlighting one tab and moving the pager
 * to it. Tab clicks call initTab directly, and swipes reach it through onPageSelected. The tab
 * list, the fragment list and the constants SYSTEM to FACE share the order 0 to 3, so a new
 * category needs an entry in each, a new case in onViewClicked and a larger loop bound in initTab.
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
import com.talrodor.changshaanpei.ui.fragment.NoticeFragment;

import java.util.ArrayList;
import java.util.List;

public class NoticeActivity extends BaseActivityMvc {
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
    private NoticeFragment mFragment0;
    private NoticeFragment mFragment1;
    private NoticeFragment mFragment2;
    private NoticeFragment mFragment3;
    private List<Fragment> mFragmentList = new ArrayList<>();
    /**
     * Codes passed to NoticeFragment.newInstance; each one is also the page index and the
     * mViewList index of its tab.
     */
    public static final int SYSTEM = 0;
    public static final int STUDY = 1;
    public static final int EXAM = 2;
    public static final int FACE = 3;
    @BindView(R.id.vp)
    ViewPager mVp;
    /**
     * Tab labels in the same order as mFragmentList, so entry i is the tab for page i.
     */
    private List<TextView> mViewList = new ArrayList<>();

    @Override
    protected int getContentViewId() {
        return R.layout.activity_consult;
    }

    @Override
    protected void initViewAndData() {
        useIntrudeBar();
        mToolBarTitle.setText("消息");
        mViewList.add(mTvDaily);
        mViewList.add(mTvWeekly);
        mViewList.add(mTvMonthly);
        mViewList.add(mTvSafety);
        mFragment0 = NoticeFragment.newInstance(SYSTEM);
        mFragment1 = NoticeFragment.newInstance(STUDY);
        mFragment2 = NoticeFragment.newInstance(EXAM);
        mFragment3 = NoticeFragment.newInstance(FACE);
        mFragmentList.add(mFragment0);
        mFragmentList.add(mFragment1);
        mFragmentList.add(mFragment2);
        mFragmentList.add(mFragment3);
        mVp.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int i) {
                return mFragmentList.get(i);
            }

            @Override
            public int getCount() {
                return mFragmentList.size();
            }
        });
        mVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                initTab(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // A limit of 3 plus the current page covers all four pages, so no fragment's view is torn
        // down while switching.
        mVp.setOffscreenPageLimit(3);
        // The pager already starts on page 0, so no onPageSelected fires for it; this call paints
        // the first tab as selected.
        initTab(0);


    }

    /**
     * The loop bound of 4 is fixed. A flag outside 0 to 3 leaves every tab unselected and never
     * moves the pager.
     */
    private void initTab(int flag) {
        for (int i = 0; i < 4; i++) {
            if (flag == i) {
                mViewList.get(i).setTextColor(getResources().getColor(R.color.main_color));
                mViewList.get(i).setBackground(getResources().getDrawable(R.drawable.xuanzhongbg));
                // If this changes the page, the pager fires onPageSelected, which calls initTab
                // again with the same index. That inner setCurrentItem targets the page already
                // showing, so the cycle stops after one round.
                mVp.setCurrentItem(flag);
            } else {
                mViewList.get(i).setTextColor(getResources().getColor(R.color.white));
                mViewList.get(i).setBackground(null);
            }
        }
    }

    @OnClick({R.id.tv_daily, R.id.tv_weekly, R.id.tv_monthly, R.id.tv_safety, R.id.rl_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_daily:
                initTab(0);
                break;
            case R.id.tv_weekly:
                initTab(1);
                break;
            case R.id.tv_monthly:
                initTab(2);
                break;
            case R.id.tv_safety:
                initTab(3);
                break;
            case R.id.rl_back:
                finish();
                break;
        }
    }
}
