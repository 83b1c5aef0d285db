package com.talrodor.changshaanpei.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.talrodor.changshaanpei.base.mvpbase.baseImpl.BaseFragment;

import java.util.ArrayList;

/**
 * Pages of a ViewPager built from the app's own fragments, in list order. Pages get
 * setUserVisibleHint, which the base fragments use to load lazily.
 */
public class MyPagerAdapter extends FragmentPagerAdapter {
    private final ArrayList<BaseFragment> mFragments;

    public MyPagerAdapter(FragmentManager fm, ArrayList<BaseFragment> fragments) {
        super(fm);
        this.mFragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments == null ? 0 : mFragments.size();
    }
}
