/*
 * Shows a vertical pull-to-refresh list of message entries for the logged-in member, filtered by
 * an int given to newInstance. firstLoad reads that int, builds the list over an initially empty
 * adapter and hooks refresh to loadNewData. It then starts a refresh so the first fetch needs no
 * user action. The presenter's answer comes back through onResult, which replaces the adapter's
 * data.
 */
package com.talrodor.changshaanpei.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.talrodor.changshaanpei.LocalModle;
import com.talrodor.changshaanpei.R;
import com.talrodor.changshaanpei.adapters.NoticeMsgAdapter;
import com.talrodor.changshaanpei.base.mvpbase.baseImpl.BaseFragment;
import com.talrodor.changshaanpei.contacts.ConsultContact;
import com.talrodor.changshaanpei.customView.RvLineDecoration;
import com.talrodor.changshaanpei.entity.ConslutMsgEntity;
import com.talrodor.changshaanpei.entity.MsgEntity;
import com.talrodor.changshaanpei.presenters.MessageFragmentPresenter;
import com.talrodor.changshaanpei.utils.Dp2pxUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/***
 * 咨讯消息
 */
public class NoticeFragment extends BaseFragment<ConsultContact.presenter> implements ConsultContact.view {

    private static final String PARAM="param";

    /**
     * Stays 0 when no arguments are set. It is sent as a decimal string, so 2 becomes "2".
     */
    private int mParam;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    private NoticeMsgAdapter mAdapter;
    /**
     * Starts empty and is handed to the adapter. Later results replace the adapter's data through
     * setNewData instead of filling this list.
     */
    private List<MsgEntity> mMsgEntities=new ArrayList<>();

    public NoticeFragment() {
        // Required empty public constructor
    }

    public static NoticeFragment newInstance(int p) {
        NoticeFragment fragment = new NoticeFragment();
        Bundle args = new Bundle();
        args.putInt(PARAM,p);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void firstLoad() {
        super.firstLoad();
        // Guarded because a fragment made with the public constructor instead of newInstance has
        // no arguments, which leaves mParam at 0.
        if(getArguments()!=null){
            mParam=getArguments().getInt(PARAM);
        }
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(),RecyclerView.VERTICAL,false));
        mRecyclerView.addItemDecoration(new RvLineDecoration(Dp2pxUtil.dp2px(10),Dp2pxUtil.dp2px(10)));
        mAdapter = new NoticeMsgAdapter(R.layout.item_msg,mMsgEntities);
        mRecyclerView.setAdapter(mAdapter);
        // Load-more only closes its indicator and fetches no further page, so each refresh loads
        // the whole set.
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                mRefreshLayout.finishLoadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
            loadNewData();
            }
        });
        // autoRefresh fires onRefresh, so this line performs the first load.
        mRefreshLayout.autoRefresh();
    }

    /**
     * The request is skipped when there is no presenter. The refresh layout is passed along with
     * the member id and the filter string.
     */
    public void loadNewData(){
        if(getPresenter()!=null)
            getPresenter().getMsgs(LocalModle.getMemberId(),mParam+"",mRefreshLayout);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_notice;
    }

    @Override
    protected void initViewAndData(View view) {

    }

    @Override
    public ConsultContact.presenter initPresenter() {
        return new MessageFragmentPresenter(this);
    }

    @Override
    public void onResultConsult(ConslutMsgEntity entity) {

    }

    /**
     * Replaces the whole list on each result, which fits refresh-only loading.
     */
    @Override
    public void onResult(List<MsgEntity> list) {
        mAdapter.setNewData(list);
    }
}
