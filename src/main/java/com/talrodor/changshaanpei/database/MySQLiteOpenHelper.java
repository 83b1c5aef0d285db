/*
 * A greenDAO open helper for this app's database. When the schema version changes, it does not
 * drop data itself. It passes the listed DAO classes to MigrationHelper.migrate along with two
 * callbacks: one creates every DaoMaster table, the other drops them. oldVersion and newVersion
 * are not used, so every upgrade runs the same migration.
 */
package com.talrodor.changshaanpei.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.talrodor.changshaanpei.dao.AnswerLogEntityDao;
import com.talrodor.changshaanpei.dao.ChapterExePosDao;
import com.talrodor.changshaanpei.dao.DaoMaster;
import com.talrodor.changshaanpei.dao.InteractLogEntityDao;
import com.talrodor.changshaanpei.dao.InteractPhotoLogEntityDao;
import com.talrodor.changshaanpei.dao.OnlineLogEntityDao;
import com.talrodor.changshaanpei.dao.OrderSubEntityDao;
import com.talrodor.changshaanpei.dao.PlayStatusEntityDao;
import com.talrodor.changshaanpei.dao.VideoDownloadEntityDao;
import com.talrodor.changshaanpei.dao.VideoPlayLogEntityDao;

import org.greenrobot.greendao.database.Database;

/**
 * 简述：表数据库升级
 */
public class MySQLiteOpenHelper extends DaoMaster.OpenHelper {

    public MySQLiteOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        // Every table that should go through this migration must appear in the class list below; a
        // newly added DAO has to be appended there.
        MigrationHelper.migrate(db, new MigrationHelper.ReCreateAllTableListener() {
            @Override
            public void onCreateAllTables(Database db, boolean ifNotExists) {
                // Passes the caller's ifNotExists flag straight through to
                // DaoMaster.createAllTables.
                DaoMaster.createAllTables(db, ifNotExists);
            }

            @Override
            public void onDropAllTables(Database db, boolean ifExists) {
                DaoMaster.dropAllTables(db, ifExists);
            }
        }, AnswerLogEntityDao.class, InteractLogEntityDao.class, PlayStatusEntityDao.class, VideoDownloadEntityDao.class, VideoPlayLogEntityDao.class, InteractPhotoLogEntityDao.class, ChapterExePosDao.class,
                OnlineLogEntityDao.class, OrderSubEntityDao.class);
    }
}
