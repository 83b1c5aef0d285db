/*
 * Maps AnswerLogEntity to the SQLite table ANSWER_LOG_ENTITY through greenDAO's AbstractDao with a
 * Long key. Properties describes the fourteen columns with ordinals 0 to 13, and createTable and
 * dropTable manage the schema. bindValues writes entity fields into statement parameters 1 to 14,
 * and readKey and readEntity read them back from a cursor at column offset+0 to offset+13. These
 * four orderings must stay in step: moving a column in one place without the others shifts every
 * value after it. The key lives in the _id column and is written back into the entity after
 * insert.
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
 * DAO for table "ANSWER_LOG_ENTITY".
*/
public class AnswerLogEntityDao extends AbstractDao<AnswerLogEntity, Long> {

    /**
     * Must equal the quoted table name used by createTable and dropTable.
     */
    public static final String TABLENAME = "ANSWER_LOG_ENTITY";

    /**
     * Properties of entity AnswerLogEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 and primary key, stored in the column named _id rather than id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property SerNo = new Property(1, int.class, "serNo", false, "serNo");
        public final static Property ClassStuId = new Property(2, String.class, "classStuId", false, "classStuId");
        public final static Property BusinessQuesId = new Property(3, String.class, "businessQuesId", false, "businessQuesId");
        public final static Property QuesId = new Property(4, String.class, "quesId", false, "quesId");
        public final static Property QuesType = new Property(5, String.class, "quesType", false, "quesType");
        public final static Property QuesOption = new Property(6, String.class, "quesOption", false, "quesOption");
        public final static Property QuesAnswerC = new Property(7, String.class, "quesAnswerC", false, "quesAnswerC");
        public final static Property QuesAnswerS = new Property(8, String.class, "quesAnswerS", false, "quesAnswerS");
        public final static Property QuesStatus = new Property(9, int.class, "quesStatus", false, "quesStatus");
        public final static Property Source = new Property(10, int.class, "source", false, "source");
        public final static Property AnswerTime = new Property(11, String.class, "answerTime", false, "answerTime");
        /**
         * Declared boolean but held in an INTEGER column, so bindValues writes 1 or 0 and
         * readEntity treats nonzero as true.
         */
        public final static Property IsUpodata = new Property(12, boolean.class, "isUpodata", false, "isUpodata");
        public final static Property MemberId = new Property(13, String.class, "memberId", false, "memberId");
    }


    public AnswerLogEntityDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * This constructor also passes the DaoSession to the base class.
     */
    public AnswerLogEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, an existing table is left as is and no error is raised.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns for primitive fields are NOT NULL while TEXT columns allow NULL. Because _id is
        // INTEGER PRIMARY KEY, SQLite uses it as the rowid and assigns one when the bound id is
        // NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"ANSWER_LOG_ENTITY\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"serNo\" INTEGER NOT NULL ," + // 1: serNo
                "\"classStuId\" TEXT," + // 2: classStuId
                "\"businessQuesId\" TEXT," + // 3: businessQuesId
                "\"quesId\" TEXT," + // 4: quesId
                "\"quesType\" TEXT," + // 5: quesType
                "\"quesOption\" TEXT," + // 6: quesOption
                "\"quesAnswerC\" TEXT," + // 7: quesAnswerC
                "\"quesAnswerS\" TEXT," + // 8: quesAnswerS
                "\"quesStatus\" INTEGER NOT NULL ," + // 9: quesStatus
                "\"source\" INTEGER NOT NULL ," + // 10: source
                "\"answerTime\" TEXT," + // 11: answerTime
                "\"isUpodata\" INTEGER NOT NULL ," + // 12: isUpodata
                "\"memberId\" TEXT);"); // 13: memberId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ANSWER_LOG_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AnswerLogEntity entity) {
        // Statements are reused, so clearing first turns every parameter skipped for a null field
        // into NULL instead of the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id stays unbound, so it is NULL and SQLite picks a new rowid on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Parameter positions are 1-based and equal Property ordinal plus one, so serNo at ordinal
        // 1 binds to 2.
        stmt.bindLong(2, entity.getSerNo());
 
        // Each String is bound only when non-null, relying on clearBindings to leave NULL
        // otherwise.
        String classStuId = entity.getClassStuId();
        if (classStuId != null) {
            stmt.bindString(3, classStuId);
        }
 
        String businessQuesId = entity.getBusinessQuesId();
        if (businessQuesId != null) {
            stmt.bindString(4, businessQuesId);
        }
 
        String quesId = entity.getQuesId();
        if (quesId != null) {
            stmt.bindString(5, quesId);
        }
 
        String quesType = entity.getQuesType();
        if (quesType != null) {
            stmt.bindString(6, quesType);
        }
 
        String quesOption = entity.getQuesOption();
        if (quesOption != null) {
            stmt.bindString(7, quesOption);
        }
 
        String quesAnswerC = entity.getQuesAnswerC();
        if (quesAnswerC != null) {
            stmt.bindString(8, quesAnswerC);
        }
 
        String quesAnswerS = entity.getQuesAnswerS();
        if (quesAnswerS != null) {
            stmt.bindString(9, quesAnswerS);
        }
        stmt.bindLong(10, entity.getQuesStatus());
        stmt.bindLong(11, entity.getSource());
 
        String answerTime = entity.getAnswerTime();
        if (answerTime != null) {
            stmt.bindString(12, answerTime);
        }
        // The flag is stored as 1L or 0L, matching the INTEGER column.
        stmt.bindLong(13, entity.getIsUpodata() ? 1L: 0L);
 
        String memberId = entity.getMemberId();
        if (memberId != null) {
            stmt.bindString(14, memberId);
        }
    }

    /**
     * Same mapping for the platform SQLiteStatement type, so any change to the overload above must
     * be repeated here.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, AnswerLogEntity entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getSerNo());
 
        String classStuId = entity.getClassStuId();
        if (classStuId != null) {
            stmt.bindString(3, classStuId);
        }
 
        String businessQuesId = entity.getBusinessQuesId();
        if (businessQuesId != null) {
            stmt.bindString(4, businessQuesId);
        }
 
        String quesId = entity.getQuesId();
        if (quesId != null) {
            stmt.bindString(5, quesId);
        }
 
        String quesType = entity.getQuesType();
        if (quesType != null) {
            stmt.bindString(6, quesType);
        }
 
        String quesOption = entity.getQuesOption();
        if (quesOption != null) {
            stmt.bindString(7, quesOption);
        }
 
        String quesAnswerC = entity.getQuesAnswerC();
        if (quesAnswerC != null) {
            stmt.bindString(8, quesAnswerC);
        }
 
        String quesAnswerS = entity.getQuesAnswerS();
        if (quesAnswerS != null) {
            stmt.bindString(9, quesAnswerS);
        }
        stmt.bindLong(10, entity.getQuesStatus());
        stmt.bindLong(11, entity.getSource());
 
        String answerTime = entity.getAnswerTime();
        if (answerTime != null) {
            stmt.bindString(12, answerTime);
        }
        stmt.bindLong(13, entity.getIsUpodata() ? 1L: 0L);
 
        String memberId = entity.getMemberId();
        if (memberId != null) {
            stmt.bindString(14, memberId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column, at offset; a NULL _id yields null rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public AnswerLogEntity readEntity(Cursor cursor, int offset) {
        // offset lets the entity's columns start anywhere in a wider row: with offset 3, id comes
        // from column 3 and memberId from column 16. NULL checks are made only for nullable
        // columns, and the NOT NULL integer columns are read directly.
        AnswerLogEntity entity = new AnswerLogEntity(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // serNo
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // classStuId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // businessQuesId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // quesId
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // quesType
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // quesOption
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // quesAnswerC
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // quesAnswerS
            cursor.getInt(offset + 9), // quesStatus
            cursor.getInt(offset + 10), // source
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // answerTime
            cursor.getShort(offset + 12) != 0, // isUpodata
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13) // memberId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, AnswerLogEntity entity, int offset) {
        // In-place form of the read above, overwriting every field of an existing instance in the
        // same column order.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSerNo(cursor.getInt(offset + 1));
        entity.setClassStuId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setBusinessQuesId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setQuesId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setQuesType(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setQuesOption(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setQuesAnswerC(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setQuesAnswerS(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setQuesStatus(cursor.getInt(offset + 9));
        entity.setSource(cursor.getInt(offset + 10));
        entity.setAnswerTime(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setIsUpodata(cursor.getShort(offset + 12) != 0);
        entity.setMemberId(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(AnswerLogEntity entity, long rowId) {
        // Stores the row id from the insert as the entity's key, so inserting into row 42 makes
        // getId() return 42.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(AnswerLogEntity entity) {
        // Returns null for a null entity instead of failing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(AnswerLogEntity entity) {
        // Unlike getKey, this expects a non-null entity and reports whether it has been assigned a
        // key.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Tells the base class that instances can be changed in place, which the setters used by
        // updateKeyAfterInsert and the in-place readEntity rely on.
        return true;
    }
    
}
