/*
 * A two-level course outline list: chapter headers expand and collapse to show their lesson
 * sections, and each section row shows watch progress, review state and a download control for its
 * video. Download state lives in a greenDAO table keyed by video id, and by class-student id for
 * users who are not full staff. That table is read on every bind and again on every download
 * click. A Polyv downloader started from the row writes progress back to the table, the row and
 * the static callback. Playing a section and opening its review screen both need the hosting
 * Activity, and playing needs it to be a VideoPlayerActivity.
 */
package com.talrodor.changshaanpei.adapters;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.easefun.polyvsdk.PolyvDownloader;
import com.easefun.polyvsdk.PolyvDownloaderErrorReason;
import com.easefun.polyvsdk.PolyvDownloaderManager;
import com.easefun.polyvsdk.Video;
import com.easefun.polyvsdk.download.listener.IPolyvDownloaderProgressListener;
import com.easefun.polyvsdk.vo.listener.PolyvVideoVOLoadedListener;
import com.hjq.toast.ToastUtils;
import com.talrodor.changshaanpei.App;
import com.talrodor.changshaanpei.LocalModle;
import com.talrodor.changshaanpei.R;
import com.talrodor.changshaanpei.dao.VideoDownloadEntity;
import com.talrodor.changshaanpei.dao.VideoDownloadEntityDao;
import com.talrodor.changshaanpei.entity.ChapterEntity;
import com.talrodor.changshaanpei.entity.SectionEntity;
import com.talrodor.changshaanpei.interfc.DownCallBack;
import com.talrodor.changshaanpei.polyvPlayer.PolyvErrorMessageUtils;
import com.talrodor.changshaanpei.ui.activity.LessonCommentActivity;
import com.talrodor.changshaanpei.ui.activity.VideoPlayerActivity;
import com.talrodor.changshaanpei.utils.DownloadUtiles;
import com.talrodor.changshaanpei.utils.GsonUtil;
import com.talrodor.changshaanpei.utils.LogUtils;
import com.talrodor.changshaanpei.utils.NetworkUtil;
import com.talrodor.changshaanpei.utils.TimeUtils;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * Items must be ChapterEntity for LEVEL_ONE and SectionEntity for LEVEL_TWO, because convert casts
 * on the item type without checking.
 */
