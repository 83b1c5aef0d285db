/*
 * A two-tab screen: the tabs tv_zonghe and tv_teacher each sit above an underline view and switch
 * a ViewPager between a ZhongHeFragment page and a TeacherFragment page. Tapping a tab and swiping
 * the pager both end in setOriginal, which recolours the tabs and underlines and sets the current
 * page. Swipes reach setOriginal through the adapter, which registers itself as the pager's page
 * listener. The fragment list must be filled before the adapter is built, and the adapter must
 * exist before initDisplay attaches it.
 */
package com.talrodor.changshaanpei.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrodor.changshaanpei.R;
import com.talrodor.changshaanpei.base.mvpbase.baseImpl.BaseActivity;
import com.talrodor.changshaanpei.contacts.HevaluateContacts;
import com.talrodor.changshaanpei.entity.HevalueBean;
import com.talrodor.changshaanpei.presenters.HevaluatePresebters;
import com.talrodor.changshaanpei.ui.fragment.TeacherFragment;
import com.talrodor.changshaanpei.ui.fragment.ZhongHeFragment;

import java.util.ArrayList;
import java.util.List;

public class HevaluateActivity extends BaseActivity<HevaluateContacts.p> implements HevaluateContacts.v {

    @BindView(R.id.tv_zonghe)
    TextView tv_zonghe;
    @BindView(R.id.tv_teacher)
    TextView tv_teacher;

    @BindView(R.id.v_zongheng)
    View v_zongheng;
    @BindView(R.id.v_teacher)
    View v_teacher;
    private TabPagerAdapter mPagerAdapter;
    /**
     * Shared with TabPagerAdapter, which takes its page count from this list and serves page i as
     * mList.get(i).
     */
    private List<Fragment> mList = new ArrayList<>();
    /**
     * Found with findViewById in initViewAndData instead of being bound. It must be set before
     * TabPagerAdapter is built, because that constructor registers a listener on it.
     */
    ViewPager mViewPager;


    @Override
    public HevaluateContacts.p initPresenter() {
        return new HevaluatePresebters(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick({R.id.im, R.id.tv_teacher, R.id.tv_zonghe})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.im:
                finish();
                break;
            case R.id.tv_teacher:
                // Page 1 is the TeacherFragment and page 0 the ZhongHeFragment, matching the order
                // in which the list is filled.
                setOriginal(1);
                break;
            case R.id.tv_zonghe:
                setOriginal(0);
                break;
        }
    }

    @Override
    protected void initViewAndData() {
        useWhiteStatusBar();
        mViewPager = findViewById(R.id.view_pager);
        // Shows the first tab's label and underline to match page 0, which the pager opens on.
        tv_zonghe.setVisibility(View.VISIBLE);
        v_zongheng.setVisibility(View.VISIBLE);
        // Fills mList with page 0 then page 1 before the adapter reads it.
        GetFragmentList("0");
        // mViewPager was assigned just above; the adapter's constructor needs it to register its
        // page listener.
        mPagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), mList);
        initDisplay();
    }

    private List<Fragment> GetFragmentList(String id) {
        ZhongHeFragment zhongHeFragment = new ZhongHeFragment();
        TeacherFragment teacherFragment = new TeacherFragment();
        mList.add(zhongHeFragment);
        mList.add(teacherFragment);
        return mList;
    }


    private void initDisplay() {
        mViewPager.setAdapter(mPagerAdapter);
        mViewPager.invalidate();
        mPagerAdapter.notifyDataSetChanged();


    }

    /**
     * Only positions 0 and 1 change colours; any other value is still passed to setCurrentItem.
     * For 0, the first tab's text and underline take color_lanse368, the teacher tab's text turns
     * color_333333 and its underline is hidden. Position 1 reverses this.
     */
    public void setOriginal(int position) {
        if (position == 0) {
            v_zongheng.setBackgroundColor(getResources().getColor(R.color.color_lanse368));
            tv_zonghe.setTextColor(getResources().getColor(R.color.color_lanse368));
            tv_teacher.setTextColor(getResources().getColor(R.color.color_333333));
            v_teacher.setBackgroundColor(getResources().getColor(R.color.color_333333));
            v_teacher.setVisibility(View.INVISIBLE);
            v_zongheng.setVisibility(View.VISIBLE);
        } else if (position == 1) {
            v_zongheng.setBackgroundColor(getResources().getColor(R.color.color_333333));
            tv_zonghe.setTextColor(getResources().getColor(R.color.color_333333));
            tv_teacher.setTextColor(getResources().getColor(R.color.color_lanse368));
            v_teacher.setBackgroundColor(getResources().getColor(R.color.color_lanse368));
            v_teacher.setVisibility(View.VISIBLE);
            v_zongheng.setVisibility(View.INVISIBLE);
        }
        // If the pager is already on this page, setCurrentItem selects nothing new, so a call made
        // from onPageSelected does not loop back here.
        mViewPager.setCurrentItem(position);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_hevaluate;
    }

    @Override
    public void onIsEvaluate(final HevalueBean hevalueBean) {
    }


    /**
     * Serves fragments from the shared list and passes swipe selections back to the tab header
     * through setOriginal.
     */
    private class TabPagerAdapter extends FragmentStatePagerAdapter implements ViewPager.OnPageChangeListener {
        private List<Fragment> fragments;

        public TabPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            // Uses the single-listener setter, so this replaces any page listener set on the pager
            // before.
            mViewPager.setOnPageChangeListener(this);
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(final int i) {
            return fragments.get(i);
        }

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(final int position) {
            // Keeps the tab colours in step when the user swipes instead of tapping a tab.
            setOriginal(position);
        }

        @Override
        public void onPageScrollStateChanged(final int state) {

        }
    }
}
