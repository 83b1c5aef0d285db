/*
 * Maps PlayStatusEntity objects to rows of the PLAY_STATUS_ENTITY table through greenDAO's
 * AbstractDao, which runs the SQL and calls the overrides here. Writes go through bindValues,
 * which fills statement slots 1 to 5 in the table's column order. Reads go through readKey and the
 * two readEntity methods, which take each column at offset plus the property's ordinal. After an
 * insert, updateKeyAfterInsert copies the new row id into the entity, and getKey and hasKey expose
 * that id to the base class.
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
 * The Long key is the _id column, and it stays null on an entity that has not been inserted, as
 * bindValues and hasKey expect.
 */
public class PlayStatusEntityDao extends AbstractDao<PlayStatusEntity, Long> {

    public static final String TABLENAME = "PLAY_STATUS_ENTITY";

    /**
     * Properties of entity PlayStatusEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal equals the column's position in createTable and is one less than its bind
         * index. For example, stuHourDetailId is ordinal 3, is read at offset + 3 and is bound at
         * index 4.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property PlayPos = new Property(1, int.class, "playPos", false, "playPos");
        public final static Property PlayRate = new Property(2, int.class, "playRate", false, "playRate");
        public final static Property StuHourDetailId = new Property(3, String.class, "stuHourDetailId", false, "stuHourDetailId");
        public final static Property EndTime = new Property(4, String.class, "endTime", false, "endTime");
    }


    public PlayStatusEntityDao(DaoConfig config) {
        super(config);
    }
    
    public PlayStatusEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is INTEGER PRIMARY KEY, so SQLite uses it as the row id and assigns one when NULL is
        // inserted. The int columns are NOT NULL because a Java int can't be null, while both TEXT
        // columns accept NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"PLAY_STATUS_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"playPos\" INTEGER NOT NULL ," + // 1: playPos
                "\"playRate\" INTEGER NOT NULL ," + // 2: playRate
                "\"stuHourDetailId\" TEXT," + // 3: stuHourDetailId
                "\"endTime\" TEXT);"); // 4: endTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist makes SQLite report an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PLAY_STATUS_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PlayStatusEntity entity) {
        // Resets every slot to NULL, so a value bound earlier on a reused statement can't stay in
        // a slot whose field is now null.
        stmt.clearBindings();
 
        // A null id is left unbound and therefore inserts NULL, which lets SQLite pick the row id.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getPlayPos());
        stmt.bindLong(3, entity.getPlayRate());
 
        String stuHourDetailId = entity.getStuHourDetailId();
        if (stuHourDetailId != null) {
            stmt.bindString(4, stuHourDetailId);
        }
 
        String endTime = entity.getEndTime();
        if (endTime != null) {
            stmt.bindString(5, endTime);
        }
    }

    /**
     * Same bindings as the DatabaseStatement overload, but for Android's SQLiteStatement. Both
     * overloads must keep the same indexes.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, PlayStatusEntity entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getPlayPos());
        stmt.bindLong(3, entity.getPlayRate());
 
        String stuHourDetailId = entity.getStuHourDetailId();
        if (stuHourDetailId != null) {
            stmt.bindString(4, stuHourDetailId);
        }
 
        String endTime = entity.getEndTime();
        if (endTime != null) {
            stmt.bindString(5, endTime);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is column 0 of this entity's block, which starts at offset. A NULL there gives a
        // null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public PlayStatusEntity readEntity(Cursor cursor, int offset) {
        // Only the nullable columns are checked with isNull. The two int columns are declared NOT
        // NULL, so they are read directly.
        PlayStatusEntity entity = new PlayStatusEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // playPos
            cursor.getInt(offset + 2), // playRate
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // stuHourDetailId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // endTime
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, PlayStatusEntity entity, int offset) {
        // Overwrites every field of an existing instance from the row, in the same column order as
        // the constructor path.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPlayPos(cursor.getInt(offset + 1));
        entity.setPlayRate(cursor.getInt(offset + 2));
        entity.setStuHourDetailId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setEndTime(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(PlayStatusEntity entity, long rowId) {
        // _id aliases the row id, so an insert that SQLite numbers 7 leaves the entity with id 7.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(PlayStatusEntity entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(PlayStatusEntity entity) {
        // Unlike getKey, this needs a non-null entity.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true marks the entity's fields as settable after construction, which
        // updateKeyAfterInsert and the three-argument readEntity depend on.
        return true;
    }
    
}
