/*
 * Stores OrderSubEntity rows in a six-column SQLite table and keeps them unique per classStuId and
 * jobClassCode through an index created along with the table. bindValues fills statement slots 1
 * to 6 from the entity, readKey and readEntity read the same columns back, and
 * updateKeyAfterInsert copies the SQLite rowid into the entity. position is the one primitive
 * field, so it is always bound, created NOT NULL and read without a null check, while the other
 * columns may hold NULL.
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
 * DAO for table "ORDER_SUB_ENTITY". Callers look a row up by classStuId and jobClassCode and save
 * it with insertOrReplace on a new entity (id null), so the pair carries a unique index: the
 * replace then removes the earlier row of that pair instead of adding a second one.
 */
public class OrderSubEntityDao extends AbstractDao<OrderSubEntity, Long> {

    public static final String TABLENAME = "ORDER_SUB_ENTITY";

    /**
     * Properties of entity OrderSubEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * classStuId and jobClassCode together form the key of the unique index; QueryBuilder
         * lookups by that pair use these two Properties.
         */
        public final static Property ClassStuId = new Property(1, String.class, "classStuId", false, "classStuId");
        public final static Property JobClassCode = new Property(2, String.class, "jobClassCode", false, "jobClassCode");
        public final static Property Version = new Property(3, String.class, "version", false, "version");
        /**
         * int.class because position is a primitive; NULL is neither stored nor read for it.
         */
        public final static Property Position = new Property(4, int.class, "position", false, "position");
        /**
         * questionbeans holds a JSON string in a single TEXT column, so one row can carry a whole
         * list.
         */
        public final static Property Questionbeans = new Property(5, String.class, "questionbeans", false, "questionbeans");
    }


    public OrderSubEntityDao(DaoConfig config) {
        super(config);
    }
    
    public OrderSubEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same IF NOT EXISTS prefix also goes into the CREATE UNIQUE INDEX statement, so a
        // repeat call with ifNotExists true leaves both the table and the index alone.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id as INTEGER PRIMARY KEY is the rowid, filled by SQLite when no id is bound. The index
        // statement runs only after the table exists. In SQLite's unique indexes NULLs count as
        // distinct, so rows with a null classStuId or jobClassCode never clash with each other.
        db.execSQL("CREATE TABLE " + constraint + "\"ORDER_SUB_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"classStuId\" TEXT," + // 1: classStuId
                "\"jobClassCode\" TEXT," + // 2: jobClassCode
                "\"version\" TEXT," + // 3: version
                "\"position\" INTEGER NOT NULL ," + // 4: position
                "\"questionbeans\" TEXT);"); // 5: questionbeans
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_ORDER_SUB_ENTITY_classStuId_jobClassCode ON \"ORDER_SUB_ENTITY\"" +
                " (\"classStuId\" ASC,\"jobClassCode\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // In SQLite, dropping the table also drops its unique index.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ORDER_SUB_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, OrderSubEntity entity) {
        // clearBindings resets all slots to NULL, so a null field skipped below is stored as NULL
        // instead of the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String classStuId = entity.getClassStuId();
        if (classStuId != null) {
            stmt.bindString(2, classStuId);
        }
 
        String jobClassCode = entity.getJobClassCode();
        if (jobClassCode != null) {
            stmt.bindString(3, jobClassCode);
        }
 
        String version = entity.getVersion();
        if (version != null) {
            stmt.bindString(4, version);
        }
        // position goes to slot 5 with no null test. An entity built with the no-argument
        // constructor that never set it stores 0.
        stmt.bindLong(5, entity.getPosition());
 
        String questionbeans = entity.getQuestionbeans();
        if (questionbeans != null) {
            stmt.bindString(6, questionbeans);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, OrderSubEntity entity) {
        // Same slots as the DatabaseStatement overload; greenDAO uses this one for a plain
        // SQLiteStatement, so the two must change together.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String classStuId = entity.getClassStuId();
        if (classStuId != null) {
            stmt.bindString(2, classStuId);
        }
 
        String jobClassCode = entity.getJobClassCode();
        if (jobClassCode != null) {
            stmt.bindString(3, jobClassCode);
        }
 
        String version = entity.getVersion();
        if (version != null) {
            stmt.bindString(4, version);
        }
        stmt.bindLong(5, entity.getPosition());
 
        String questionbeans = entity.getQuestionbeans();
        if (questionbeans != null) {
            stmt.bindString(6, questionbeans);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key column is at offset + 0 and reads as null when _id is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public OrderSubEntity readEntity(Cursor cursor, int offset) {
        // Columns go to the six-argument constructor by position, so its order id, classStuId,
        // jobClassCode, version, position, questionbeans must match the column order. position is
        // the only column read with getInt and no isNull test.
        OrderSubEntity entity = new OrderSubEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // classStuId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // jobClassCode
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // version
            cursor.getInt(offset + 4), // position
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // questionbeans
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, OrderSubEntity entity, int offset) {
        // Updates an existing object in place from the same six columns rather than building a new
        // one.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setClassStuId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setJobClassCode(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setVersion(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPosition(cursor.getInt(offset + 4));
        entity.setQuestionbeans(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(OrderSubEntity entity, long rowId) {
        // Stores the rowid SQLite assigned, so the entity can be updated or deleted by key
        // afterwards.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(OrderSubEntity entity) {
        // A null entity gives a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(OrderSubEntity entity) {
        // Expects a non-null entity; false while id is null.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Lets greenDAO update and refresh these entities, so a changed position or version can be
        // written back to the same row.
        return true;
    }
    
}
