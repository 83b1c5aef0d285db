package com.talrodor.changshaanpei.utils;

import android.text.TextUtils;

import com.talrodor.changshaanpei.dao.PlayStatusEntity;
import com.talrodor.changshaanpei.dao.PlayStatusEntityDao;
import com.talrodor.changshaanpei.dao.VideoDownloadEntity;
import com.talrodor.changshaanpei.dao.VideoDownloadEntityDao;
import com.talrodor.changshaanpei.entity.SectionEntity;

import java.util.List;

/**
 * Brings a section read from the server up to date with what was played on this device and not
 * yet reported: the last locally saved position (seconds) wins over the server's, and the play
 * rate only ever rises, taking the higher of the server's and a downloaded copy's.
 */
public class UpdataPlayStatusUtils {

    public static void updatePlayStatus(SectionEntity section, VideoDownloadEntityDao videoDownloadEntityDao,
                                        PlayStatusEntityDao playStatusEntityDao) {
        if (section == null || TextUtils.isEmpty(section.detailId)) {
            return;
        }
        List<PlayStatusEntity> statuses = playStatusEntityDao.queryBuilder()
                .where(PlayStatusEntityDao.Properties.StuHourDetailId.eq(section.detailId)).build().list();
        if (!statuses.isEmpty()) {
            PlayStatusEntity last = statuses.get(statuses.size() - 1);
            section.videoCurrPoint = last.playPos;
            section.playRate = Math.max(section.playRate, last.playRate);
        }
        List<VideoDownloadEntity> downloads = videoDownloadEntityDao.queryBuilder()
                .where(VideoDownloadEntityDao.Properties.StuHourDetailId.eq(section.detailId)).build().list();
        for (VideoDownloadEntity download : downloads) {
            section.playRate = Math.max(section.playRate, download.playRate);
        }
    }
}
