/*
 * Binds a two-level course list: chapter rows expand or collapse their sub-items, and section rows
 * show watch progress, an evaluation button and a download button. The download button's label
 * comes from a VideoDownloadEntity row found by the section's vVID and the current ClassStuId,
 * where DownStatus 0 means downloading, 1 finished, 2 paused and 3 not started. A click on that
 * button either pauses or resumes the downloader for an existing row, or builds a new entity and
 * starts a fresh download. The progress listeners then update the visible row, save the entity and
 * report through a static DownCallBack. A section row click first asks for phone-state and storage
 * permissions, then hands the section to the hosting VideoPlayerActivity.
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

public class LessonContentsAdapter2 extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    /**
     * Item type codes passed to addItemType in the constructor, each tied to its own row layout;
     * convert casts LEVEL_ONE items to ChapterEntity and LEVEL_TWO items to SectionEntity, so
     * items must match their type.
     */
    public static final int LEVEL_ONE = 1;
    public static final int LEVEL_TWO = 2;
    /**
     * Static, so one listener is shared by every instance of this adapter and stays set until
     * replaced. Download callbacks call update(detailId, 0) on progress and update(detailId, 1) on
     * success, and skip the call while it is null.
     */
    private static DownCallBack mdownCallBack;
    /**
     * Reassigned on each download click, so it holds the downloader for the most recently clicked
     * section only.
     */
    private PolyvDownloader downloader;
    /**
     * Both DAO fields come from the same getter on the app's DAO session; lookups mostly go
     * through dao and saves and deletes through downloadEntityDao.
     */
    private VideoDownloadEntityDao dao = App.getDaoSession().getVideoDownloadEntityDao();
    private VideoDownloadEntityDao downloadEntityDao = App.getDaoSession().getVideoDownloadEntityDao();
    /**
     * Counts granted permissions across requestEach emissions. It is reset to 0 on each click and
     * when it reaches 2.
     */
    private int count = 0;

    /**
     * The context is kept in the base adapter's mContext. Click handlers later cast it to
     * VideoPlayerActivity or Activity, so it must be the player activity that hosts this list.
     */
    public LessonContentsAdapter2(Context mContext, List<MultiItemEntity> data) {
        super(data);
        this.mContext = mContext;
        addItemType(LEVEL_ONE, R.layout.level_one);
        addItemType(LEVEL_TWO, R.layout.level_two);
    }

    /**
     * Replaces the listener for all adapter instances at once; passing null stops the download
     * updates.
     */
    public static void setDownCallBack(DownCallBack downCallBack) {
        mdownCallBack = downCallBack;
    }

    @Override
    protected void convert(final BaseViewHolder helper, MultiItemEntity item) {
        // Dispatches on the type registered in the constructor; any other type binds nothing.
        switch (item.getItemType()) {
            case LEVEL_ONE:
                final ChapterEntity chapterEntity = (ChapterEntity) item;
                helper.setText(R.id.chapter_title, chapterEntity.chapterName + " " + chapterEntity.chapterContent);
                // Shows hours as already/should, e.g. 学时:3/8 for 3 of 8 hours.
                helper.setText(R.id.chapter_hours, "学时:" + chapterEntity.chapterAlreadyHour + "/" + chapterEntity.chapterShouldHour);
                helper.setProgress(R.id.round_progress, chapterEntity.studyRate);
                // The icon reflects the expanded state at the time of binding.
                helper.setImageResource(R.id.chapter_img, chapterEntity.isExpanded() ? R.drawable.open : R.drawable.close);
                helper.getView(R.id.tv_level_one).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read at click time, not bind time, because rows shift
                        // when chapters above expand or collapse. A negative value means the
                        // holder is no longer bound to an item, and the click is then ignored.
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

                final SectionEntity sectionEntity = (SectionEntity) item;
                helper.setText(R.id.section_title, sectionEntity.sectionName + "  " + sectionEntity.sectionContent);
                // Clamps the watched point so the label never exceeds the full length; e.g. a
                // point of 620 with a length of 600 is written back into the entity as 600 and
                // shown as such.
                if (sectionEntity.videoCurrPoint >= sectionEntity.videoTime) {
                    sectionEntity.videoCurrPoint = sectionEntity.videoTime;
                }
                helper.setText(R.id.section_time, TimeUtils.secondToMin_Sec(sectionEntity.videoCurrPoint) + "/" + TimeUtils.secondToMin_Sec(sectionEntity.videoTime));
                helper.setText(R.id.section_teacher, "主讲人：" + sectionEntity.teacherName);
                helper.setText(R.id.section_status, "已观看" + sectionEntity.playRate + "%");
                // attachmentId is handed straight to Glide as the image source; the default
                // picture shows while loading and on error.
                Glide.with(mContext).load(sectionEntity.attachmentId).placeholder(R.drawable.pic_default).error(R.drawable.pic_default).into((ImageView) helper.getView(R.id.level_two_thumb));
                // Highlights the section whose detailId matches the one held in LocalModle;
                // detailId must not be null here. Both branches set a colour because holders are
                // reused and would otherwise keep an earlier row's highlight.
                if (sectionEntity.detailId.equals(LocalModle.getDetailId())) {
                    helper.getView(R.id.re_right).setBackgroundColor(mContext.getResources().getColor(R.color.tiem_bg));
                } else {
                    helper.getView(R.id.re_right).setBackgroundColor(mContext.getResources().getColor(R.color.white));
                }
                // The download listeners compare the button's tag with their own section, so after
                // the holder is recycled for another section they stop writing into it.
                helper.getView(R.id.section_down).setTag(sectionEntity);
                //数据库中获取数据
                VideoDownloadEntity entity3 = dao.queryBuilder().where(VideoDownloadEntityDao.Properties.Vvid.eq(sectionEntity.vVID), VideoDownloadEntityDao.Properties.ClassStuId.eq(LocalModle.getClassStuID())).unique();
                // Status 1 shows finished and disables the button, 0 shows 下载中 with a percent, 2
                // shows 暂停下载, and 3 or no row shows 开始下载. Any other value leaves the label and
                // colour from the holder's previous binding.
                if (entity3 != null) {
                    if (1 == entity3.DownStatus) {
                        helper.setText(R.id.section_down, "下载完成");
                        ((TextView) helper.getView(R.id.section_down)).setTextColor(mContext.getResources().getColor(R.color.main_gray));
                        helper.getView(R.id.section_down).setEnabled(false);
                    } else if (entity3.DownStatus == 0) {
                        ((TextView) helper.getView(R.id.section_down)).setTextColor(mContext.getResources().getColor(R.color.main_color));
                        helper.getView(R.id.section_down).setEnabled(true);
                        // The percent comes from sectionEntity.DownRate, which the listeners copy
                        // in, not from the saved row.
                        helper.setText(R.id.section_down, "下载中" + sectionEntity.DownRate + "%");
                    } else if (2 == entity3.DownStatus) {
                        ((TextView) helper.getView(R.id.section_down)).setTextColor(mContext.getResources().getColor(R.color.main_color));
                        helper.getView(R.id.section_down).setEnabled(true);
                        helper.setText(R.id.section_down, "暂停下载");
                    } else if (3 == entity3.DownStatus) {
                        ((TextView) helper.getView(R.id.section_down)).setTextColor(mContext.getResources().getColor(R.color.main_color));
                        helper.getView(R.id.section_down).setEnabled(true);
                        helper.setText(R.id.section_down, "开始下载");
                    }
                } else {
                    ((TextView) helper.getView(R.id.section_down)).setTextColor(mContext.getResources().getColor(R.color.main_color));
                    helper.getView(R.id.section_down).setEnabled(true);
                    helper.setText(R.id.section_down, "开始下载");
                }
                helper.getView(R.id.tv_level_two).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Requires mContext to be a VideoPlayerActivity; a new RxPermissions is
                        // built on each click.
                        RxPermissions rxPermissions = new RxPermissions((VideoPlayerActivity) mContext);
                        // Starts the grant count at zero so grants from an earlier click do not
                        // carry over.
                        count = 0;
                        // requestEach emits one Permission per requested name, so two emissions
                        // arrive for this request. Only when both are granted does count reach 2
                        // and the section go to setInteractBeanlist with the value 2; a denial
                        // only logs.
                        rxPermissions.requestEach(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                .subscribe(new Consumer<Permission>() {
                                    @Override
                                    public void accept(Permission permission) throws Exception {
                                        if (permission.granted) {
                                            // 用户已经同意该权限
                                            Log.e(TAG, permission.name + " is granted.");
                                            count++;
                                            // E.g. both granted: count goes 1, then 2, is reset to
                                            // 0 and the activity is called once. One denial leaves
                                            // count at 1 and nothing is called.
                                            if (count == 2) {
                                                count = 0;
                                                ((VideoPlayerActivity) mContext).setInteractBeanlist(sectionEntity, 2);
                                            }
                                        } else if (permission.shouldShowRequestPermissionRationale) {
                                            // 用户拒绝了该权限，没有选中『不再询问』
                                            Log.e(TAG, permission.name + " is denied. More info should be provided.");
                                        } else {
                                            // 用户拒绝了该权限，并且选中『不再询问』
                                            Log.e(TAG, permission.name + " is denied.");
                                        }
                                    }
                                }, new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) throws Exception {
                                        // Only errors in the permission stream reach this toast; a
                                        // plain denial goes through the first consumer.
                                        ToastUtils.show("请开启文件储存和电话权限!!!");
                                    }
                                });
                    }
                });

                // The evaluation button is active only when playRate is exactly 100 and evalStatus
                // is not 1. With evalStatus 1 it reads 已评价 and is disabled; below 100 it is grey
                // and disabled whatever evalStatus holds.
                if (sectionEntity.playRate == 100) {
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
                } else {
                    helper.getView(R.id.section_proctice).setBackgroundResource(R.drawable.bg_less_no_comment);
                    helper.getView(R.id.section_proctice).setEnabled(false);
                    helper.setText(R.id.section_proctice, "评  价");
                    ((TextView) helper.getView(R.id.section_proctice)).setTextColor(mContext.getResources().getColor(R.color.main_gray));
                }

                // The listener is set in every case; since a disabled view delivers no clicks, it
                // fires only in the active state.
                helper.getView(R.id.section_proctice).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Passes the section's detailId, packId and chapterId; request code 200
                        // lets the hosting activity tell this result apart in onActivityResult.
                        Intent it = new Intent(mContext, LessonCommentActivity.class);
                        it.putExtra("detailId", sectionEntity.detailId);
                        it.putExtra("coursePackId", sectionEntity.packId);
                        it.putExtra("chapterId", sectionEntity.chapterId);
                        ((Activity) mContext).startActivityForResult(it, 200);
                    }
                });


                helper.getView(R.id.section_down).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //弹出网络提示
                        if (!NetworkUtil.isWifi(mContext)) {
                            ToastUtils.show("正在非wifi网络下载!");
                        }
                        //先在数据库查询有没有相同的数据
                        final VideoDownloadEntity uniqueLocal = dao.queryBuilder().where(
                                VideoDownloadEntityDao.Properties.Vvid.eq(sectionEntity.vVID),
                                VideoDownloadEntityDao.Properties.ClassStuId.eq(LocalModle.getClassStuID()))
                                .unique();
                        if (uniqueLocal != null) {
                            LogUtils.e("status", "数据库有数据-->" + sectionEntity.vVID);
                            // Bitrate 2 is used throughout: here, in entity.bitrate and in
                            // deleteVideo, so the same downloader and files are addressed each
                            // time.
                            downloader = PolyvDownloaderManager.getPolyvDownloader(uniqueLocal.Vvid, 2);
                            // Status 0 pauses: the row is saved as 2 before stop(), so a later
                            // bind shows 暂停下载 even if no further callback arrives.
                            if (uniqueLocal.DownStatus == 0) {//正在下载
                                //更新UI为暂停下载
                                helper.setText(R.id.section_down, "暂停下载");
                                uniqueLocal.DownStatus = 2;
                                LogUtils.e("status", "数据库有数据-->准备暂停");
                                downloadEntityDao.insertOrReplace(uniqueLocal);
                                //停止下载
                                downloader.stop();
                            } else if (uniqueLocal.DownStatus == 2 || uniqueLocal.DownStatus == 3 || uniqueLocal.DownStatus == 1) {
                                LogUtils.e("status", "数据库有数据-->准备下载");
                                //更新UI为下载
                                helper.setText(R.id.section_down, "下载中");
                                uniqueLocal.DownStatus = 0;
                                //设置下载进度
                                downloader.setPolyvDownloadProressListener(new IPolyvDownloaderProgressListener() {
                                    @Override
                                    public void onDownload(long currentLength, long totalLength) {
                                        // E.g. 30,000,000 of 120,000,000 bytes gives 3,000,000,000
                                        // / 120,000,000 = 25; multiplying the long by 100 before
                                        // dividing keeps whole percents.
                                        int progress = (int) ((currentLength * 100) / totalLength);
                                        LogUtils.e("status", "数据库有数据-->下载中--》" + progress + "%");
                                        if (helper.getView(R.id.section_down).getTag() == sectionEntity) {
                                            helper.setText(R.id.section_down, "下载中" + progress + "%");
                                        }
                                        // Scales the stored FileSize by the percent, e.g. 25
                                        // percent of 120 gives 30; the 100. literal makes this
                                        // floating-point before the cast back to int.
                                        uniqueLocal.DownloadSize = (int) (progress * uniqueLocal.FileSize / 100.);
                                        uniqueLocal.DownRate = progress;
                                        uniqueLocal.DownStatus = 0; //0正在下载,1下载结束,2暂停下载
                                        // Only when the holder's layout position is above 0 is the
                                        // percent copied into the section and the whole list
                                        // rebound; a rebind reads DownRate for the 下载中 label.
                                        if (helper.getLayoutPosition() > 0) {
                                            sectionEntity.DownRate = uniqueLocal.DownRate;
                                            notifyDataSetChanged();
                                        }
                                        // The row is replaced by key on every progress event, so
                                        // the stored percent tracks the latest callback.
                                        downloadEntityDao.insertOrReplace(uniqueLocal);
                                        if (mdownCallBack != null) {
                                            mdownCallBack.update(sectionEntity.detailId, 0);
                                        }

                                    }

                                    @Override
                                    public void onDownloadSuccess() {
                                        LogUtils.e("status", "数据库有数据-->下载完成--》");
                                        //更新UI为下载完成
                                        if (helper.getView(R.id.section_down).getTag() == sectionEntity) {
                                            helper.setText(R.id.section_down, "下载完成");
                                            ((TextView) helper.getView(R.id.section_down)).setTextColor(mContext.getResources().getColor(R.color.main_gray));
                                            helper.getView(R.id.section_down).setEnabled(false);
                                        }
                                        // A finished row records 100 percent and DownloadSize
                                        // equal to FileSize; it is saved before the callback and
                                        // the upload below run.
                                        uniqueLocal.DownStatus = 1; //0正在下载,1下载结束,2暂停下载
                                        uniqueLocal.DownRate = 100;
                                        uniqueLocal.DownloadSize = uniqueLocal.FileSize;
                                        if (helper.getLayoutPosition() > 0) {
                                            sectionEntity.DownRate = uniqueLocal.DownRate;
                                            notifyDataSetChanged();
                                        }
                                        downloadEntityDao.insertOrReplace(uniqueLocal);
                                        if (mdownCallBack != null) {
                                            mdownCallBack.update(sectionEntity.detailId, 1);
                                        }
                                        DownloadUtiles.postDownloadVideoInfo(uniqueLocal);
                                    }

                                    @Override
                                    public void onDownloadFail(PolyvDownloaderErrorReason reason) {
                                        // item is the object captured from convert, the same one
                                        // as sectionEntity.
                                        String errorTip = ((SectionEntity) item).sectionName + PolyvErrorMessageUtils.getDownloaderErrorMessage(reason.getType());
                                        //下载失败回调
                                        LogUtils.e("onDownloadFail", errorTip + "(error code " + reason.getType().getCode() + ")");
                                        // Status 2 is set only on the in-memory object; when a
                                        // matching row exists it is deleted along with the
                                        // downloaded files for this vid, so the next bind shows
                                        // 开始下载 and the next click starts over.
                                        uniqueLocal.DownStatus = 2; //0正在下载,1下载结束,2暂停下载
                                        if (uniqueLocal.Vvid != null) {//vid不可为null
                                            // Matches on Vvid and ClassStuId, like the lookups
                                            // above.
                                            VideoDownloadEntity dbEntity = downloadEntityDao.queryBuilder().where(VideoDownloadEntityDao.Properties.Vvid.eq(uniqueLocal.Vvid), VideoDownloadEntityDao.Properties.ClassStuId.eq(uniqueLocal.ClassStuId)).build().unique();
                                            if (dbEntity != null) {
                                                downloadEntityDao.delete(dbEntity);
                                                //清空已经下载的视频:根据vid删除已下载的视频
                                                downloader.deleteVideo(uniqueLocal.Vvid, 2);
                                            }
                                        } else {
                                            // Without a vid, neither row nor files are touched and
                                            // only a toast is shown.
                                            ToastUtils.show("vid不可以为null");
                                        }
                                    }
                                });
                                downloader.start(mContext);
                            }
                        } else {
                            // No stored row: a new downloader is fetched and a new entity built.
                            // The row is first written by the first progress callback, not here.
                            downloader = PolyvDownloaderManager.getPolyvDownloader(sectionEntity.vVID, 2);
                            // Fetches video metadata to fill sectionEntity.fileSize; when the
                            // listener receives null, fileSize keeps its earlier value.
                            Video.loadVideo(sectionEntity.vVID, new PolyvVideoVOLoadedListener() {
                                @Override
                                public void onloaded(Video video) {
                                    if (video == null) {
                                        return;
                                    }
                                    // Divides the size for bitrate 2 by 1024 twice, e.g.
                                    // 52,428,800 becomes 50. Progress callbacks copy whatever
                                    // fileSize holds when they run.
                                    sectionEntity.fileSize = video.getFileSizeMatchVideoType(2) / 1024 / 1024;
                                }
                            });
                            LogUtils.e("status", "数据库无数据-->" + sectionEntity.vVID);
                            //更新UI
                            helper.setText(R.id.section_down, "下载中");
                            // Copies the fields the stored row needs from the section; classId
                            // comes from LocalModle's local entity, which therefore has to be set.
                            final VideoDownloadEntity entity = new VideoDownloadEntity();
                            entity.StuHourDetailId = sectionEntity.detailId;
                            entity.CoursewareId = sectionEntity.coursewareId;
                            entity.Vvid = sectionEntity.vVID;
                            entity.bitrate = 2;
                            // Bind and success lookups match on LocalModle.getClassStuID(), so
                            // they find this row only when that value equals the section's
                            // ClassStuId.
                            entity.ClassStuId = sectionEntity.ClassStuId;
                            entity.logType = sectionEntity.logType;
                            entity.VideoName = sectionEntity.sectionName + " " + sectionEntity.sectionContent;
                            entity.VideoTeacher = sectionEntity.teacherName;
                            entity.playCount = sectionEntity.playCount;
                            // Interactions are stored as a serialised string, or as an empty
                            // string when the list is null or empty.
                            if (sectionEntity.interacts != null && sectionEntity.interacts.size() > 0) {
                                entity.interacts = GsonUtil.parseTypeToString(sectionEntity.interacts);
                            } else {
                                entity.interacts = "";
                            }
                            entity.attachmentId = sectionEntity.attachmentId;
                            entity.classId = LocalModle.getLocalEntity().classId;
                            entity.videoLength = sectionEntity.videoTime;
                            downloader.setPolyvDownloadProressListener(new IPolyvDownloaderProgressListener() {
                                @Override
                                public void onDownload(long currentLength, long totalLength) {
                                    int progress = (int) (currentLength * 100 / totalLength);
                                    LogUtils.e("status", "数据库无数据-->" + progress + "%");
                                    if (helper.getView(R.id.section_down).getTag() == sectionEntity) {
                                        helper.setText(R.id.section_down, "下载中" + progress + "%");
                                    }
                                    // Uses the section's fileSize, e.g. 40 percent of 50 gives 20;
                                    // FileSize is refreshed from the same value on each event.
                                    entity.DownloadSize = (int) (progress * sectionEntity.fileSize / 100.);
                                    entity.DownRate = progress;
                                    entity.DownStatus = 0; //0正在下载,1下载结束,2暂停下载
                                    entity.FileSize = sectionEntity.fileSize;
                                    if (helper.getLayoutPosition() > 0) {
                                        sectionEntity.DownRate = entity.DownRate;
                                        notifyDataSetChanged();
                                    }
                                    downloadEntityDao.insertOrReplace(entity);
                                    if (mdownCallBack != null) {
                                        mdownCallBack.update(sectionEntity.detailId, 0);
                                    }
                                }

                                @Override
                                public void onDownloadSuccess() {
                                    LogUtils.e("status", "数据库无数据-->下载完成");
                                    //更新UI为下载完成
                                    if (helper.getView(R.id.section_down).getTag() == sectionEntity) {
                                        ((TextView) helper.getView(R.id.section_down)).setTextColor(mContext.getResources().getColor(R.color.main_gray));
                                        helper.getView(R.id.section_down).setEnabled(false);
                                        helper.setText(R.id.section_down, "下载完成");
                                    }
                                    entity.DownStatus = 1; //0正在下载,1下载结束,2暂停下载
                                    entity.DownRate = 100;
                                    // Reads back the saved row to take its FileSize as the final
                                    // DownloadSize; if none is found, DownloadSize keeps its last
                                    // progress value.
                                    VideoDownloadEntity entity2 = dao.queryBuilder().where(VideoDownloadEntityDao.Properties.Vvid.eq(sectionEntity.vVID), VideoDownloadEntityDao.Properties.ClassStuId.eq(LocalModle.getClassStuID())).unique();
                                    if (entity2 != null) {
                                        entity.DownloadSize = entity2.FileSize;
                                    }
                                    if (helper.getLayoutPosition() > 0) {
                                        sectionEntity.DownRate = entity.DownRate;
                                        notifyDataSetChanged();
                                    }
                                    downloadEntityDao.insertOrReplace(entity);
                                    if (mdownCallBack != null) {
                                        mdownCallBack.update(sectionEntity.detailId, 1);
                                    }
                                    // The upload runs after the finished row has been saved.
                                    DownloadUtiles.postDownloadVideoInfo(entity);
                                }

                                @Override
                                public void onDownloadFail(PolyvDownloaderErrorReason reason) {
                                    String errorTip = ((SectionEntity) item).sectionName + PolyvErrorMessageUtils.getDownloaderErrorMessage(reason.getType());
                                    //下载失败回调
                                    LogUtils.e("onDownloadFail", errorTip + "(error code " + reason.getType().getCode() + ")");
                                    entity.DownStatus = 2; //0正在下载,1下载结束,2暂停下载
                                    // Guards on the section's vVID, the same value copied into
                                    // entity.Vvid.
                                    if (sectionEntity.vVID != null) {//vid不可为null
                                        // Matches on Vvid and ClassStuId. The row and files are
                                        // removed so that the next click starts a new download.
                                        VideoDownloadEntity dbEntity = downloadEntityDao.queryBuilder().where(VideoDownloadEntityDao.Properties.Vvid.eq(sectionEntity.vVID), VideoDownloadEntityDao.Properties.ClassStuId.eq(entity.ClassStuId)).build().unique();
                                        if (dbEntity != null) {
                                            downloadEntityDao.delete(dbEntity);
                                            //清空已经下载的视频:根据vid删除已下载的视频
                                            downloader.deleteVideo(sectionEntity.vVID, 2);
                                        }
                                    } else {
                                        ToastUtils.show("vid不可以为null");
                                    }
                                }
                            });
                            downloader.start(mContext);
                        }
                    }
                });


                break;
        }
    }
}
