/*
 * Maps VideoDownloadEntity objects to rows of the VIDEO_DOWNLOAD_ENTITY table through greenDAO's
 * AbstractDao. createTable and dropTable manage the schema. For each write, bindValues copies 21
 * fields into statement slots 1 to 21. readKey and both readEntity methods rebuild values from
 * cursor columns offset + 0 through offset + 20. Positions must agree everywhere: a property with
 * ordinal n is column n in createTable, bind slot n + 1 and cursor column offset + n. After an
 * insert, updateKeyAfterInsert writes the row id back into the entity, and getKey and hasKey
 * report it to the base class.
 */
package com.talrodor.changshaanpei.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Keyed by the nullable Long _id column, which is null until an insert assigns it.
 */
public class VideoDownloadEntityDao extends AbstractDao<VideoDownloadEntity, Long> {

    public static final String TABLENAME = "VIDEO_DOWNLOAD_ENTITY";

    /**
     * Properties of entity VideoDownloadEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property holds the ordinal, the Java type, the entity field name, whether it is the
         * primary key, and the SQL column name. QueryBuilder conditions use the last of these, so
         * they follow any difference between the field name and the column name.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ClassStuId = new Property(1, String.class, "ClassStuId", false, "ClassStuId");
        public final static Property StuHourDetailId = new Property(2, String.class, "StuHourDetailId", false, "StuHourDetailId");
        public final static Property CoursewareId = new Property(3, String.class, "CoursewareId", false, "CoursewareId");
        public final static Property Vvid = new Property(4, String.class, "Vvid", false, "Vvid");
        /**
         * The field name playPoint differs from the column name "PlayPoint". Conditions built from
         * this Property use the capitalised column name.
         */
        public final static Property PlayPoint = new Property(5, int.class, "playPoint", false, "PlayPoint");
        public final static Property VideoLength = new Property(6, int.class, "videoLength", false, "VideoLength");
        public final static Property FileSize = new Property(7, double.class, "FileSize", false, "FileSize");
        public final static Property DownloadSize = new Property(8, double.class, "DownloadSize", false, "DownloadSize");
        public final static Property DownRate = new Property(9, int.class, "DownRate", false, "DownRate");
        public final static Property DownStatus = new Property(10, int.class, "DownStatus", false, "DownStatus");
        /**
         * The field is bitrate but the column is "Bitrate".
         */
        public final static Property Bitrate = new Property(11, int.class, "bitrate", false, "Bitrate");
        public final static Property PlayCount = new Property(12, int.class, "playCount", false, "playCount");
        public final static Property PlayRate = new Property(13, int.class, "playRate", false, "playRate");
        public final static Property VideoPlayDuration = new Property(14, int.class, "videoPlayDuration", false, "videoPlayDuration");
        public final static Property VideoName = new Property(15, String.class, "VideoName", false, "VideoName");
        public final static Property VideoTeacher = new Property(16, String.class, "VideoTeacher", false, "VideoTeacher");
        public final static Property Interacts = new Property(17, String.class, "interacts", false, "interacts");
        public final static Property AttachmentId = new Property(18, String.class, "attachmentId", false, "attachmentId");
        public final static Property ClassId = new Property(19, String.class, "classId", false, "classId");
        /**
         * Ordinal 20, bound at slot 21. Any new property must continue from here in createTable,
         * bindValues and both readEntity methods.
         */
        public final static Property LogType = new Property(20, String.class, "logType", false, "logType");
    }


    public VideoDownloadEntityDao(DaoConfig config) {
        super(config);
    }
    
    public VideoDownloadEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Each Java int or double becomes an INTEGER or REAL NOT NULL column, since a primitive
        // can't be null. Strings become nullable TEXT. Vvid alone has a UNIQUE constraint, so an
        // insert that repeats a non-null Vvid fails. _id is INTEGER PRIMARY KEY, so SQLite fills
        // it when NULL is bound. The IF NOT EXISTS prefix lets this run against a database that
        // already has the table.
        db.execSQL("CREATE TABLE " + constraint + "\"VIDEO_DOWNLOAD_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"ClassStuId\" TEXT," + // 1: ClassStuId
                "\"StuHourDetailId\" TEXT," + // 2: StuHourDetailId
                "\"CoursewareId\" TEXT," + // 3: CoursewareId
                "\"Vvid\" TEXT UNIQUE ," + // 4: Vvid
                "\"PlayPoint\" INTEGER NOT NULL ," + // 5: playPoint
                "\"VideoLength\" INTEGER NOT NULL ," + // 6: videoLength
                "\"FileSize\" REAL NOT NULL ," + // 7: FileSize
                "\"DownloadSize\" REAL NOT NULL ," + // 8: DownloadSize
                "\"DownRate\" INTEGER NOT NULL ," + // 9: DownRate
                "\"DownStatus\" INTEGER NOT NULL ," + // 10: DownStatus
                "\"Bitrate\" INTEGER NOT NULL ," + // 11: bitrate
                "\"playCount\" INTEGER NOT NULL ," + // 12: playCount
                "\"playRate\" INTEGER NOT NULL ," + // 13: playRate
                "\"videoPlayDuration\" INTEGER NOT NULL ," + // 14: videoPlayDuration
                "\"VideoName\" TEXT," + // 15: VideoName
                "\"VideoTeacher\" TEXT," + // 16: VideoTeacher
                "\"interacts\" TEXT," + // 17: interacts
                "\"attachmentId\" TEXT," + // 18: attachmentId
                "\"classId\" TEXT," + // 19: classId
                "\"logType\" TEXT);"); // 20: logType
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without IF EXISTS, dropping a missing table makes SQLite report an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"VIDEO_DOWNLOAD_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, VideoDownloadEntity entity) {
        // Clears every slot to NULL first, so a value bound earlier on a reused statement can't
        // stay behind for a field that is null now.
        stmt.clearBindings();
 
        // A null id stays unbound, so NULL is inserted and SQLite assigns the row id, which
        // updateKeyAfterInsert then copies back.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String ClassStuId = entity.getClassStuId();
        if (ClassStuId != null) {
            stmt.bindString(2, ClassStuId);
        }
 
        String StuHourDetailId = entity.getStuHourDetailId();
        if (StuHourDetailId != null) {
            stmt.bindString(3, StuHourDetailId);
        }
 
        String CoursewareId = entity.getCoursewareId();
        if (CoursewareId != null) {
            stmt.bindString(4, CoursewareId);
        }
 
        // Vvid goes to slot 5, which is ordinal 4 plus one. When Vvid is null the UNIQUE column
        // receives NULL, which never conflicts.
        String Vvid = entity.getVvid();
        if (Vvid != null) {
            stmt.bindString(5, Vvid);
        }
        // Primitive fields are always bound because their columns are NOT NULL. An int widens to a
        // long and a double is bound as REAL.
        stmt.bindLong(6, entity.getPlayPoint());
        stmt.bindLong(7, entity.getVideoLength());
        stmt.bindDouble(8, entity.getFileSize());
        stmt.bindDouble(9, entity.getDownloadSize());
        stmt.bindLong(10, entity.getDownRate());
        stmt.bindLong(11, entity.getDownStatus());
        stmt.bindLong(12, entity.getBitrate());
        stmt.bindLong(13, entity.getPlayCount());
        stmt.bindLong(14, entity.getPlayRate());
        stmt.bindLong(15, entity.getVideoPlayDuration());
 
        String VideoName = entity.getVideoName();
        if (VideoName != null) {
            stmt.bindString(16, VideoName);
        }
 
        String VideoTeacher = entity.getVideoTeacher();
        if (VideoTeacher != null) {
            stmt.bindString(17, VideoTeacher);
        }
 
        String interacts = entity.getInteracts();
        if (interacts != null) {
            stmt.bindString(18, interacts);
        }
 
        String attachmentId = entity.getAttachmentId();
        if (attachmentId != null) {
            stmt.bindString(19, attachmentId);
        }
 
        String classId = entity.getClassId();
        if (classId != null) {
            stmt.bindString(20, classId);
        }
 
        // Slot 21 is the last one and matches ordinal 20, logType.
        String LogType = entity.getLogType();
        if (LogType != null) {
            stmt.bindString(21, LogType);
        }
    }

    /**
     * Same slot layout as the DatabaseStatement overload, for Android's SQLiteStatement. Both
     * overloads must change together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, VideoDownloadEntity entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String ClassStuId = entity.getClassStuId();
        if (ClassStuId != null) {
            stmt.bindString(2, ClassStuId);
        }
 
        String StuHourDetailId = entity.getStuHourDetailId();
        if (StuHourDetailId != null) {
            stmt.bindString(3, StuHourDetailId);
        }
 
        String CoursewareId = entity.getCoursewareId();
        if (CoursewareId != null) {
            stmt.bindString(4, CoursewareId);
        }
 
        String Vvid = entity.getVvid();
        if (Vvid != null) {
            stmt.bindString(5, Vvid);
        }
        stmt.bindLong(6, entity.getPlayPoint());
        stmt.bindLong(7, entity.getVideoLength());
        stmt.bindDouble(8, entity.getFileSize());
        stmt.bindDouble(9, entity.getDownloadSize());
        stmt.bindLong(10, entity.getDownRate());
        stmt.bindLong(11, entity.getDownStatus());
        stmt.bindLong(12, entity.getBitrate());
        stmt.bindLong(13, entity.getPlayCount());
        stmt.bindLong(14, entity.getPlayRate());
        stmt.bindLong(15, entity.getVideoPlayDuration());
 
        String VideoName = entity.getVideoName();
        if (VideoName != null) {
            stmt.bindString(16, VideoName);
        }
 
        String VideoTeacher = entity.getVideoTeacher();
        if (VideoTeacher != null) {
            stmt.bindString(17, VideoTeacher);
        }
 
        String interacts = entity.getInteracts();
        if (interacts != null) {
            stmt.bindString(18, interacts);
        }
 
        String attachmentId = entity.getAttachmentId();
        if (attachmentId != null) {
            stmt.bindString(19, attachmentId);
        }
 
        String classId = entity.getClassId();
        if (classId != null) {
            stmt.bindString(20, classId);
        }
 
        String LogType = entity.getLogType();
        if (LogType != null) {
            stmt.bindString(21, LogType);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Column 0 of this entity's block holds _id, and the block starts at offset. A NULL gives
        // a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public VideoDownloadEntity readEntity(Cursor cursor, int offset) {
        // Arguments are passed positionally in column order 0 to 20, matching the entity
        // constructor's parameter order. String columns are checked with isNull, while the NOT
        // NULL numeric columns are read directly with getInt or getDouble.
        VideoDownloadEntity entity = new VideoDownloadEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // ClassStuId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // StuHourDetailId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // CoursewareId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // Vvid
            cursor.getInt(offset + 5), // playPoint
            cursor.getInt(offset + 6), // videoLength
            cursor.getDouble(offset + 7), // FileSize
            cursor.getDouble(offset + 8), // DownloadSize
            cursor.getInt(offset + 9), // DownRate
            cursor.getInt(offset + 10), // DownStatus
            cursor.getInt(offset + 11), // bitrate
            cursor.getInt(offset + 12), // playCount
            cursor.getInt(offset + 13), // playRate
            cursor.getInt(offset + 14), // videoPlayDuration
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // VideoName
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // VideoTeacher
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // interacts
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // attachmentId
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // classId
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20) // logType
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, VideoDownloadEntity entity, int offset) {
        // Fills an existing instance field by field with the same offsets as the constructor path.
        // ischecked and isShowCheckbox are left as they were.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setClassStuId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setStuHourDetailId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCoursewareId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setVvid(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPlayPoint(cursor.getInt(offset + 5));
        entity.setVideoLength(cursor.getInt(offset + 6));
        entity.setFileSize(cursor.getDouble(offset + 7));
        entity.setDownloadSize(cursor.getDouble(offset + 8));
        entity.setDownRate(cursor.getInt(offset + 9));
        entity.setDownStatus(cursor.getInt(offset + 10));
        entity.setBitrate(cursor.getInt(offset + 11));
        entity.setPlayCount(cursor.getInt(offset + 12));
        entity.setPlayRate(cursor.getInt(offset + 13));
        entity.setVideoPlayDuration(cursor.getInt(offset + 14));
        entity.setVideoName(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setVideoTeacher(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setInteracts(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setAttachmentId(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setClassId(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setLogType(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(VideoDownloadEntity entity, long rowId) {
        // _id aliases SQLite's row id, so if the insert returns row 12, the entity's id becomes 12
        // and later updates and deletes find that row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(VideoDownloadEntity entity) {
        // Returns null for a null entity as well as for one that has not been inserted.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(VideoDownloadEntity entity) {
        // Unlike getKey, this needs a non-null entity.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells AbstractDao the entity can be changed after construction, which
        // setId in updateKeyAfterInsert and the three-argument readEntity rely on.
        return true;
    }
    
}
