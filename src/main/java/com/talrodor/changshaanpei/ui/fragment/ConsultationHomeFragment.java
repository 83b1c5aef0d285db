/*
 * Builds a tabbed pager of video fragments from categories returned by the presenter. firstLoad
 * requests the category list for the current student. onGetVideoList creates one
 * VideoConmmendFragment per category and names each tab after its category. Selecting a tab posts
 * that category's sub-list on the default EventBus for subscribers.
 */
package com.talrodor.changshaanpei.ui.fragment;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.talrodor.changshaanpei.LocalModle;
import com.talrodor.changshaanpei.R;
import com.talrodor.changshaanpei.adapters.MyPagerAdapter;
import com.talrodor.changshaanpei.base.mvpbase.baseImpl.BaseFragment;
import com.talrodor.changshaanpei.base.mvpbase.baseImpl.HomeBaseFragment;
import com.talrodor.changshaanpei.contacts.ConsultationFragmentContract;
import com.talrodor.changshaanpei.customView.NoScrollViewPager;
import com.talrodor.changshaanpei.entity.CodeTypeEntity;
import com.talrodor.changshaanpei.entity.Event;
import com.talrodor.changshaanpei.presenters.ConsultationFragmentPre;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ConsultationHomeFragment extends HomeBaseFragment<ConsultationFragmentContract.p>
        implements ConsultationFragmentContract.v {


    @BindView(R.id.tab_layout)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.vp)
    NoScrollViewPager mVp;
    /**
     * Cleared and refilled on every onGetVideoList; the pager adapter receives this same list.
     */
    private ArrayList<BaseFragment> mFragments = new ArrayList<>();
    /**
     * Category data kept parallel to the tabs, so a tab position indexes straight into it in
     * onTabSelect.
     */
    List<CodeTypeEntity> codeTypeEntitiess = new ArrayList<>();


    @Override
    protected int getContentViewId() {
        return R.layout.fragment_information_hunan;
    }

    public static ConsultationHomeFragment newInstance(String param) {
        ConsultationHomeFragment fragment = new ConsultationHomeFragment();
        Bundle args = new Bundle();
        args.putString("param", param);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void firstLoad() {
        super.firstLoad();
        getPresenter().getVideoList(LocalModle.getClassStuID());
    }

    @Override
    protected void initViewAndData(View rootView) {
        // Only one page on each side of the current one is kept alive.
        mVp.setOffscreenPageLimit(1);
        mVp.setNoScroll(false);
        mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Posts the selected category's sub-list, which may be empty, as a ListEvent.
                if (codeTypeEntitiess.get(position).getList() != null && codeTypeEntitiess.get(position).getList().size() != 0) {
                    EventBus.getDefault().post(new Event.ListEvent(codeTypeEntitiess.get(position).getList()));
                } else {
                    EventBus.getDefault().post(new Event.ListEvent(codeTypeEntitiess.get(position).getList()));
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    @Override
    public ConsultationFragmentContract.p initPresenter() {
        return new ConsultationFragmentPre(this);
    }

    @Override
    public void onGetVideoList(List<CodeTypeEntity> s) {
        mFragments.clear();
        codeTypeEntitiess = s;
        ArrayList<String> mTitle = new ArrayList<>();
        for (int i = 0; i < s.size(); i++) {

            mTitle.add(s.get(i).getCodeNameX());
            // A category with sub-items uses the first sub-item's class id, and an empty one uses
            // its own id; for example, a category whose list is [a, b] gets a fragment for a's id.
            if (s.get(i).getList().size() != 0) {
                mFragments.add(VideoConmmendFragment.getInstance(s.get(i).getList().get(0).getNewsClassIdX()));
            } else {
                mFragments.add(VideoConmmendFragment.getInstance(s.get(i).getNewsClassIdX()));
            }

        }
        mVp.setAdapter(new MyPagerAdapter(getChildFragmentManager(), mFragments));
        // With no categories the adapter is still set, but the tab strip is not attached to the
        // pager.
        if (mTitle.size() > 0) {
            String[] array = mTitle.toArray(new String[mTitle.size()]);
            mTabLayout.setViewPager(mVp, array);
        }
    }
}
