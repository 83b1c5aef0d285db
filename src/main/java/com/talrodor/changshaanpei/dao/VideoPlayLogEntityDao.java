/*
 * Maps VideoPlayLogEntity to the VIDEO_PLAY_LOG_ENTITY SQLite table for greenDAO's AbstractDao,
 * keyed by the Long id. Four places share one fixed order of eleven columns: createTable declares
 * them, the two bindValues methods write them at parameter positions 1 to 11, the two readEntity
 * methods read them at cursor offset+0 to offset+10, and Properties numbers them 0 to 10. Adding
 * or moving a column means changing all four in step. After an insert, updateKeyAfterInsert stores
 * the new row id in the entity, so later updates and deletes can find the row by key.
 */
package com.talrodor.changshaanpei.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class VideoPlayLogEntityDao extends AbstractDao<VideoPlayLogEntity, Long> {

    public static final String TABLENAME = "VIDEO_PLAY_LOG_ENTITY";

    public VideoPlayLogEntityDao(DaoConfig config) {
        super(config);
    }

    public VideoPlayLogEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Builds the schema. With ifNotExists true, calling this on an existing table does nothing
     * instead of failing. Text columns allow NULL. Integer columns are NOT NULL because their
     * entity fields are primitive ints and always have a value.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // In SQLite, "_id INTEGER PRIMARY KEY" is an alias for the row id, so inserting a NULL id
        // makes SQLite assign the next row id.
        db.execSQL("CREATE TABLE " + constraint + "\"VIDEO_PLAY_LOG_ENTITY\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"playType\" INTEGER NOT NULL ," + // 1: playType
                "\"classStuId\" TEXT," + // 2: classStuId
                "\"stuHourDetailId\" TEXT," + // 3: stuHourDetailId
                "\"memberId\" TEXT," + // 4: memberId
                "\"playStartTime\" TEXT," + // 5: playStartTime
                "\"playEndTime\" TEXT," + // 6: playEndTime
                "\"playStartPoint\" INTEGER NOT NULL ," + // 7: playStartPoint
                "\"logType\" TEXT," + // 8: logType
                "\"playEndPoint\" INTEGER NOT NULL ," + // 9: playEndPoint
                "\"lastPlayPotion\" INTEGER NOT NULL );"); // 10: lastPlayPotion

    }

    /**
     * With ifExists false, dropping a missing table makes execSQL throw.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"VIDEO_PLAY_LOG_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, VideoPlayLogEntity entity) {
        // The statement is reused across entities, and null fields below are skipped rather than
        // bound. Without clearing, a null field would keep the previous entity's value instead of
        // becoming NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        // An unbound id goes in as NULL, so the database assigns the key on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Primitive int fields are always bound, so the NOT NULL integer columns always get a
        // value, 0 by default.
        stmt.bindLong(2, entity.getPlayType());

        String classStuId = entity.getClassStuId();
        if (classStuId != null) {
            stmt.bindString(3, classStuId);
        }

        String stuHourDetailId = entity.getStuHourDetailId();
        if (stuHourDetailId != null) {
            stmt.bindString(4, stuHourDetailId);
        }

        String memberId = entity.getMemberId();
        if (memberId != null) {
            stmt.bindString(5, memberId);
        }

        String playStartTime = entity.getPlayStartTime();
        if (playStartTime != null) {
            stmt.bindString(6, playStartTime);
        }

        String playEndTime = entity.getPlayEndTime();
        if (playEndTime != null) {
            stmt.bindString(7, playEndTime);
        }
        stmt.bindLong(8, entity.getPlayStartPoint());

        String logType = entity.getLogType();
        if (logType != null) {
            stmt.bindString(9, logType);
        }

        stmt.bindLong(10, entity.getPlayEndPoint());
        stmt.bindLong(11, entity.getLastPlayPotion());
    }

    /**
     * Same binding for Android's own SQLiteStatement type. It must stay identical to the
     * DatabaseStatement version, since greenDAO may use either one.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, VideoPlayLogEntity entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getPlayType());

        String classStuId = entity.getClassStuId();
        if (classStuId != null) {
            stmt.bindString(3, classStuId);
        }

        String stuHourDetailId = entity.getStuHourDetailId();
        if (stuHourDetailId != null) {
            stmt.bindString(4, stuHourDetailId);
        }

        String memberId = entity.getMemberId();
        if (memberId != null) {
            stmt.bindString(5, memberId);
        }

        String playStartTime = entity.getPlayStartTime();
        if (playStartTime != null) {
            stmt.bindString(6, playStartTime);
        }

        String playEndTime = entity.getPlayEndTime();
        if (playEndTime != null) {
            stmt.bindString(7, playEndTime);
        }
        stmt.bindLong(8, entity.getPlayStartPoint());

        String logType = entity.getLogType();
        if (logType != null) {
            stmt.bindString(9, logType);
        }
        stmt.bindLong(10, entity.getPlayEndPoint());
        stmt.bindLong(11, entity.getLastPlayPotion());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column. A NULL _id comes back as null rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public VideoPlayLogEntity readEntity(Cursor cursor, int offset) {
        // Columns are read at offset plus a fixed index, so one entity can sit inside a wider row.
        // For example, with offset 3 the id comes from column 3 and lastPlayPotion from column 13.
        // getInt would return 0 on a NULL, but the NOT NULL integer columns rule that case out.
        VideoPlayLogEntity entity = new VideoPlayLogEntity( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.getInt(offset + 1), // playType
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // classStuId
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // stuHourDetailId
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // memberId
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // playStartTime
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // playEndTime
                cursor.getInt(offset + 7), // playStartPoint
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // logType
                cursor.getInt(offset + 9), // playEndPoint
                cursor.getInt(offset + 10) // lastPlayPotion
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, VideoPlayLogEntity entity, int offset) {
        // Overwrites every field of an existing entity in place, using the same column indexes as
        // the constructor-based readEntity.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPlayType(cursor.getInt(offset + 1));
        entity.setClassStuId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setStuHourDetailId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setMemberId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPlayStartTime(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setPlayEndTime(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setPlayStartPoint(cursor.getInt(offset + 7));
        entity.setLogType(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setPlayEndPoint(cursor.getInt(offset + 9));
        entity.setLastPlayPotion(cursor.getInt(offset + 10));
    }

    @Override
    protected final Long updateKeyAfterInsert(VideoPlayLogEntity entity, long rowId) {
        // After an insert, the row id from SQLite becomes the entity's key. For example, inserting
        // a record with a null id that gets row 42 leaves entity.id as 42.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(VideoPlayLogEntity entity) {
        // Returns null for a null entity instead of throwing.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(VideoPlayLogEntity entity) {
        // True once an id is set, either by the caller or by updateKeyAfterInsert after a save.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO run update operations on this table by key.
        return true;
    }

    /**
     * Query handles for each column. The first number is the column ordinal and must match the
     * binding and cursor index minus one. The boolean marks the primary key, and the last string
     * is the SQL column name used in generated queries.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property PlayType = new Property(1, int.class, "playType", false, "playType");
        public final static Property ClassStuId = new Property(2, String.class, "classStuId", false, "classStuId");
        public final static Property StuHourDetailId = new Property(3, String.class, "stuHourDetailId", false, "stuHourDetailId");
        public final static Property MemberId = new Property(4, String.class, "memberId", false, "memberId");
        public final static Property PlayStartTime = new Property(5, String.class, "playStartTime", false, "playStartTime");
        public final static Property PlayEndTime = new Property(6, String.class, "playEndTime", false, "playEndTime");
        public final static Property PlayStartPoint = new Property(7, int.class, "playStartPoint", false, "playStartPoint");
        public final static Property LogType = new Property(8, String.class, "logType", false, "logType");
        public final static Property PlayEndPoint = new Property(9, int.class, "playEndPoint", false, "playEndPoint");
        public final static Property LastPlayPotion = new Property(10, int.class, "lastPlayPotion", false, "lastPlayPotion");
    }
}
