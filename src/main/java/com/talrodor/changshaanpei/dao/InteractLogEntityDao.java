/*
 * Maps InteractLogEntity objects to the INTERACT_LOG_ENTITY table: one Long key column _id and
 * three TEXT columns coursewareId, stuHourDetailId and quesId. Writes go through bindValues, reads
 * through readKey and readEntity, and inserts hand the new row id back to the entity through
 * updateKeyAfterInsert. The static createTable and dropTable are run for every table by DaoMaster.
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
 * DAO for table "INTERACT_LOG_ENTITY".
 */
public class InteractLogEntityDao extends AbstractDao<InteractLogEntity, Long> {

    /**
     * Must stay equal to the quoted table name in createTable and dropTable.
     */
    public static final String TABLENAME = "INTERACT_LOG_ENTITY";

    /**
     * Properties of entity InteractLogEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Property ordinals are the cursor offsets used by readEntity, so Id at ordinal 0 is read
         * from offset + 0.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property CoursewareId = new Property(1, String.class, "coursewareId", false, "coursewareId");
        public final static Property StuHourDetailId = new Property(2, String.class, "stuHourDetailId", false, "stuHourDetailId");
        public final static Property QuesId = new Property(3, String.class, "quesId", false, "quesId");
    }


    public InteractLogEntityDao(DaoConfig config) {
        super(config);
    }
    
    public InteractLogEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Empty string when ifNotExists is false, giving a plain CREATE TABLE that fails if the
        // table is already there.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"INTERACT_LOG_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"coursewareId\" TEXT," + // 1: coursewareId
                "\"stuHourDetailId\" TEXT," + // 2: stuHourDetailId
                "\"quesId\" TEXT);"); // 3: quesId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without IF EXISTS, dropping a table that is absent raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"INTERACT_LOG_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, InteractLogEntity entity) {
        // Clears old bindings first; any field left null below then goes in as SQL NULL rather
        // than a stale value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Binding the id only when present lets an insert without an id get a row id chosen by
            // SQLite.
            stmt.bindLong(1, id);
        }
 
        String coursewareId = entity.getCoursewareId();
        if (coursewareId != null) {
            stmt.bindString(2, coursewareId);
        }
 
        String stuHourDetailId = entity.getStuHourDetailId();
        if (stuHourDetailId != null) {
            stmt.bindString(3, stuHourDetailId);
        }
 
        String quesId = entity.getQuesId();
        if (quesId != null) {
            stmt.bindString(4, quesId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, InteractLogEntity entity) {
        // Mirrors the DatabaseStatement version parameter for parameter; both must change together
        // if a column is added.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String coursewareId = entity.getCoursewareId();
        if (coursewareId != null) {
            stmt.bindString(2, coursewareId);
        }
 
        String stuHourDetailId = entity.getStuHourDetailId();
        if (stuHourDetailId != null) {
            stmt.bindString(3, stuHourDetailId);
        }
 
        String quesId = entity.getQuesId();
        if (quesId != null) {
            stmt.bindString(4, quesId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public InteractLogEntity readEntity(Cursor cursor, int offset) {
        // All four columns can be NULL in the table, so each field may come back null, including
        // id.
        InteractLogEntity entity = new InteractLogEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // coursewareId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // stuHourDetailId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // quesId
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, InteractLogEntity entity, int offset) {
        // Refills an existing instance instead of allocating one; every field is overwritten,
        // nulls included.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCoursewareId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setStuHourDetailId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setQuesId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(InteractLogEntity entity, long rowId) {
        // Example: inserting an entity with id null into an empty table gets rowId 1, which is
        // written into id and returned as the key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(InteractLogEntity entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(InteractLogEntity entity) {
        // True only once id is set, by the caller or by updateKeyAfterInsert.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets updates rewrite existing rows of this table.
        return true;
    }
    
}
