/*
 * Tabbed notice screen with a SlidingTabLayout over a NoScrollViewPager holding four
 * NoticeFragment pages with codes 0 to 3. The pages are labelled by the four strings in mTitles.
 * When setViewPager links the tab layout to the pager with the title array, the adapter in place
 * is a MyPagerAdapter over mFragments. The screen has no presenter.
 */
package com.talrodor.changshaanpei.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.talrodor.changshaanpei.R;
import com.talrodor.changshaanpei.adapters.MyPagerAdapter;
import com.talrodor.changshaanpei.base.mvpbase.BasePresenter;
import com.talrodor.changshaanpei.base.mvpbase.baseImpl.BaseActivity;
import com.talrodor.changshaanpei.base.mvpbase.baseImpl.BaseFragment;
import com.talrodor.changshaanpei.customView.NoScrollViewPager;
import com.talrodor.changshaanpei.ui.fragment.NoticeFragment;

import java.util.ArrayList;

public class NoticeHuNanActivity extends BaseActivity {


    @BindView(R.id.tab_layout)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.vp)
    NoScrollViewPager mVp;
    @BindView(R.id.toolbar_title)
    TextView mTitleName;
    /**
     * Tab titles kept in the same length and order as mFragments, so title i labels page i.
     */
    ArrayList<String> mTitles = new ArrayList<>();
    private NoticeFragment mFragment0;
    private NoticeFragment mFragment1;
    private NoticeFragment mFragment2;
    private NoticeFragment mFragment3;
    /**
     * Pages in the order of mTitles; fragment i is created with code i.
     */
    private ArrayList<BaseFragment> mFragments = new ArrayList<>();

    @Override
    protected int getContentViewId() {
        return R.layout.activity_notice_hunan;
    }

    @Override
    protected void initViewAndData() {
        mTitleName.setText("通知");
        useWhiteStatusBar();
        // A limit of 3 plus the current page covers all four pages, so none is destroyed while
        // switching.
        mVp.setOffscreenPageLimit(3);
        mVp.setNoScroll(false);
        mTitles.add("系统消息");
        mTitles.add("学习提醒");
        mTitles.add("考试提醒");
        mTitles.add("人脸比对");
        mFragment0 =NoticeFragment.newInstance(0);
        mFragment1 =NoticeFragment.newInstance(1);
        mFragment2 =NoticeFragment.newInstance(2);
        mFragment3 =NoticeFragment.newInstance(3);

        mFragments.add(mFragment0);
        mFragments.add(mFragment1);
        mFragments.add(mFragment2);
        mFragments.add(mFragment3);
        mVp.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int i) {
                return mFragments.get(i);
            }

            @Override
            public int getCount() {
                return mFragments.size();
            }
        });

        mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int i) {

            }

            @Override
            public void onTabReselect(int i) {

            }
        });
        mVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                mVp.setCurrentItem(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        // This adapter replaces the one set above, so it is the one that supplies pages from
        // mFragments to the pager and tab layout.
        mVp.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), mFragments));
        // toArray fills the presized array and returns it, giving the String array that
        // setViewPager takes.
        String[] strings = new String[mTitles.size()];
        String[] titles = mTitles.toArray(strings);
        mTabLayout.setViewPager(mVp, titles);
    }

    /**
     * Returns null because this screen uses no presenter.
     */
    @Override
    public BasePresenter initPresenter() {
        return null;
    }


    @OnClick(R.id.toolbar_back)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.toolbar_back) {
            finish();
        }
    }
}
