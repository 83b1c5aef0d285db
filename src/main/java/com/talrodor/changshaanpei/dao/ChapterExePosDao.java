/*
 * Maps ChapterExePos objects to rows of the CHAPTER_EXE_POS table for greenDAO. DaoMaster calls
 * createTable and dropTable; the bindValues pair copies an entity into statement parameters, and
 * readKey and the readEntity pair rebuild it from a cursor. Parameter numbers and cursor offsets
 * both rely on the column order _id, ClassStuId, ChapterId, Pos.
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
 * DAO for table "CHAPTER_EXE_POS".
 */
public class ChapterExePosDao extends AbstractDao<ChapterExePos, Long> {

    public static final String TABLENAME = "CHAPTER_EXE_POS";

    /**
     * Properties of entity ChapterExePos.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 3 follow that column order; only Id is the primary key, stored in the _id
         * column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ClassStuId = new Property(1, String.class, "ClassStuId", false, "ClassStuId");
        public final static Property ChapterId = new Property(2, String.class, "ChapterId", false, "ChapterId");
        public final static Property Pos = new Property(3, Integer.class, "Pos", false, "Pos");
    }


    public ChapterExePosDao(DaoConfig config) {
        super(config);
    }
    
    public ChapterExePosDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, running this on a database that already has the table does
        // nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // As an INTEGER PRIMARY KEY, _id is SQLite's row id, so inserting with a NULL id makes
        // SQLite assign one.
        db.execSQL("CREATE TABLE " + constraint + "\"CHAPTER_EXE_POS\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"ClassStuId\" TEXT," + // 1: ClassStuId
                "\"ChapterId\" TEXT," + // 2: ChapterId
                "\"Pos\" INTEGER);"); // 3: Pos
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CHAPTER_EXE_POS\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ChapterExePos entity) {
        // Clearing first stops a reused statement from keeping a previous entity's value where
        // this entity's field is null; unbound parameters are NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Parameters are one-based, one above the Property ordinal: id binds to 1, Pos to 4.
            stmt.bindLong(1, id);
        }
 
        String ClassStuId = entity.getClassStuId();
        if (ClassStuId != null) {
            stmt.bindString(2, ClassStuId);
        }
 
        String ChapterId = entity.getChapterId();
        if (ChapterId != null) {
            stmt.bindString(3, ChapterId);
        }
 
        Integer Pos = entity.getPos();
        if (Pos != null) {
            // Pos is widened to long for bindLong; a Pos of 7 binds as 7.
            stmt.bindLong(4, Pos);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ChapterExePos entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String ClassStuId = entity.getClassStuId();
        if (ClassStuId != null) {
            stmt.bindString(2, ClassStuId);
        }
 
        String ChapterId = entity.getChapterId();
        if (ChapterId != null) {
            stmt.bindString(3, ChapterId);
        }
 
        Integer Pos = entity.getPos();
        if (Pos != null) {
            stmt.bindLong(4, Pos);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset marks where this entity's columns start in the row; a NULL _id returns null, not
        // a number.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public ChapterExePos readEntity(Cursor cursor, int offset) {
        // Each isNull check keeps NULL as null, since getLong and getInt give a number rather than
        // null for it.
        ChapterExePos entity = new ChapterExePos( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // ClassStuId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // ChapterId
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3) // Pos
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ChapterExePos entity, int offset) {
        // Overwrites every field of an existing object, including id, using the same offsets.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setClassStuId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setChapterId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPos(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(ChapterExePos entity, long rowId) {
        // rowId is the id SQLite gave the new row; storing it makes hasKey true, so later updates
        // and deletes can locate the row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(ChapterExePos entity) {
        // Returns null both for a null entity and for one not yet inserted.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(ChapterExePos entity) {
        // Unlike getKey, entity itself must not be null here.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
