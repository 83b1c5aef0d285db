/*
 * Shows two ranking pages, one created with "area" and one with "indus", in a ViewPager with two
 * tab headers that switch between them. Tapping a header and swiping both end in seleTab, which
 * recolors the headers, toggles the indicator under each, and moves the pager. An optional "tab"
 * intent extra picks the starting page. When that extra is present, level and area/industry
 * selections are copied into public fields.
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
import com.talrodor.changshaanpei.ui.fragment.AreaRankFragment;

import java.util.ArrayList;
import java.util.List;

public class CompititionRankActivity extends BaseActivityMvc {

    @BindView(R.id.indicator_diqu)
    View mIndicatorDiqu;
    @BindView(R.id.indicator_yangqi)
    View mIndicatorYangqi;
    public String mAreaName;
    public String mAreaCode;
    public String mIndusName;
    public String mIndusId;


    /**
     * Both levels default to 1 and keep that value when no valid tab extra arrives. With a tab
     * extra, they take the intent value, or 0 if that value is absent.
     */
    public int mLev=1;
    public int mLev2=1;

    @OnClick({R.id.rl_back, R.id.diqu, R.id.yangqi})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.diqu:
                seleTab(0);

                break;
            case R.id.yangqi:

                seleTab(1);
                break;
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_competition_rank;
    }

    private List<AreaRankFragment> mAreaRankFragments = new ArrayList<>();

    /**
     * A pag of 0 highlights the area header, and any other value, not only 1, highlights the
     * second header; setCurrentItem receives pag unchanged. When the page changes, onPageSelected
     * calls back into seleTab with the same index. That second setCurrentItem targets the page
     * already shown, so no further selection fires and the loop stops.
     */
    public void seleTab(int pag) {
        if (pag == 0) {
            mTvDiqu.setTextColor(getResources().getColor(R.color.main_color));
            mTvYangqi.setTextColor(getResources().getColor(R.color.main_text_color));
            mIndicatorDiqu.setVisibility(View.VISIBLE);
            mIndicatorYangqi.setVisibility(View.GONE);

        }else{
            mTvDiqu.setTextColor(getResources().getColor(R.color.main_text_color));
            mTvYangqi.setTextColor(getResources().getColor(R.color.main_color));
            mIndicatorDiqu.setVisibility(View.GONE);
            mIndicatorYangqi.setVisibility(View.VISIBLE);
        }
        mVp.setCurrentItem(pag);
    }

    @Override
    protected void initViewAndData() {
        useIntrudeBar();

        // The list is cleared before filling, so the adapter sees exactly two pages in order:
        // index 0 is area and index 1 is industry.
        mAreaRankFragments.clear();
        AreaRankFragment mAreaRankFragment = AreaRankFragment.newInstance("area");
        AreaRankFragment mAreaRankFragment2 = AreaRankFragment.newInstance("indus");

        mAreaRankFragments.add(mAreaRankFragment);
        mAreaRankFragments.add(mAreaRankFragment2);


        // With only two pages, a limit of 2 keeps both ranking fragments alive while the user
        // switches between them.
        mVp.setOffscreenPageLimit(2);
        mVp.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int i) {
                return mAreaRankFragments.get(i);
            }

            @Override
            public int getCount() {
                return mAreaRankFragments.size();
            }
        });


        mVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {

                seleTab(i);

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        // The default of -1 comes back when the extra is absent. Then neither branch runs, seleTab
        // is not called here, and the selection fields keep their defaults.
        int mIntExtra = getIntent().getIntExtra("tab", -1);

        if (mIntExtra == 0) {
            seleTab(0);

            // The string extras below are null when the intent lacks them.
            mLev = getIntent().getIntExtra("lev", 0);
            mLev2 = getIntent().getIntExtra("lev_2", 0);
            mAreaName = getIntent().getStringExtra("areaName");
            mAreaCode = getIntent().getStringExtra("areaCode");
            mIndusName = getIntent().getStringExtra("indusName");
            mIndusId = getIntent().getStringExtra("deptId");


        }else if (mIntExtra == 1) {
            seleTab(1);

            mLev = getIntent().getIntExtra("lev", 0);
            mLev2 = getIntent().getIntExtra("lev_2", 0);
            mAreaName = getIntent().getStringExtra("areaName");
            mAreaCode = getIntent().getStringExtra("areaCode");
            mIndusName = getIntent().getStringExtra("indusName");
            mIndusId = getIntent().getStringExtra("deptId");

        }


    }

    @BindView(R.id.vp)
    ViewPager mVp;
    @BindView(R.id.tv_diqu)
    TextView mTvDiqu;
    @BindView(R.id.tv_yangqi)
    TextView mTvYangqi;
}
