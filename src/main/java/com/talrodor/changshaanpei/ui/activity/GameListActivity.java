/*
 * Shows games in a two-column grid, opens a tapped game's URL in WebviewActivity and reports both
 * the start of a game and the return from it through the presenter. initViewAndData sets up the
 * grid and requests the list, and onGetGameList swaps the result in. A tap stores the position and
 * id, posts a log with flag 0 and starts the web page with request code 310. onActivityResult
 * posts a second log with flag 1 for the same game and sets mIsBack. From then on, every log
 * confirmation in onPostGameLog reloads the list.
 */
package com.talrodor.changshaanpei.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.toast.ToastUtils;
import com.talrodor.changshaanpei.LocalModle;
import com.talrodor.changshaanpei.R;
import com.talrodor.changshaanpei.adapters.GameAdapter;
import com.talrodor.changshaanpei.base.mvpbase.baseImpl.BaseActivity;
import com.talrodor.changshaanpei.contacts.GameListContract;
import com.talrodor.changshaanpei.customView.RvGvDecoration;
import com.talrodor.changshaanpei.entity.GameEntity;
import com.talrodor.changshaanpei.presenters.GameListPresenter;
import com.talrodor.changshaanpei.utils.Dp2pxUtil;

import java.util.ArrayList;
import java.util.List;

public class GameListActivity extends BaseActivity<GameListContract.p> implements GameListContract.v {
    @BindView(R.id.rv)
    RecyclerView mRvGame;
    private GameAdapter mGameAdapter;
    /**
     * onGetGameList replaces this with the presenter's list, which is also the list given to the
     * adapter, so the click handler indexes the same data the grid shows.
     */
    private List<GameEntity> mGameEntities = new ArrayList<>();
    /**
     * Kept from the last tap so the return log in onActivityResult reports the same game; it is
     * sent 1-based.
     */
    private int mGamePos;
    private String mGameId;
    /**
     * Becomes true on the first return from a game page and is never reset.
     */
    private boolean mIsBack;

    @Override
    protected void initViewAndData() {
        useIntrudeBar();
        mRvGame.setLayoutManager(new GridLayoutManager(this, 2, RecyclerView.VERTICAL, false));
        // The 2 passed here matches the grid's span count set just above.
        RvGvDecoration decoration = new RvGvDecoration(Dp2pxUtil.dp2px(3), Dp2pxUtil.dp2px(8), Dp2pxUtil.dp2px(3), 2, Dp2pxUtil.dp2px(0));
        mRvGame.addItemDecoration(decoration);
        mGameAdapter = new GameAdapter(R.layout.item_game, mGameEntities);
        mRvGame.setAdapter(mGameAdapter);
        mGameAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(final BaseQuickAdapter adapter, final View view, final int i) {
                // An item without a URL only shows the toast; no log is posted and no page is
                // opened.
                if (mGameEntities.size() > 0 && !TextUtils.isEmpty(mGameEntities.get(i).GameUrl)) {
                    mGamePos = i;
                    mGameId = mGameEntities.get(i).ID;
                    // Flag 0 marks the start log; tapping the third tile (i = 2) sends position 3.
                    getPresenter().postGameLog(LocalModle.getMemberId(), 0, mGamePos + 1, mGameId);
                    // onActivityResult matches request code 310 to send the return log.
                    startActivityForResult(new Intent(GameListActivity.this, WebviewActivity.class).putExtra("url", mGameEntities.get(i).GameUrl)
                            .putExtra("from", "game").putExtra("title", mGameEntities.get(i).GameName), 310);
                } else {
                    ToastUtils.show("未找到相应的链接");
                }
            }
        });
        getPresenter().getGameList();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_game;
    }

    @Override
    public GameListContract.p initPresenter() {
        return new GameListPresenter(this);
    }

    @OnClick(R.id.rl_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onGetGameList(List<GameEntity> gameEntities) {
        mGameEntities = gameEntities;
        mGameAdapter.setNewData(mGameEntities);
    }

    @Override
    public void onPostGameLog(String gameId) {
        if (mIsBack) {
            getPresenter().getGameList();
        }
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is not checked, so leaving the web page by any means posts the return
        // log.
        if (requestCode == 310) {
            mIsBack = true;
            getPresenter().postGameLog(LocalModle.getMemberId(), 1, mGamePos + 1, mGameId);
        }
    }
}
