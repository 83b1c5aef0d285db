/*
 * Maps InteractPhotoLogEntity objects to rows of a ten-column SQLite table through greenDAO's
 * AbstractDao. createTable and dropTable manage the schema. The two bindValues overloads turn an
 * entity into statement arguments, and readKey and both readEntity methods turn cursor rows back
 * into entities. After an insert, updateKeyAfterInsert writes the new row id into the entity, so
 * getKey and hasKey then see it. Only updateStatus is a primitive and a NOT NULL column; every
 * other field may be null in memory and in the table.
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
 * DAO for table "INTERACT_PHOTO_LOG_ENTITY". Column indexes 0 to 9 must agree across Properties,
 * createTable, both bindValues (index plus one) and both readEntity methods.
 */
public class InteractPhotoLogEntityDao extends AbstractDao<InteractPhotoLogEntity, Long> {

    /**
     * greenDAO's DaoConfig reads the table name from this constant, while the SQL below spells the
     * same name out by hand, so renaming one means renaming the other.
     */
    public static final String TABLENAME = "INTERACT_PHOTO_LOG_ENTITY";

    /**
     * Properties of entity InteractPhotoLogEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first Property argument is the column ordinal, the fourth marks the primary key and
         * the last is the SQL column name; the Java property is "id" but the column is "_id".
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ClassStuId = new Property(1, String.class, "ClassStuId", false, "ClassStuId");
        public final static Property StuHourDetailId = new Property(2, String.class, "StuHourDetailId", false, "StuHourDetailId");
        public final static Property Serialno = new Property(3, String.class, "Serialno", false, "Serialno");
        public final static Property PhotoPoint = new Property(4, String.class, "PhotoPoint", false, "PhotoPoint");
        public final static Property InteractPhotoPath = new Property(5, String.class, "InteractPhotoPath", false, "InteractPhotoPath");
        public final static Property PhotoName = new Property(6, String.class, "PhotoName", false, "PhotoName");
        public final static Property PhotoTime = new Property(7, String.class, "PhotoTime", false, "PhotoTime");
        /**
         * The property and column are named "online" in lower case, unlike the capitalised names
         * around it, so queries should go through this constant rather than a typed name.
         */
        public final static Property Online = new Property(8, String.class, "online", false, "online");
        /**
         * Typed int.class because the entity field is a primitive; its column is created NOT NULL
         * and is read without a null check.
         */
        public final static Property UpdateStatus = new Property(9, int.class, "updateStatus", false, "updateStatus");
    }


    public InteractPhotoLogEntityDao(DaoConfig config) {
        super(config);
    }
    
    public InteractPhotoLogEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS and does nothing
        // on an existing table; with false it fails if the table is already there.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Because _id is INTEGER PRIMARY KEY, SQLite makes it the rowid and fills it in when an
        // insert leaves it NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"INTERACT_PHOTO_LOG_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"ClassStuId\" TEXT," + // 1: ClassStuId
                "\"StuHourDetailId\" TEXT," + // 2: StuHourDetailId
                "\"Serialno\" TEXT," + // 3: Serialno
                "\"PhotoPoint\" TEXT," + // 4: PhotoPoint
                "\"InteractPhotoPath\" TEXT," + // 5: InteractPhotoPath
                "\"PhotoName\" TEXT," + // 6: PhotoName
                "\"PhotoTime\" TEXT," + // 7: PhotoTime
                "\"online\" TEXT," + // 8: online
                "\"updateStatus\" INTEGER NOT NULL );"); // 9: updateStatus
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes execSQL throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"INTERACT_PHOTO_LOG_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, InteractPhotoLogEntity entity) {
        // clearBindings resets every slot to NULL, so a field skipped below because it is null is
        // stored as NULL instead of keeping the value of the entity bound before on this reused
        // statement.
        stmt.clearBindings();
 
        // Each binding slot is the Property ordinal plus one, so id goes to slot 1. A null id
        // leaves _id NULL and SQLite picks the key itself, normally one more than the largest
        // rowid, e.g. 43 after 42.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String classStuId = entity.getClassStuId();
        if (classStuId != null) {
            stmt.bindString(2, classStuId);
        }
 
        String stuHourDetailId = entity.getStuHourDetailId();
        if (stuHourDetailId != null) {
            stmt.bindString(3, stuHourDetailId);
        }
 
        String serialno = entity.getSerialno();
        if (serialno != null) {
            stmt.bindString(4, serialno);
        }
 
        String photoPoint = entity.getPhotoPoint();
        if (photoPoint != null) {
            stmt.bindString(5, photoPoint);
        }
 
        String interactPhotoPath = entity.getInteractPhotoPath();
        if (interactPhotoPath != null) {
            stmt.bindString(6, interactPhotoPath);
        }
 
        String photoName = entity.getPhotoName();
        if (photoName != null) {
            stmt.bindString(7, photoName);
        }
 
        String photoTime = entity.getPhotoTime();
        if (photoTime != null) {
            stmt.bindString(8, photoTime);
        }
 
        String online = entity.getOnline();
        if (online != null) {
            stmt.bindString(9, online);
        }
        // updateStatus is bound with no null test because an int always has a value, which matches
        // the NOT NULL column.
        stmt.bindLong(10, entity.getUpdateStatus());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, InteractPhotoLogEntity entity) {
        // This overload binds the same slots on the platform statement type. greenDAO calls
        // whichever overload matches the statement it holds, so a change to one must be made in
        // the other too.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String classStuId = entity.getClassStuId();
        if (classStuId != null) {
            stmt.bindString(2, classStuId);
        }
 
        String stuHourDetailId = entity.getStuHourDetailId();
        if (stuHourDetailId != null) {
            stmt.bindString(3, stuHourDetailId);
        }
 
        String serialno = entity.getSerialno();
        if (serialno != null) {
            stmt.bindString(4, serialno);
        }
 
        String photoPoint = entity.getPhotoPoint();
        if (photoPoint != null) {
            stmt.bindString(5, photoPoint);
        }
 
        String interactPhotoPath = entity.getInteractPhotoPath();
        if (interactPhotoPath != null) {
            stmt.bindString(6, interactPhotoPath);
        }
 
        String photoName = entity.getPhotoName();
        if (photoName != null) {
            stmt.bindString(7, photoName);
        }
 
        String photoTime = entity.getPhotoTime();
        if (photoTime != null) {
            stmt.bindString(8, photoTime);
        }
 
        String online = entity.getOnline();
        if (online != null) {
            stmt.bindString(9, online);
        }
        // Slot 10 again takes updateStatus unconditionally.
        stmt.bindLong(10, entity.getUpdateStatus());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor, 0 for a plain query of this
        // table. The key is at offset + 0 and is null when _id is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public InteractPhotoLogEntity readEntity(Cursor cursor, int offset) {
        // Columns are passed to the constructor by position, so its argument order must follow
        // column order. isNull turns SQL NULL into Java null; a bare getLong would give 0 for the
        // id instead.
        InteractPhotoLogEntity entity = new InteractPhotoLogEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // ClassStuId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // StuHourDetailId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // Serialno
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // PhotoPoint
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // InteractPhotoPath
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // PhotoName
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // PhotoTime
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // online
            cursor.getInt(offset + 9) // updateStatus
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, InteractPhotoLogEntity entity, int offset) {
        // Overwrites every field of an existing entity in place from the same ten columns, for
        // when greenDAO reuses an object instead of building one.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setClassStuId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setStuHourDetailId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSerialno(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPhotoPoint(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setInteractPhotoPath(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setPhotoName(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setPhotoTime(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setOnline(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        // getInt with no isNull test relies on the NOT NULL column always holding a value.
        entity.setUpdateStatus(cursor.getInt(offset + 9));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(InteractPhotoLogEntity entity, long rowId) {
        // greenDAO passes the rowid SQLite assigned; storing it in the entity lets a later update
        // or delete by key find the row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(InteractPhotoLogEntity entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(InteractPhotoLogEntity entity) {
        // Expects a non-null entity; true once id has been set, by the caller, by
        // updateKeyAfterInsert or by readEntity.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO update and refresh these entities, whose setters can change
        // every field.
        return true;
    }
    
}