public class LessonContentsAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    /**
     * Item type values; LEVEL_TWO is also passed as the payload of partial refreshes from download
     * callbacks.
     */
    public static final int LEVEL_ONE = 1;
    public static final int LEVEL_TWO = 2;

    /**
     * Holds the downloader of the last row whose download button was clicked; the callbacks
     * attached below read this field when they fire, not the instance they were attached to.
     */
    private PolyvDownloader downloader;
    /**
     * Static, so one callback is shared by every adapter instance and outlives them until
     * replaced.
     */
    private static DownCallBack mdownCallBack;
    /**
     * Both DAO fields are read from the same getVideoDownloadEntityDao call and are used
     * interchangeably below.
     */
    private VideoDownloadEntityDao dao = App.getDaoSession().getVideoDownloadEntityDao();
    private VideoDownloadEntityDao downloadEntityDao = App.getDaoSession().getVideoDownloadEntityDao();
    /**
     * Counts permission grants for the current play click; it is reset at the start of each click
     * and when it reaches two.
     */
    private int count = 0;

    /**
     * Registers the layout for each item type; mContext is replaced by the caller's context, which
     * later casts require to be an Activity.
     */
    public LessonContentsAdapter(Context mContext, List<MultiItemEntity> data) {
        super(data);
        this.mContext = mContext;
        addItemType(LEVEL_ONE, R.layout.level_one);
        addItemType(LEVEL_TWO, R.layout.level_two);
    }


    /**
     * 数据刷新回调
     *
     * @param downCallBack
     */
    public static void setDownCallBack(DownCallBack downCallBack) {
        // Replaces any earlier callback for all instances; passing null turns the notifications
        // off.
        mdownCallBack = downCallBack;
    }

    /**
     * Called for every bind and rebind, so listeners are reattached each time and capture the
     * current holder and entity.
     */
    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        // An item type other than the two registered values leaves the holder unbound.
        switch (item.getItemType()) {
            case LEVEL_ONE:
                final ChapterEntity chapterEntity = (ChapterEntity) item;
                helper.setText(R.id.chapter_title, chapterEntity.chapterName + " " + chapterEntity.chapterContent);
                helper.setText(R.id.chapter_hours, "学时:" + chapterEntity.chapterAlreadyHour + "/" + chapterEntity.chapterShouldHour);
                helper.setProgress(R.id.round_progress, chapterEntity.studyRate);
                helper.setImageResource(R.id.chapter_img, chapterEntity.isExpanded() ? R.drawable.open : R.drawable.close);
                helper.getView(R.id.tv_level_one).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // getAdapterPosition returns -1 while the item is being removed or the
                        // layout is pending, so the click is ignored then rather than toggling a
                        // wrong row.
                        int pos = helper.getAdapterPosition();
                        if (pos >= 0) {
                            if (chapterEntity.isExpanded()) {
                                collapse(pos, true);
                            } else {
                                expand(pos, true);
                            }
                        }
                    }
                });
                break;
            case LEVEL_TWO:
                // Section rows carry both display data and the fields that seed a new download
                // record.
                final SectionEntity sectionEntity = (SectionEntity) item;
                helper.setText(R.id.section_title, sectionEntity.sectionName + "  " + sectionEntity.sectionContent);

                // Clamps the watched point in place on the entity, so it stays clamped for later
                // binds; for example 130 watched of a 120-second video shows as 120 of 120.
                if (sectionEntity.videoCurrPoint >= sectionEntity.videoTime) {
                    sectionEntity.videoCurrPoint = sectionEntity.videoTime;
                }
                helper.setText(R.id.section_time, TimeUtils.secondToMin_Sec(sectionEntity.videoCurrPoint) + "/" + TimeUtils.secondToMin_Sec(sectionEntity.videoTime));
                helper.setText(R.id.section_teacher, "主讲人：" + sectionEntity.teacherName);
                // The watched percent label turns the main color only at exactly 100.
                TextView viewById = helper.getView(R.id.section_status);
                viewById.setText("已观看" + sectionEntity.playRate + "%");
                if (sectionEntity.playRate == 100) {
                    viewById.setTextColor(mContext.getResources().getColor(R.color.main_color));
                } else {
                    viewById.setTextColor(mContext.getResources().getColor(R.color.main_gray));
                }
                // The thumbnail URL comes from attachmentId; the default picture shows while
                // loading and on error.
                Glide.with(mContext)
                        .load(sectionEntity.attachmentId)
                        .placeholder(R.drawable.pic_default)
                        .error(R.drawable.pic_default)
                        .into((ImageView) helper.getView(R.id.level_two_thumb));
                // Highlights the row whose detailId matches the stored current detail id; detailId
                // must be non-null here because equals is called on it.
                if (sectionEntity.detailId.equals(LocalModle.getDetailId())) {
                    helper.getView(R.id.re_right).setBackgroundColor(mContext.getResources().getColor(R.color.tiem_bg));
                } else {
                    helper.getView(R.id.re_right).setBackgroundColor(mContext.getResources().getColor(R.color.white));
                }
                // The tag marks which section this recycled view currently shows, and download
                // callbacks compare it by identity before touching the label.
                helper.getView(R.id.section_down).setTag(sectionEntity);
                //非全员工，查询数据库时需要添加stuId
                VideoDownloadEntity unique = null;
                // greenDAO's unique() throws when more than one row matches. Any failure here
                // leaves unique null, so the row shows the start state and its listeners are still
                // attached.
                try {
                    if (LocalModle.isFullStaff()) {
                        unique = dao.queryBuilder().where(VideoDownloadEntityDao.Properties.Vvid.eq(sectionEntity.vVID)).unique();
                    } else {
                        unique = dao.queryBuilder().where(VideoDownloadEntityDao.Properties.Vvid.eq(sectionEntity.vVID)
                                , VideoDownloadEntityDao.Properties.ClassStuId.eq(LocalModle.getClassStuID())).unique();
                    }
                } catch (Exception e) {
                    ToastUtils.show("视频Vid不能为null!");
                    unique = null;
                }
                // Status 0 shows the in-memory DownRate of the section, not the stored row, so the
                // percent comes from the last progress callback in this list.
                if (unique != null) {
                    //1为完成 0为下载中 2为暂停下载 3为开始下载
                    if (1 == unique.DownStatus) {
                        helper.setText(R.id.section_down, "下载完成");
                        ((TextView) helper.getView(R.id.section_down)).setTextColor(mContext.getResources().getColor(R.color.main_gray));
                        helper.getView(R.id.section_down).setEnabled(false);
                    } else if (unique.DownStatus == 0) {
                        ((TextView) helper.getView(R.id.section_down)).setTextColor(mContext.getResources().getColor(R.color.main_color));
                        helper.getView(R.id.section_down).setEnabled(true);
                        // If a row's status is none of the four values, the button keeps whatever
                        // text and state the recycled view last had.
                        helper.setText(R.id.section_down, "下载中" + sectionEntity.DownRate + "%");
                    } else if (2 == unique.DownStatus) {
                        ((TextView) helper.getView(R.id.section_down)).setTextColor(mContext.getResources().getColor(R.color.main_color));
                        helper.getView(R.id.section_down).setEnabled(true);
                        helper.setText(R.id.section_down, "暂停下载");
                    } else if (3 == unique.DownStatus) {
                        ((TextView) helper.getView(R.id.section_down)).setTextColor(mContext.getResources().getColor(R.color.main_color));
                        helper.getView(R.id.section_down).setEnabled(true);
                        helper.setText(R.id.section_down, "开始下载");
                    }
                } else {
                    ((TextView) helper.getView(R.id.section_down)).setTextColor(mContext.getResources().getColor(R.color.main_color));
                    helper.getView(R.id.section_down).setEnabled(true);
                    helper.setText(R.id.section_down, "开始下载");
                }
                // Playing requires both permissions; requestEach emits once per permission, so
                // only a second grant in the same request starts playback.
                helper.getView(R.id.tv_level_two).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Resetting here keeps grants from an earlier click from counting toward
                        // this one.
                        count = 0;
                        new RxPermissions((VideoPlayerActivity) mContext)
                                .requestEach(Manifest.permission.READ_PHONE_STATE,
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                .subscribe(new Consumer<Permission>() {
                                    @Override
                                    public void accept(Permission permission) throws Exception {
                                        if (permission.granted) {
                                            // 用户已经同意该权限

                                            Log.e(TAG, permission.name + " is granted.");
                                            count++;
                                            Log.e("返回数据热热热", "***" + count + "&&&");
                                            // One grant and one denial leaves count at 1, so
                                            // nothing plays and the next click starts again from
                                            // zero.
                                            if (count == 2) {
                                                count = 0;
                                                ((VideoPlayerActivity) mContext).setInteractBeanlist(sectionEntity, 1);
                                            }
                                        } else if (permission.shouldShowRequestPermissionRationale) {
                                            // 用户拒绝了该权限，没有选中『不再询问』（Never ask again）,那么下次再次启动时，还会提示请求权限的对话框
                                            Log.e(TAG, permission.name + " is denied. More info should be provided.");
                                        } else {
                                            // 用户拒绝了该权限，并且选中『不再询问』
                                            Log.e(TAG, permission.name + " is denied.");
                                        }
                                    }
                                }, new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) throws Exception {
                                        // Only an error from the permission stream reaches here; a
                                        // plain denial is handled by the logging branches above.
                                        ToastUtils.show("请开启文件储存和电话权限!!!");
                                    }
                                });
                    }
                });
                // The else below belongs to this outer check, since the inner if already has its
                // own else: sections watched below 100 always get a disabled review button, and at
                // 100 an evalStatus of 1 means already reviewed.
                if (sectionEntity.playRate == 100)
                    if (sectionEntity.evalStatus == 1) {
                        ((TextView) helper.getView(R.id.section_proctice)).setTextColor(mContext.getResources().getColor(R.color.main_gray));
                        helper.getView(R.id.section_proctice).setBackgroundResource(R.drawable.bg_less_no_comment);
                        helper.getView(R.id.section_proctice).setEnabled(false);
                        helper.setText(R.id.section_proctice, "已评价");
                    } else {
                        ((TextView) helper.getView(R.id.section_proctice)).setTextColor(mContext.getResources().getColor(R.color.main_color));
                        helper.getView(R.id.section_proctice).setBackgroundResource(R.drawable.bg_lesson_comment);
                        helper.getView(R.id.section_proctice).setEnabled(true);
                        helper.setText(R.id.section_proctice, "评  价");
                    }
                else {
                    helper.getView(R.id.section_proctice).setBackgroundResource(R.drawable.bg_less_no_comment);
                    helper.getView(R.id.section_proctice).setEnabled(false);
                    helper.setText(R.id.section_proctice, "评  价");
                    ((TextView) helper.getView(R.id.section_proctice)).setTextColor(mContext.getResources().getColor(R.color.main_gray));
                }
                // The listener is set even when the button is disabled, where a disabled view
                // normally receives no clicks.
                helper.getView(R.id.section_proctice).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the review screen with request code 200 so the host Activity can
                        // refresh when it returns.
                        Intent intent = new Intent(mContext, LessonCommentActivity.class);
                        intent.putExtra("detailId", sectionEntity.detailId);
                        intent.putExtra("coursePackId", sectionEntity.packId);
                        intent.putExtra("chapterId", sectionEntity.chapterId);
                        ((Activity) mContext).startActivityForResult(intent, 200);
                        ((Activity) mContext).overridePendingTransition(R.anim.in, 0);
                    }
                });
                // Toggles the download: a running download is paused, a stored non-running one is
                // restarted, and a section with no stored row gets a new record and a fresh
                // download.
                helper.getView(R.id.section_down).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // For user type 0 an expired class status blocks downloading entirely;
                        // other user types skip this check.
                        if (LocalModle.getUserType() == 0) {
                            if (LocalModle.getLocalEntity().classStatus == 0) {
                                ToastUtils.show("课程到期");
                                return;
                            }
                        }
                        // Off Wi-Fi this only warns and still continues to download.
                        if (!NetworkUtil.isWifi(mContext)) {
                            ToastUtils.show("正在非wifi网络下载!");
                        }
                        // The table is queried again at click time because a callback may have
                        // changed the row since this view was bound.
                        VideoDownloadEntity uniqueLocal = null;
                        try {
                            if (LocalModle.isFullStaff()) {
                                uniqueLocal = dao.queryBuilder().where(VideoDownloadEntityDao.Properties.Vvid.eq(sectionEntity.vVID)).unique();
                            } else {
                                uniqueLocal = dao.queryBuilder().where(VideoDownloadEntityDao.Properties.Vvid.eq(sectionEntity.vVID)
                                        , VideoDownloadEntityDao.Properties.ClassStuId.eq(LocalModle.getClassStuID())).unique();
                            }
                        } catch (Exception e) {
                            ToastUtils.show("视频Vid不能为null!");
                            return;
                        }
                        if (uniqueLocal != null) {
                            LogUtils.e("status", "数据库有数据-->" + sectionEntity.vVID);
                            // Bitrate 2 is used for every download here, and the same value is
                            // stored as the record's bitrate.
                            downloader = PolyvDownloaderManager.getPolyvDownloader(uniqueLocal.Vvid, 2);
                            // Pausing persists status 2 before stopping, so a rebind shows the
                            // paused label even if the downloader reports nothing more.
                            if (uniqueLocal.DownStatus == 0) {
                                LogUtils.e("status", "数据库有数据-->暂停下载");
                                //暂停下载
                                helper.setText(R.id.section_down, "暂停下载");
                                uniqueLocal.DownStatus = 2;
                                downloadEntityDao.insertOrReplace(uniqueLocal);
                                downloader.stop();
                            } else {

                                // A finished download (status 1) is also restarted here; any other
                                // status value does nothing on click.
                                if (uniqueLocal.DownStatus == 2 || uniqueLocal.DownStatus == 3 || uniqueLocal.DownStatus == 1) {
                                    LogUtils.e("status", "数据库有数据-->准备下载");
                                    //准备下载
                                    helper.setText(R.id.section_down, "下载中");
                                    // The running status is set only in memory here and is written
                                    // to the table by the first progress callback.
                                    uniqueLocal.DownStatus = 0;

                                    VideoDownloadEntity finalUniqueLocal = uniqueLocal;
                                    // Each callback writes the shared row object to the table with
                                    // insertOrReplace, so the stored row follows every progress
                                    // tick.
                                    downloader.setPolyvDownloadProressListener(new IPolyvDownloaderProgressListener() {
                                        @Override
                                        public void onDownload(long current, long total) {
                                            // total must be non-zero here; for example 30 MB of
                                            // 120 MB gives 30*100/120 = 25 percent, truncated to
                                            // an int.
                                            int precent = (int) (current * 100 / total);//主要是获取当前下载的百分比
                                            LogUtils.e("status", "数据库有数据-->下载中--》" + precent + "%");
                                            if (helper.getView(R.id.section_down).getTag() == sectionEntity) {
                                                helper.setText(R.id.section_down, "下载中" + precent + "%");
                                            }
                                            // DownloadSize is derived from the percent and the
                                            // stored FileSize rather than from bytes; at 25
                                            // percent of a 200 size it becomes 50.
                                            finalUniqueLocal.DownloadSize = (int) (precent * finalUniqueLocal.FileSize / 100.0);
                                            finalUniqueLocal.DownRate = precent;
                                            finalUniqueLocal.DownStatus = 0;
                                            // Rows at layout position 0 skip the in-memory update
                                            // and the partial refresh; the label above was already
                                            // set if the tag still matches.
                                            if (helper.getLayoutPosition() > 0) {
                                                sectionEntity.DownRate = finalUniqueLocal.DownRate;
                                                notifyItemChanged(helper.getAdapterPosition(), LEVEL_TWO);
                                            }

                                            // Writing on every tick keeps the table current if the
                                            // list is closed mid-download.
                                            downloadEntityDao.insertOrReplace(finalUniqueLocal);
                                            // Sends the detail id with 0 while downloading and 1
                                            // on success to whoever registered the static
                                            // callback.
                                            if (mdownCallBack != null) {
                                                mdownCallBack.update(sectionEntity.detailId, 0);
                                            }
                                        }

                                        @Override
                                        public void onDownloadSuccess() {
                                            //下载完成
                                            LogUtils.e("status", "数据库有数据-->下载完成--》");
                                            if (helper.getView(R.id.section_down).getTag() == sectionEntity) {
                                                ((TextView) helper.getView(R.id.section_down)).setTextColor(mContext.getResources().getColor(R.color.main_gray));
                                                helper.getView(R.id.section_down).setEnabled(false);
                                                helper.setText(R.id.section_down, "下载完成");
                                            }
                                            // Success marks the row complete and sets DownloadSize
                                            // to the full FileSize before it is stored and
                                            // reported.
                                            finalUniqueLocal.DownStatus = 1;
                                            finalUniqueLocal.DownRate = 100;
                                            finalUniqueLocal.DownloadSize = finalUniqueLocal.FileSize;
                                            if (helper.getLayoutPosition() > 0) {
                                                sectionEntity.DownRate = finalUniqueLocal.DownRate;
                                                notifyItemChanged(helper.getAdapterPosition(), LEVEL_TWO);
                                            }
                                            downloadEntityDao.insertOrReplace(finalUniqueLocal);
                                            if (mdownCallBack != null) {
                                                mdownCallBack.update(sectionEntity.detailId, 1);
                                            }
                                            // Reported only after the completed row has been
                                            // stored.
                                            DownloadUtiles.postDownloadVideoInfo(finalUniqueLocal);
                                        }

                                        @Override
                                        public void onDownloadFail(PolyvDownloaderErrorReason reason) {
                                            //下载失败
                                            SectionEntity entity = (SectionEntity) item;

                                            String str = entity.sectionName + PolyvErrorMessageUtils.getDownloaderErrorMessage(reason.getType());
                                            LogUtils.e("onDownloadFail", str + "(error code " + reason.getType().getCode() + ")");
                                            // The failure status is never stored; the matching row
                                            // and the partly downloaded video are deleted instead,
                                            // so the next bind shows the start state.
                                            finalUniqueLocal.DownStatus = 2;

                                            // Both queries below match the same video id, since
                                            // this row was found by the section's vVID; only the
                                            // second also filters by class-student id.
                                            if (finalUniqueLocal.Vvid != null) {
                                                VideoDownloadEntity unique;
                                                if (LocalModle.isFullStaff()) {
                                                    unique = dao.queryBuilder().where(VideoDownloadEntityDao.Properties.Vvid.eq(sectionEntity.vVID)
                                                    ).unique();
                                                } else {
                                                    unique = downloadEntityDao.queryBuilder().where(VideoDownloadEntityDao.Properties.Vvid.eq(finalUniqueLocal.Vvid)
                                                            , VideoDownloadEntityDao.Properties.ClassStuId.eq(LocalModle.getClassStuID())
                                                    ).unique();
                                                }
                                                if (unique != null) {
                                                    downloadEntityDao.delete(unique);
                                                    downloader.deleteVideo(finalUniqueLocal.Vvid, 2);
                                                }
                                            } else {
                                                ToastUtils.show("vid不可以为null");
                                            }

                                        }
                                    });

                                    // Starts or resumes with the listener above attached; progress
                                    // arrives through that listener.
                                    downloader.start(mContext);
                                }
                            }
                        } else {
                            //开始下载
                            downloader = PolyvDownloaderManager.getPolyvDownloader(sectionEntity.vVID, 2);
                            // Loads the video info asynchronously to learn its size; until it
                            // returns, progress callbacks use the section's previous fileSize.
                            Video.loadVideo(sectionEntity.vVID, new PolyvVideoVOLoadedListener() {
                                @Override
                                public void onloaded(Video video) {
                                    if (video == null) {
                                        return;
                                    }
                                    long fileSizeMatchVideoType = video.getFileSizeMatchVideoType(2);
                                    // Converts bytes to whole megabytes with integer division;
                                    // 157286400 bytes gives 150, and anything under 1 MB gives 0.
                                    long size = fileSizeMatchVideoType / 1024 / 1024;
                                    sectionEntity.fileSize = size;

                                }
                            });
                            LogUtils.e("status", "数据库无数据-->" + sectionEntity.vVID);
                            // The new record is not stored here; it is first written by the first
                            // progress callback.
                            helper.setText(R.id.section_down, "下载中");
                            // The new record copies section and class data so the downloaded video
                            // can be listed and played without this screen.
                            final VideoDownloadEntity entity = new VideoDownloadEntity();
                            entity.ClassStuId = sectionEntity.ClassStuId;
                            entity.logType = sectionEntity.logType;
                            entity.StuHourDetailId = sectionEntity.detailId;
                            entity.CoursewareId = sectionEntity.coursewareId;
                            entity.Vvid = sectionEntity.vVID;
                            entity.bitrate = 2;
                            entity.VideoName = sectionEntity.sectionName + " " + sectionEntity.sectionContent;
                            entity.VideoTeacher = sectionEntity.teacherName;
                            entity.playCount = sectionEntity.playCount;
                            // Interactions are stored as a JSON string from GsonUtil, or as an
                            // empty string when there are none.
                            if (sectionEntity.interacts != null && sectionEntity.interacts.size() > 0) {
                                entity.interacts = GsonUtil.parseTypeToString(sectionEntity.interacts);
                            } else {
                                entity.interacts = "";
                            }
                            entity.attachmentId = sectionEntity.attachmentId;
                            entity.classId = LocalModle.getLocalEntity().classId;
                            entity.videoLength = sectionEntity.videoTime;
                            // Same flow as the restart branch, but sizes come from the section's
                            // loaded fileSize instead of a stored row.
                            downloader.setPolyvDownloadProressListener(new IPolyvDownloaderProgressListener() {
                                @Override
                                public void onDownload(long current, long total) {
                                    int precent = (int) (current * 100 / total);//主要是获取当前下载的百分比
                                    LogUtils.e("status", "数据库无数据-->" + precent + "%");
                                    if (helper.getView(R.id.section_down).getTag() == sectionEntity) {
                                        helper.setText(R.id.section_down, "下载中" + precent + "%");
                                    }
                                    // Uses the section's size in megabytes; if the video info has
                                    // not loaded yet this uses its previous value, for example 0.
                                    entity.DownloadSize = (int) (precent * sectionEntity.fileSize / 100.0);
                                    entity.DownRate = precent;
                                    entity.DownStatus = 0;
                                    // FileSize is copied on every tick, so the record picks up the
                                    // real size once loadVideo has returned.
                                    entity.FileSize = sectionEntity.fileSize;
                                    // Same position rule as in the restart branch: layout position
                                    // 0 skips the in-memory update and refresh.
                                    if (helper.getLayoutPosition() > 0) {
                                        sectionEntity.DownRate = entity.DownRate;
                                        notifyItemChanged(helper.getAdapterPosition(), LEVEL_TWO);
                                    }
                                    downloadEntityDao.insertOrReplace(entity);
                                    if (mdownCallBack != null) {
                                        mdownCallBack.update(sectionEntity.detailId, 0);
                                    }
                                }

                                @Override
                                public void onDownloadSuccess() {
                                    //下载完成
                                    LogUtils.e("status", "数据库无数据-->下载完成");
                                    if (helper.getView(R.id.section_down).getTag() == sectionEntity) {
                                        helper.setText(R.id.section_down, "下载完成");
                                        ((TextView) helper.getView(R.id.section_down)).setTextColor(mContext.getResources().getColor(R.color.main_gray));
                                        helper.getView(R.id.section_down).setEnabled(false);
                                    }

                                    // DownloadSize is replaced only if the stored row is found;
                                    // otherwise it keeps the value from the last progress tick.
                                    entity.DownStatus = 1;
                                    entity.DownRate = 100;
                                    // This lookup always filters by class-student id, for full
                                    // staff as well, and matches only if the record's ClassStuId
                                    // equals the stored one.
                                    VideoDownloadEntity unique = dao.queryBuilder().where(VideoDownloadEntityDao.Properties.Vvid.eq(sectionEntity.vVID)
                                            , VideoDownloadEntityDao.Properties.ClassStuId.eq(LocalModle.getClassStuID())).unique();

                                    if (unique != null) {
                                        entity.DownloadSize = unique.FileSize;
                                    }
                                    if (helper.getLayoutPosition() > 0) {
                                        sectionEntity.DownRate = entity.DownRate;
                                        notifyItemChanged(helper.getAdapterPosition(), LEVEL_TWO);
                                    }
                                    // Stores the completed record and notifies listeners before
                                    // posting the download info.
                                    downloadEntityDao.insertOrReplace(entity);
                                    if (mdownCallBack != null) {
                                        mdownCallBack.update(sectionEntity.detailId, 1);
                                    }
                                    // The posted record is the completed one, with status 1 and
                                    // rate 100.
                                    DownloadUtiles.postDownloadVideoInfo(entity);
                                }

                                @Override
                                public void onDownloadFail(PolyvDownloaderErrorReason reason) {
                                    // Unlike the restart branch, a failure on a new download also
                                    // shows the error message as a toast.
                                    SectionEntity entity1 = (SectionEntity) item;
                                    String str = entity1.sectionName + PolyvErrorMessageUtils.getDownloaderErrorMessage(reason.getType());
                                    String s = str + "(error code " + reason.getType().getCode() + ")";
                                    ToastUtils.show(s);
                                    LogUtils.e("onDownloadFail", s);
                                    //下载失败
                                    entity.DownStatus = 2;
                                    // Deletes any stored record and any partial file for this
                                    // video, so a retry begins with a new record.
                                    if (sectionEntity.vVID != null) {
                                        // Vvid is matched here, and ClassStuId too when not full staff.
                                        VideoDownloadEntity unique;
                                        // build().unique() gives the same single-row result as
                                        // calling unique on the builder directly.
                                        if (LocalModle.isFullStaff()) {
                                            unique = downloadEntityDao.queryBuilder().where(VideoDownloadEntityDao.Properties.Vvid.eq(sectionEntity.vVID))
                                                    .build().unique();
                                        } else {
                                            unique = downloadEntityDao.queryBuilder().where(VideoDownloadEntityDao.Properties.Vvid.eq(sectionEntity.vVID)
                                                    , VideoDownloadEntityDao.Properties.ClassStuId.eq(LocalModle.getClassStuID())).unique();
                                        }
                                        if (unique != null) {
                                            downloadEntityDao.delete(unique);
                                            downloader.deleteVideo(sectionEntity.vVID, 2);
                                        }
                                    } else {
                                        ToastUtils.show("vid不可以为null");
                                    }
                                }
                            });
                            // Starts the download right after the listener is set, without waiting
                            // for the size lookup above.
                            downloader.start(mContext);
                        }
                    }
                });
                // The LEVEL_TWO case ends here; every listener above is replaced on the next bind
                // of this holder.
                break;
        }
    }

}
