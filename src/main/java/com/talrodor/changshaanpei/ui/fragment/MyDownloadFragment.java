/*
 * Lists the videos whose downloads have finished and lets the user play them, select several and
 * delete them. With a network, startup asks the presenter for server play rates.
 * onGetVideoPlayRate writes those rates into the local rows, drops interaction logs for videos
 * whose rate is zero, and then reloads the list. Without a network, the list is read from the
 * database after a 500 ms delay. Returning from the player with request code 110 uploads the
 * stored play logs, deletes them on success and repeats the rate refresh. Edit mode lives in each
 * entity's isShowCheckbox and ischecked flags, which setEntitiesShowCbx rewrites and the adapter
 * renders.
 */
package com.talrodor.changshaanpei.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.easefun.polyvsdk.PolyvDownloader;
import com.easefun.polyvsdk.PolyvDownloaderManager;
import com.talrodor.changshaanpei.App;
import com.talrodor.changshaanpei.LocalModle;
import com.talrodor.changshaanpei.R;
import com.talrodor.changshaanpei.adapters.MyVideoDownloadAdapter;
import com.talrodor.changshaanpei.base.mvpbase.baseImpl.BaseFragment;
import com.talrodor.changshaanpei.contacts.MyDownloadContact;
import com.talrodor.changshaanpei.customView.BGAProgressBar;
import com.talrodor.changshaanpei.dao.InteractPhotoLogEntity;
import com.talrodor.changshaanpei.dao.InteractPhotoLogEntityDao;
import com.talrodor.changshaanpei.dao.VideoDownloadEntity;
import com.talrodor.changshaanpei.dao.VideoDownloadEntityDao;
import com.talrodor.changshaanpei.dao.VideoPlayLogEntity;
import com.talrodor.changshaanpei.dao.VideoPlayLogEntityDao;
import com.talrodor.changshaanpei.entity.VideoPlayRateEntity;
import com.talrodor.changshaanpei.interfc.RvItemCallBack;
import com.talrodor.changshaanpei.modles.LoginModle;
import com.talrodor.changshaanpei.network.BaseObserver;
import com.talrodor.changshaanpei.presenters.MyDownloadPresenter;
import com.talrodor.changshaanpei.ui.activity.MyDowloadActivity;
import com.talrodor.changshaanpei.ui.activity.PlayDownloadedVideoActivity;
import com.talrodor.changshaanpei.utils.GsonUtil;
import com.talrodor.changshaanpei.utils.LogUtils;
import com.talrodor.changshaanpei.utils.NetworkUtil;
import com.talrodor.changshaanpei.utils.SDUtiles;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class MyDownloadFragment extends BaseFragment<MyDownloadContact.presenter> implements RvItemCallBack, MyDownloadContact.view {
    /**
     * The view fields below are set by MyDownloadFragment_ViewBinding from their layout ids and
     * set back to null on unbind, so they hold views only while the fragment's view exists.
     */
    @BindView(R.id.rv)
    RecyclerView mRv;
    Unbinder unbinder;
    @BindView(R.id.bga_progress)
    BGAProgressBar mBgaProgress;
    @BindView(R.id.tv_chucun_size)
    TextView mTvChucunSize;
    @BindView(R.id.all_selected)
    TextView mTextView;
    @BindView(R.id.tv_delete)
    TextView mTvDelete;
    @BindView(R.id.re_sele_delete)
    LinearLayout mReSeleDelete;
    private MyVideoDownloadAdapter mAdapter;
    /**
     * The list shown by the adapter. getDownloadedVideo replaces it with a fresh query result and
     * hands the new list to the adapter, so a reference to the old list goes stale after each
     * reload.
     */
    private List<VideoDownloadEntity> mList = new ArrayList<>();
    /**
     * Fetched from App's session when the fragment is constructed, so the session must already
     * exist by then; onGetVideoPlayRate uses this dao.
     */
    private VideoDownloadEntityDao mDao = App.getDaoSession().getVideoDownloadEntityDao();
    private InteractPhotoLogEntityDao mInteractPhotoLogEntityDao = App.getDaoSession().getInteractPhotoLogEntityDao();
    public static final String PARAM = "param";

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_my_download;
    }

    /**
     * The value is stored in the arguments under PARAM and read back into params in
     * initViewAndData; within this class it is only logged in deleteAllTask.
     */
    public static MyDownloadFragment newInstance(String param) { //公开入口 创建Fragment
        MyDownloadFragment fragment = new MyDownloadFragment();
        Bundle bundle = new Bundle();
        bundle.putString(PARAM, param);
        fragment.setArguments(bundle);
        return fragment;
    }

    public String params;

    @Override
    protected void initViewAndData(View inflate) {
        if (getArguments() != null) {
            params = getArguments().getString(PARAM);
        }
        mReSeleDelete.setVisibility(View.GONE);
        mTvChucunSize.setText("主储存: " + SDUtiles.getSDTotalSize4String() + "/可用: " + SDUtiles.getSDAvailableSize4String());
        // The float cast keeps the division from being an integer one, which would give 0 whenever
        // space is available. Example: 16 GB free of 64 GB gives 0.25 * 100 = 25.
        mBgaProgress.setProgress((int) (((float) SDUtiles.getSDAvailableSize4Long() / SDUtiles.getSDTotalSize4Long()) * 100));
        mRv.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mAdapter = new MyVideoDownloadAdapter(mList);
        // Registering this fragment routes item taps to rvItemClickListener.
        mAdapter.setRvItemCallBack(this);
        mRv.setAdapter(mAdapter);
        // The online path reaches getDownloadedVideo through the presenter's onGetVideoPlayRate
        // callback; the offline path calls it directly.
        if (NetworkUtil.isNetworkAvailable()) {
            getPresenter().getVideoPlayRate(LocalModle.getClassStuID());
        } else {
            // Runs getDownloadedVideo 500 ms later on the thread that created this Handler.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    getDownloadedVideo();
                }
            }, 500);
        }
    }

    /**
     * 从本地数据库获取一次下载完成的数据
     */
    public void getDownloadedVideo() {
        // Only rows with DownStatus "1" are listed, in ascending VideoName order; full-staff users
        // see rows from every class, and everyone else sees only rows whose ClassStuId matches the
        // current one.
        VideoDownloadEntityDao dao = App.getDaoSession().getVideoDownloadEntityDao();
        //如果是全员，就不限制班级
        if (LocalModle.isFullStaff()) {
            mList = dao.queryBuilder()
                    .where(VideoDownloadEntityDao.Properties.DownStatus.eq("1"))
                    .orderAsc(VideoDownloadEntityDao.Properties.VideoName)
                    .build().list();
        } else { //不是全员就只显示当前班级的
            mList = dao.queryBuilder()
                    .where(VideoDownloadEntityDao.Properties.DownStatus.eq("1"),
                            VideoDownloadEntityDao.Properties.ClassStuId.eq(LocalModle.getClassStuID()))
                    .orderAsc(VideoDownloadEntityDao.Properties.VideoName)
                    .build().list();
        }
        LogUtils.e("MyDownloadFragment", "获取一次下载完成的数据！！！" + GsonUtil.parseTypeToString(mList));
        // Handing over the new list reference is required because mList was just reassigned.
        mAdapter.setNewData(mList);

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 110 matches the request code used in rvItemClickListener; other request codes are
        // ignored.
        if (requestCode == 110) {
            LogUtils.e("life", "onActivityResult");
            if (NetworkUtil.isNetworkAvailable()) {
                postPlayLog();
            } else {
                getDownloadedVideo();
            }
        }
    }

    /**
     * 上传观看日志
     */

    public void postPlayLog() {
        // Only logs with a detail id and both start and end points set are uploaded.
        List<VideoPlayLogEntity> list = App.getDaoSession().getVideoPlayLogEntityDao().queryBuilder()
                .where(VideoPlayLogEntityDao.Properties.StuHourDetailId.isNotNull(),
                        VideoPlayLogEntityDao.Properties.PlayStartPoint.isNotNull(),
                        VideoPlayLogEntityDao.Properties.PlayEndPoint.isNotNull())
                .build().list();
        //如果没有日志，就不请求接口了
        if (list == null || list.size() == 0) {
            return;
        }
        String s = GsonUtil.parseTypeToString(list);
        LogUtils.e("text", "观看日志：  " + s);
        // The whole list goes up as one JSON array body.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), s);
        // The request runs on the io scheduler and the result is delivered on the main thread, so
        // the dao, presenter and adapter calls in the callback run on the UI thread.
        new LoginModle().postCommonVideoPlayLog(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Integer>() {
                    @Override
                    protected void onHandleSuccess(Integer message) {
                        //1.上传完日志要把日志表数据清空 2.重新请求一次接口，刷新列表数据
                        App.getDaoSession().getVideoPlayLogEntityDao().deleteInTx(list);
                        // Starts the same chain as startup: onGetVideoPlayRate, then
                        // getDownloadedVideo.
                        getPresenter().getVideoPlayRate(LocalModle.getClassStuID());
                    }
                });
    }

    /**
     * 编辑状态发生变化
     * 找到RecyclerView item 的所有数据集 修改Entity 中是否显示 cbx
     *
     * @param state 0 进入编辑，其他值退出编辑
     */
    public void showCbx(int state) {
        // Leaving edit mode uses state 1, which hides the checkboxes but leaves each ischecked
        // value as it was.
        if (state == 0) {
            LogUtils.e("tag", "MyDownloadFragment" + "当前界面编辑-->" + "取消");
            mReSeleDelete.setVisibility(View.VISIBLE);
            setEntitiesShowCbx(0);
        } else {
            LogUtils.e("tag", "MyDownloadFragment" + "当前界面取消-->" + "编辑");
            mReSeleDelete.setVisibility(View.GONE);
            setEntitiesShowCbx(1);
        }
    }

    /**
     * Accepts states 0 to 4; any other value changes nothing, and a null list is ignored. Each
     * branch sets the flags on every entity and then re-submits the list to the adapter.
     */
    private void setEntitiesShowCbx(int state) {
        if (mList != null) {
            if (state == 0) {  //显示
                for (int i = 0; i < mList.size(); i++) {
                    mList.get(i).isShowCheckbox = true;
                }
                mAdapter.setNewData(mList);
            }
            if (state == 1) { //不显示
                for (int i = 0; i < mList.size(); i++) {
                    mList.get(i).isShowCheckbox = false;
                }
                mAdapter.setNewData(mList);
            }
            // Selecting all also makes the boxes visible, so it works even if they were hidden.
            if (state == 2) { //全选
                for (int i = 0; i < mList.size(); i++) {
                    mList.get(i).isShowCheckbox = true;
                    mList.get(i).ischecked = true;
                }
                mAdapter.setNewData(mList);
            }
            if (state == 3) { //取消全选
                for (int i = 0; i < mList.size(); i++) {
                    mList.get(i).isShowCheckbox = true;
                    mList.get(i).ischecked = false;
                }
                mAdapter.setNewData(mList);
            }

            if (state == 4) { //退出编辑：既要隐藏也要状态改为未勾选
                for (int i = 0; i < mList.size(); i++) {
                    mList.get(i).isShowCheckbox = false;
                    mList.get(i).ischecked = false;
                }
                mAdapter.setNewData(mList);
            }
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // mList survives the view, so its entities are reset to unchecked and hidden before a
        // later view is built.
        setEntitiesShowCbx(4);
    }

    @Override
    public MyDownloadContact.presenter initPresenter() {
        return new MyDownloadPresenter(this);
    }


    /**
     * For the select-all view, its own label stores the toggle state: "全选" selects all and
     * relabels to "取消全选", and the reverse. An empty list leaves the label unchanged.
     */
    @OnClick({R.id.all_selected, R.id.tv_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.all_selected:
                TextView tv = (TextView) view;
                if (mList.size() > 0) {
                    if ("全选".equals(tv.getText().toString().trim())) {
                        tv.setText("取消全选");
                        setEntitiesShowCbx(2);
                    } else if ("取消全选".equals(tv.getText().toString().trim())) {
                        tv.setText("全选");
                        setEntitiesShowCbx(3);
                    }
                }
                break;
            case R.id.tv_delete:
                deleteAllTask();
                break;
        }
    }


    /**
     * Removes every entity that is both shown and checked, from the list, from the database and
     * from the download manager. It then resets edit mode and asks the host activity to update its
     * title.
     */
    private void deleteAllTask() {
        VideoDownloadEntityDao dao = App.getDaoSession().getVideoDownloadEntityDao();
        LogUtils.e("list***", params + "-->" + GsonUtil.parseTypeToString(mList));
        Iterator<VideoDownloadEntity> iterator = mList.iterator();
        while (iterator.hasNext()) {
            VideoDownloadEntity entity = iterator.next();
            if (entity.isShowCheckbox && entity.ischecked) {
                // Removing through the iterator avoids the ConcurrentModificationException that
                // mList.remove would throw during this loop.
                iterator.remove(); //批量删除数据源
                // Deletes every row with the same Vvid, including rows saved under other
                // ClassStuId values.
                List<VideoDownloadEntity> list = dao.queryBuilder().where(VideoDownloadEntityDao.Properties.Vvid.eq(entity.Vvid)).build().list();
                if (list != null && list.size() > 0) {
                    for (int i = 0; i < list.size(); i++) {
                        dao.delete(list.get(i));
                    }
                }
                //循环遍历，如果集合entity.ischecked为true，在PolyvDownloaderManager
                //里，移除视频任务中的该对象 传入参数，根据vid删除视频；
                PolyvDownloader downloader = PolyvDownloaderManager.clearPolyvDownload(entity.Vvid, 2);
                // deleteVideo is called only when clearPolyvDownload returns a downloader for this
                // Vvid.
                if (downloader != null)
                    downloader.deleteVideo();
            }
        }
        // After deletion the UI returns to browse mode: flags are cleared, the select/delete bar
        // is hidden and the label goes back to "全选".
        mAdapter.setNewData(mList);
        setEntitiesShowCbx(4);
        mReSeleDelete.setVisibility(View.GONE);
        mTextView.setText("全选");
        ((MyDowloadActivity) getActivity()).changeTitleStatus();
    }

    @Override
    public void rvItemClickListener(VideoDownloadEntity bean, int position) {

        // The host must be a MyDowloadActivity; its isCanEdt decides whether a tap toggles
        // selection or opens the player.
        MyDowloadActivity activity = (MyDowloadActivity) getActivity();
        if (activity.isCanEdt()) {
            // position indexes mList directly, which relies on the adapter showing mList in the
            // same order.
            mList.get(position).ischecked = !mList.get(position).ischecked;
            mAdapter.notifyDataSetChanged();
        } else {
            Intent intent = new Intent(activity, PlayDownloadedVideoActivity.class);
            intent.putExtra("data", GsonUtil.parseTypeToString(mList.get(position)));
            // The entity is passed to the player as JSON; the result comes back in
            // onActivityResult under code 110.
            startActivityForResult(intent, 110);
        }
    }

    @Override
    public void onGetVideoPlayRate(List<VideoPlayRateEntity> list) {
        // Each entry is matched to a local row by StuHourDetailId equal to the entry's id, and
        // that row's playRate and playPoint are overwritten. Entries with no local row are
        // skipped.
        if (list != null && list.size() > 0) {
            //1.更新数据库的播放进度和播放率
            for (int i = 0; i < list.size(); i++) {  //list所有当前班级观看过的视频
                VideoDownloadEntity entity = (VideoDownloadEntity) mDao.queryBuilder().where(VideoDownloadEntityDao.Properties.StuHourDetailId.eq(list.get(i).id)).build().unique();
                if (entity != null) {
                    entity.playRate = (list.get(i).playRate);
                    entity.playPoint = (list.get(i).videoCurrPoint);
                    mDao.update(entity);
                }

                //清零后处理交互数据的删除
                if (list.get(i).playRate == 0) { //交互答题记录的删除
                    InteractPhotoLogEntity entity1 = (InteractPhotoLogEntity) mInteractPhotoLogEntityDao.queryBuilder()
                            .where(InteractPhotoLogEntityDao.Properties.StuHourDetailId.eq(list.get(i).id))
                            .build().unique();
                    if (entity1 != null) {//要delete()这个方法中使用的参数必须是一个在表中真实存在数据,delete才会删除，如果没有这个参数，它是不会删除数据的
                        mInteractPhotoLogEntityDao.delete(entity1);
                    }

                }
            }

        }
        // Runs even when the rate list is null or empty, so the screen is always refreshed from
        // the database.
        getDownloadedVideo();
    }

}
