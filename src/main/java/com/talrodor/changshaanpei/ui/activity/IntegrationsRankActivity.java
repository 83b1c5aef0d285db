/*
 * Two-tab ranking screen. A ViewPager shows two IntegrationRankFragment pages created with the
 * arguments "1" and "2". Two header labels with underline views mark the active tab. Swiping fires
 * onPageSelected, and tapping a header calls onViewClicked; both apply the same color and
 * underline styling so header and page stay in step. The presenter is created but this class never
 * calls it.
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
import com.talrodor.changshaanpei.base.mvpbase.baseImpl.BaseActivity;
import com.talrodor.changshaanpei.contacts.IntegrationsRankContact;
import com.talrodor.changshaanpei.entity.IntegrationRankEntity;
import com.talrodor.changshaanpei.presenters.IntegrationsRankPresenter;
import com.talrodor.changshaanpei.ui.fragment.IntegrationRankFragment;
import com.talrodor.changshaanpei.utils.BarUtils;

import java.util.ArrayList;
import java.util.List;

public class IntegrationsRankActivity extends BaseActivity<IntegrationsRankContact.presenter> implements IntegrationsRankContact.view{

    @BindView(R.id.tv_rank1)
    TextView mTvRank1;
    @BindView(R.id.tv_rank_line_1)
    TextView mTvRankLine1;
    @BindView(R.id.tv_rank2)
    TextView mTvRank2;
    @BindView(R.id.tv_rank_line_2)
    TextView mTvRankLine2;
    @BindView(R.id.vp)
    ViewPager mVp;

    private List<IntegrationRankEntity> mList = new ArrayList<>();
    /**
     * Backs the pager adapter; list order is page order, so index 0 is the "1" fragment and index
     * 1 the "2" fragment.
     */
    private List<IntegrationRankFragment> mFragmentList = new ArrayList<>();


    @Override
    public IntegrationsRankContact.presenter initPresenter() {
        return new IntegrationsRankPresenter(this);
    }

    @Override
    protected void initViewAndData() {
        BarUtils.setStatusBarAlpha(this, 0);
        // The fragments are built once here, and the adapter returns these same instances, giving
        // a fixed count of two pages.
        IntegrationRankFragment fragment1 = IntegrationRankFragment.newInstance("1");
        IntegrationRankFragment fragment2 = IntegrationRankFragment.newInstance("2");
        mFragmentList.add(fragment1);
        mFragmentList.add(fragment2);
        // setOnPageChangeListener keeps a single listener, so a later call would replace this one
        // rather than add to it.
        mVp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // Page 0 highlights the first tab, page 1 the second
                if (position == 0){
                    mTvRank1.setTextColor(getResources().getColor(R.color.msg_title_color));
                    mTvRank2.setTextColor(getResources().getColor(R.color.feedback_tv_color));
                    mTvRankLine1.setVisibility(View.VISIBLE);
                    mTvRankLine2.setVisibility(View.GONE);
                }else {
                    mTvRank2.setTextColor(getResources().getColor(R.color.msg_title_color));
                    mTvRank1.setTextColor(getResources().getColor(R.color.feedback_tv_color));
                    mTvRankLine1.setVisibility(View.GONE);
                    mTvRankLine2.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        // FragmentPagerAdapter asks getItem only when the fragment manager has no fragment yet for
        // a position, so fragments restored by the manager can differ from the instances in
        // mFragmentList.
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


    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_integrations_rank;
    }




    /**
     * Header taps switch pages and restyle directly. setCurrentItem fires onPageSelected only when
     * the page actually changes, so tapping the already-active tab still reapplies its styling
     * here. On a real change the same styling runs twice with the same result.
     */
    @OnClick({R.id.back, R.id.rl_1, R.id.rl_2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.rl_1:
                mVp.setCurrentItem(0);
                mTvRank1.setTextColor(getResources().getColor(R.color.msg_title_color));
                mTvRank2.setTextColor(getResources().getColor(R.color.feedback_tv_color));
                mTvRankLine1.setVisibility(View.VISIBLE);
                mTvRankLine2.setVisibility(View.GONE);
                break;
            case R.id.rl_2:
                mVp.setCurrentItem(1);
                mTvRank2.setTextColor(getResources().getColor(R.color.msg_title_color));
                mTvRank1.setTextColor(getResources().getColor(R.color.feedback_tv_color));
                mTvRankLine1.setVisibility(View.GONE);
                mTvRankLine2.setVisibility(View.VISIBLE);
                break;
        }
    }


    @Override
    public void onGetIntegrationsRank() {

    }
}
