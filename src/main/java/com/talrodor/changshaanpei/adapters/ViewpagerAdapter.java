package com.talrodor.changshaanpei.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of a ViewPager, one per fragment of the list, in list order. The list is read live, so a
 * caller that changes it calls notifyDataSetChanged. Pages get setUserVisibleHint, which the
 * base fragments use to load lazily.
 */
public class ViewpagerAdapter extends FragmentPagerAdapter {
    private final List<Fragment> mFragments;

    public ViewpagerAdapter(FragmentManager fm, List<Fragment> fragments) {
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
