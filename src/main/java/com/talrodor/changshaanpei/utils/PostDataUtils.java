package com.talrodor.changshaanpei.utils;

import com.talrodor.changshaanpei.App;
import com.talrodor.changshaanpei.LocalModle;
import com.talrodor.changshaanpei.dao.AnswerLogEntity;
import com.talrodor.changshaanpei.dao.AnswerLogEntityDao;
import com.talrodor.changshaanpei.dao.InteractPhotoLogEntity;
import com.talrodor.changshaanpei.dao.InteractPhotoLogEntityDao;
import com.talrodor.changshaanpei.dao.VideoPlayLogEntity;
import com.talrodor.changshaanpei.dao.VideoPlayLogEntityDao;
import com.talrodor.changshaanpei.entity.BaseEntity;
import com.talrodor.changshaanpei.entity.LogEntity;
import com.talrodor.changshaanpei.network.BaseObserver;
import com.talrodor.changshaanpei.network.RetrofitFactory;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Uploads what was recorded on this device while it could not be sent at once: answer logs,
 * video play logs and interaction photos taken offline. Each upload is silent (a failure is only
 * logged), runs at most once at a time, and removes (or marks) the local rows only after the
 * server accepted them, so a failed upload is retried on the next call.
 */
public class PostDataUtils {
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static boolean sAnswerBusy;
    private static boolean sVideoBusy;
    private static boolean sInteractBusy;

    /**
     * Sends the answer logs not yet uploaded (question/answerLog.do); a reply count above zero
     * deletes the rows sent.
     */
    public static void postAnswerLogEntity() {
        if (sAnswerBusy) {
            return;
        }
        final AnswerLogEntityDao dao = App.getDaoSession().getAnswerLogEntityDao();
        final List<AnswerLogEntity> list = dao.queryBuilder()
                .where(AnswerLogEntityDao.Properties.IsUpodata.eq(false)).list();
        if (list.isEmpty()) {
            return;
        }
        List<LogEntity> logs = new ArrayList<>();
        for (AnswerLogEntity answer : list) {
            LogEntity log = new LogEntity();
            log.classStuId = answer.classStuId;
            log.businessQuesId = answer.businessQuesId;
            log.quesId = answer.quesId;
            log.quesType = answer.quesType;
            log.quesOption = answer.quesOption;
            log.quesAnswerC = answer.quesAnswerC;
            log.quesAnswerS = answer.quesAnswerS;
            log.quesStatus = answer.quesStatus;
            log.source = answer.source;
            log.answerTime = answer.answerTime;
            log.memberId = answer.memberId;
            logs.add(log);
        }
        sAnswerBusy = true;
        send(RetrofitFactory.getInstance().postAnswerLog(RequestBody.create(JSON, GsonUtil.parseTypeToString(logs))),
                new Upload<Integer>() {
                    @Override
                    protected void onHandleSuccess(Integer count) {
                        if (count != null && count > 0) {
                            dao.deleteInTx(list);
                        }
                    }

                    @Override
                    void done() {
                        sAnswerBusy = false;
                    }
                });
    }

