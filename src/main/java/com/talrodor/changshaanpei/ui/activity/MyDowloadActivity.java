/*
 * Shows two pages in a ViewPager with matching tabs: downloaded videos on page 0 and
 * not-yet-downloaded videos on page 1. The toolbar's right button text is the only record of edit
 * mode: "编辑" means not editing, and any other text means editing. initViewAndData builds the pages
 * and tabs, then adds a listener that refreshes the downloaded page when it is selected and ends
 * edit mode when a page is left. The right button toggles the label and calls showCbx(0) to enter
 * edit mode or showCbx(1) to leave it on the current page's fragment, so the label and the
 * fragment must always change together.
 */
package com.talrodor.changshaanpei.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.talrodor.changshaanpei.R;
import com.talrodor.changshaanpei.adapters.ViewpagerAdapter;
import com.talrodor.changshaanpei.base.mvpbase.baseImpl.BaseActivityMvc;
import com.talrodor.changshaanpei.ui.fragment.MyDownloadFragment;
import com.talrodor.changshaanpei.ui.fragment.MyUnDownloadFragment;

import java.util.ArrayList;
import java.util.List;

public class MyDowloadActivity extends BaseActivityMvc {

    @BindView(R.id.tablayout)
    TabLayout mTablayout;
    @BindView(R.id.vp)
    ViewPager mVp;
    @BindView(R.id.toolbar_back)
    ImageView mToolbarBack;
    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.toolbar_right)
    TextView mToolbarRight;

    private ViewpagerAdapter adapter;
    /**
     * Insertion order fixes page indexes: downloadedFragment is position 0 and
     * unDownloadedFragment is position 1. The tab listener and changeTitleStatus rely on these
     * indexes.
     */
    private List<Fragment> fragments = new ArrayList<>();
    public MyDownloadFragment downloadedFragment;
    private MyUnDownloadFragment unDownloadedFragment;

    @Override
    public void initViewAndData() {
        mToolbarBack.setVisibility(View.VISIBLE);
        mToolbarTitle.setText("视频管理");
        mToolbarRight.setVisibility(View.VISIBLE);
        mToolbarRight.setText("编辑");
        downloadedFragment = MyDownloadFragment.newInstance("download");
        unDownloadedFragment = MyUnDownloadFragment.newInstance("undownload");
        fragments.add(downloadedFragment);
        fragments.add(unDownloadedFragment);
        adapter = new ViewpagerAdapter(getSupportFragmentManager(), fragments);
        mVp.setAdapter(adapter);
        // setupWithViewPager creates one tab per adapter page, so there are exactly two tabs.
        // getTabAt(j) is non-null only for j 0 and 1, so tabList must not hold more titles than
        // there are fragments.
        mTablayout.setupWithViewPager(mVp);
        List<String> tabList = new ArrayList<>();
        tabList.add(getString(R.string.video_downloaded));
        tabList.add(getString(R.string.video_undownloaded));
        for (int j = 0; j < tabList.size(); j++) {
            mTablayout.getTabAt(j).setText(tabList.get(j));
            if (j == 0) {
                // This selection happens before the listener below is registered, so it does not
                // trigger the refresh call in onTabSelected.
                mTablayout.getTabAt(0).select();
            }
        }
        mTablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Only the downloaded page is reloaded when selected; the other page keeps
                // whatever it last showed.
                if (tab.getPosition() == 0) {
                    //刷新下
                    downloadedFragment.getDownloadedVideo();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Leaving a page ends its edit mode so the button matches the page shown.
                if (isCanEdt()) {
                    mToolbarRight.setText("编辑");
                    // The position here is that of the tab being left, so the checkboxes are
                    // hidden on the old page rather than on the one now shown.
                    if (tab.getPosition() == 0) {
                        downloadedFragment.showCbx(1);
                    } else {
                        unDownloadedFragment.showCbx(1);
                    }
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_my_dowload;
    }

    @OnClick({R.id.toolbar_back, R.id.toolbar_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_back:
                finish();
                break;
            case R.id.toolbar_right:
                changeTitleStatus();
                break;
        }
    }

    public void changeTitleStatus() {
        // The current page chooses the fragment. For example, on page 1 with the label "编辑", the
        // label becomes "取消" and unDownloadedFragment.showCbx(0) is called.
        if (mVp.getCurrentItem() == 0) {
            if ("编辑".equals(mToolbarRight.getText().toString())) {
                mToolbarRight.setText("取消");
                downloadedFragment.showCbx(0);
            } else {
                mToolbarRight.setText("编辑");
                downloadedFragment.showCbx(1);
            }
        } else {
            if ("编辑".equals(mToolbarRight.getText().toString())) {
                mToolbarRight.setText("取消");
                unDownloadedFragment.showCbx(0);
            } else {
                mToolbarRight.setText("编辑");
                unDownloadedFragment.showCbx(1);
            }
        }
    }

    /**
     * Any label other than exactly "编辑" counts as edit mode.
     */
    public boolean isCanEdt() {
        return !"编辑".equals(mToolbarRight.getText().toString());
    }

}
