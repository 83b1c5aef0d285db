/*
 * Stores OnlineLogEntity rows in a four-column SQLite table for greenDAO. bindValues writes an
 * entity's id, memberId, deptEmpId and onlineDuration into statement slots 1 to 4. readEntity
 * reads them back from the same columns, and updateKeyAfterInsert copies the generated rowid into
 * the entity after an insert. Every column, onlineDuration included, is nullable, so a null field
 * is stored as NULL and read back as null.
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
 * DAO for table "ONLINE_LOG_ENTITY". Column indexes 0 to 3 must agree across Properties,
 * createTable, both bindValues (index plus one) and both readEntity methods.
 */
public class OnlineLogEntityDao extends AbstractDao<OnlineLogEntity, Long> {

    public static final String TABLENAME = "ONLINE_LOG_ENTITY";

    /**
     * Properties of entity OnlineLogEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Id is the only key Property; its Java name is "id" while the column is "_id".
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property MemberId = new Property(1, String.class, "memberId", false, "memberId");
        public final static Property DeptEmpId = new Property(2, String.class, "deptEmpId", false, "deptEmpId");
        /**
         * onlineDuration is a String here and TEXT in the table, so a caller that wants a number
         * must parse it.
         */
        public final static Property OnlineDuration = new Property(3, String.class, "onlineDuration", false, "onlineDuration");
    }


    public OnlineLogEntityDao(DaoConfig config) {
        super(config);
    }
    
    public OnlineLogEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The INTEGER PRIMARY KEY _id becomes SQLite's rowid, so an insert with a null id gets a
        // fresh key. No column is NOT NULL, so an entity whose fields are all null still inserts.
        db.execSQL("CREATE TABLE " + constraint + "\"ONLINE_LOG_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"memberId\" TEXT," + // 1: memberId
                "\"deptEmpId\" TEXT," + // 2: deptEmpId
                "\"onlineDuration\" TEXT);"); // 3: onlineDuration
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, a missing table makes execSQL throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ONLINE_LOG_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, OnlineLogEntity entity) {
        // Clearing first sets all four slots to NULL, so a null field left unbound below stores
        // NULL and no value carries over from the entity bound before.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String memberId = entity.getMemberId();
        if (memberId != null) {
            stmt.bindString(2, memberId);
        }
 
        String deptEmpId = entity.getDeptEmpId();
        if (deptEmpId != null) {
            stmt.bindString(3, deptEmpId);
        }
 
        String onlineDuration = entity.getOnlineDuration();
        if (onlineDuration != null) {
            // Slot 4 is column ordinal 3 plus one; both bindValues overloads must use the same
            // slot numbers.
            stmt.bindString(4, onlineDuration);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, OnlineLogEntity entity) {
        // Twin of the overload above for the platform SQLiteStatement; greenDAO picks one by the
        // statement type it holds.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String memberId = entity.getMemberId();
        if (memberId != null) {
            stmt.bindString(2, memberId);
        }
 
        String deptEmpId = entity.getDeptEmpId();
        if (deptEmpId != null) {
            stmt.bindString(3, deptEmpId);
        }
 
        String onlineDuration = entity.getOnlineDuration();
        if (onlineDuration != null) {
            stmt.bindString(4, onlineDuration);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key sits at offset + 0; offset is non-zero only when these columns follow others in
        // the cursor.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public OnlineLogEntity readEntity(Cursor cursor, int offset) {
        // Columns go to the constructor by position, id first and onlineDuration last, so the
        // constructor's argument order must stay as it is.
        OnlineLogEntity entity = new OnlineLogEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // memberId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // deptEmpId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // onlineDuration
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, OnlineLogEntity entity, int offset) {
        // Refills an existing entity in place from the same four columns instead of creating a new
        // one.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMemberId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDeptEmpId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setOnlineDuration(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(OnlineLogEntity entity, long rowId) {
        // The rowid from SQLite becomes the id, so a later update or delete by key reaches this
        // row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(OnlineLogEntity entity) {
        // A null entity gives a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(OnlineLogEntity entity) {
        // Expects a non-null entity; true once id is set.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Allows greenDAO update and refresh calls for these entities.
        return true;
    }
    
}