    /**
     * Sends the complete video play logs (course/videoLog.do), leaving out rows whose play type is
     * 7 or 8 or whose end lies before their start; once accepted, every row read is deleted.
     */
    public static void postVideoPlayLogLog() {
        if (sVideoBusy) {
            return;
        }
        final VideoPlayLogEntityDao dao = App.getDaoSession().getVideoPlayLogEntityDao();
        final List<VideoPlayLogEntity> read = dao.queryBuilder().where(
                VideoPlayLogEntityDao.Properties.StuHourDetailId.isNotNull(),
                VideoPlayLogEntityDao.Properties.ClassStuId.isNotNull(),
                VideoPlayLogEntityDao.Properties.PlayStartPoint.isNotNull(),
                VideoPlayLogEntityDao.Properties.PlayEndPoint.isNotNull()).build().list();
        if (read.isEmpty()) {
            return;
        }
        List<VideoPlayLogEntity> send = new ArrayList<>();
        for (VideoPlayLogEntity log : read) {
            if (log.getPlayType() != 7 && log.getPlayType() != 8 && log.getPlayEndPoint() >= log.getPlayStartPoint()) {
                send.add(log);
            }
        }
        sVideoBusy = true;
        LogUtils.e("PostDataUtils", "观看日志：  " + GsonUtil.parseTypeToString(send));
        send(RetrofitFactory.getInstance().postCommonVideoLog(RequestBody.create(JSON, GsonUtil.parseTypeToString(send))),
                new Upload<Integer>() {
                    @Override
                    protected void onHandleSuccess(Integer count) {
                        dao.deleteInTx(read);
                    }

                    @Override
                    void done() {
                        sVideoBusy = false;
                    }
                });
    }

    /**
     * Sends the interaction photos taken offline (online "0", not yet sent) to file/uploadImg.do
     * as photoType "2", one request each. An accepted photo's row is marked sent (updateStatus 1)
     * and kept, since the players look it up to know the point was photographed; its file is
     * deleted.
     */
    public static void postUpLoadByInteract() {
        if (sInteractBusy) {
            return;
        }
        final InteractPhotoLogEntityDao dao = App.getDaoSession().getInteractPhotoLogEntityDao();
        List<InteractPhotoLogEntity> list = dao.queryBuilder().where(
                InteractPhotoLogEntityDao.Properties.Online.eq("0"),
                InteractPhotoLogEntityDao.Properties.UpdateStatus.eq(0)).list();
        final List<InteractPhotoLogEntity> pending = new ArrayList<>();
        for (InteractPhotoLogEntity row : list) {
            if (row.InteractPhotoPath != null && new File(row.InteractPhotoPath).exists()) {
                pending.add(row);
            }
        }
        if (pending.isEmpty()) {
            return;
        }
        sInteractBusy = true;
        final int[] left = {pending.size()};
        for (final InteractPhotoLogEntity row : pending) {
            final File file = new File(row.InteractPhotoPath);
            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("classStuId", nonNull(row.ClassStuId))
                    .addFormDataPart("photoType", "2")
                    .addFormDataPart("imgName", file.getName())
                    .addFormDataPart("stuHourDetailId", nonNull(row.StuHourDetailId))
                    .addFormDataPart("photoTime", nonNull(row.PhotoTime))
                    .addFormDataPart("serialno", nonNull(row.Serialno))
                    .addFormDataPart("photoPoint", nonNull(row.PhotoPoint))
                    .addFormDataPart("online", "0")
                    .addFormDataPart("memberId", nonNull(LocalModle.getMemberId()))
                    .addFormDataPart("interactPhoto", file.getName(),
                            RequestBody.create(MediaType.parse("multipart/form-data"), file));
            send(RetrofitFactory.getInstance().uploadPic(builder.build().parts()), new Upload<String>() {
                @Override
                protected void onHandleSuccess(String s) {
                    row.updateStatus = 1;
                    dao.update(row);
                    file.delete();
                }

                @Override
                void done() {
                    if (--left[0] == 0) {
                        sInteractBusy = false;
                    }
                }
            });
        }
    }

    private static <T> void send(Observable<BaseEntity<T>> call, Upload<T> upload) {
        call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(upload);
    }

    /** A silent upload: a failure is only logged, and done() runs once the call has ended either way. */
    private abstract static class Upload<T> extends BaseObserver<T> {
        abstract void done();

        @Override
        protected void onHandleError(String msg) {
            LogUtils.e("PostDataUtils", "upload failed: " + msg);
        }

        @Override
        public void onCompleteOronError() {
            super.onCompleteOronError();
            done();
        }
    }

    private static String nonNull(String s) {
        return s == null ? "" : s;
    }
}
