/*
 * Shows the points screen: two IntegrationDetailFragment pages, created with "1" and "2", in a
 * ViewPager under a two-part header. Each part of the header has a label and an underline. The
 * header is restyled in two places: in the page-change listener when the user swipes, and in the
 * click handler when a header part is tapped. Both places apply the same color and visibility
 * pairs, so a styling change must be made in both. The remaining buttons close the screen or open
 * the exchange, activity description or ranking screens.
 */
package com.talrodor.changshaanpei.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrodor.changshaanpei.R;
import com.talrodor.changshaanpei.base.mvpbase.baseImpl.BaseActivityMvc;
import com.talrodor.changshaanpei.ui.fragment.IntegrationDetailFragment;
import com.talrodor.changshaanpei.utils.BarUtils;

import java.util.ArrayList;
import java.util.List;

public class MyIntegrationsActivity extends BaseActivityMvc {

    @BindView(R.id.my_integration)
    TextView mMyIntegration;
    @BindView(R.id.tv_integration_detail)
    TextView mTvIntegrationDetail;
    @BindView(R.id.tv_change_detail)
    TextView mTvChangeDetail;
    @BindView(R.id.vp)
    ViewPager mVp;
    @BindView(R.id.line_integration_detail)
    TextView mLineIntegrationDetail;
    @BindView(R.id.line_change_detail)
    TextView mLineChangeDetail;


    /**
     * List order sets page indexes: position 0 is the fragment created with "1", and position 1 is
     * the one created with "2". onPageSelected and the header click cases both assume these
     * indexes.
     */
    private List<IntegrationDetailFragment> mFragmentList = new ArrayList<>();

    @Override
    protected void initViewAndData() {
        BarUtils.setStatusBarAlpha(this, 0);
        //设置viewpager的adapter
        IntegrationDetailFragment mDetailFragment = IntegrationDetailFragment.
                newInstance("1");
        IntegrationDetailFragment mChangeFragment = IntegrationDetailFragment.
                newInstance("2");
        mFragmentList.add(mDetailFragment);
        mFragmentList.add(mChangeFragment);

        // Registered before the adapter is set so that swipes restyle the header as soon as pages
        // exist.
        mVp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Any position other than 0 is styled as the second page, which matches only while
                // there are two fragments.
                if (position == 0) {
                    mTvIntegrationDetail.setTextColor(getResources().getColor(R.color.msg_title_color));
                    mTvChangeDetail.setTextColor(getResources().getColor(R.color.feedback_tv_color));
                    mLineIntegrationDetail.setVisibility(View.VISIBLE);
                    mLineChangeDetail.setVisibility(View.GONE);
                } else {
                    mTvIntegrationDetail.setTextColor(getResources().getColor(R.color.feedback_tv_color));
                    mTvChangeDetail.setTextColor(getResources().getColor(R.color.msg_title_color));
                    mLineIntegrationDetail.setVisibility(View.GONE);
                    mLineChangeDetail.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // FragmentPagerAdapter calls getItem only when the FragmentManager has no fragment stored
        // for that position. Otherwise it reattaches the stored fragment, so the list entries are
        // used only on first creation.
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
        return R.layout.activity_my_integrations;
    }

    @OnClick({R.id.back, R.id.rl_action_describe, R.id.exchange, R.id.rl_integration_detail,
            R.id.rl_change_detail, R.id.integration_rank})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.exchange:
                Intent changeIntent = new Intent(this, IntegrationExchangeActivity.class);
                startActivity(changeIntent);
                break;
            case R.id.rl_action_describe:
                Intent actDescribeIntent = new Intent(this, ActionDescribeActivity.class);
                startActivity(actDescribeIntent);
                break;
            // The header is styled here immediately. When the page actually changes,
            // setCurrentItem also triggers onPageSelected, which applies the same styling again.
            case R.id.rl_change_detail:
                mTvIntegrationDetail.setTextColor(getResources().getColor(R.color.feedback_tv_color));
                mTvChangeDetail.setTextColor(getResources().getColor(R.color.msg_title_color));
                mLineIntegrationDetail.setVisibility(View.GONE);
                mLineChangeDetail.setVisibility(View.VISIBLE);
                mVp.setCurrentItem(1);
                break;
            // Mirror of the case above for page 0.
            case R.id.rl_integration_detail:
                mTvIntegrationDetail.setTextColor(getResources().getColor(R.color.msg_title_color));
                mTvChangeDetail.setTextColor(getResources().getColor(R.color.feedback_tv_color));
                mLineIntegrationDetail.setVisibility(View.VISIBLE);
                mLineChangeDetail.setVisibility(View.GONE);
                mVp.setCurrentItem(0);
                break;
            // The ranking screen, like the exchange and description screens, is started with no
            // extras.
            case R.id.integration_rank:
                Intent rankIntent = new Intent(this, IntegrationsRankActivity.class);
                startActivity(rankIntent);
                break;
        }
    }
}
