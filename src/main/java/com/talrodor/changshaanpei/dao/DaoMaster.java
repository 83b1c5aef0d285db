/*
 * Ties the nine DAO classes of schema version 28 together: createAllTables and dropAllTables run
 * each DAO's DDL, OpenHelper builds all tables when a database file is first created, and
 * DevOpenHelper drops and rebuilds them on any version change. The constructor registers every DAO
 * class, and the resulting config map is what each DaoSession from newSession is built on.
 */
package com.talrodor.changshaanpei.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 28): knows all DAOs.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * The open helper compares this with the version stored in the file; raising it sends an
     * existing database through onUpgrade.
     */
    public static final int SCHEMA_VERSION = 28;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // A new entity DAO needs a line here and in dropAllTables, or its table is never built or
        // removed.
        AnswerLogEntityDao.createTable(db, ifNotExists);
        ChapterExePosDao.createTable(db, ifNotExists);
        InteractLogEntityDao.createTable(db, ifNotExists);
        InteractPhotoLogEntityDao.createTable(db, ifNotExists);
        OnlineLogEntityDao.createTable(db, ifNotExists);
        OrderSubEntityDao.createTable(db, ifNotExists);
        PlayStatusEntityDao.createTable(db, ifNotExists);
        VideoDownloadEntityDao.createTable(db, ifNotExists);
        VideoPlayLogEntityDao.createTable(db, ifNotExists);
    }
    
    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        AnswerLogEntityDao.dropTable(db, ifExists);
        ChapterExePosDao.dropTable(db, ifExists);
        InteractLogEntityDao.dropTable(db, ifExists);
        InteractPhotoLogEntityDao.dropTable(db, ifExists);
        OnlineLogEntityDao.dropTable(db, ifExists);
        OrderSubEntityDao.dropTable(db, ifExists);
        PlayStatusEntityDao.dropTable(db, ifExists);
        VideoDownloadEntityDao.dropTable(db, ifExists);
        VideoPlayLogEntityDao.dropTable(db, ifExists);
    }

    /** Opens a writable database with a DevOpenHelper and returns a new session on it. */
    public static DaoSession newDevSession(Context context, String name) {
        // Uses DevOpenHelper, so a schema version change wipes all stored rows on open.
        Database db = new DevOpenHelper(context, name).getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        return daoMaster.newSession();
    }
    
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // false is enough here because onCreate runs only when the database file is new and
            // has no tables.
            createAllTables(db, false);
        }
    }
    
    /** WARNING: Drops all table on Upgrade! Use only during development. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // IF EXISTS lets the upgrade pass when an old database lacks a table; every row of
            // every table is lost, and onCreate then rebuilds empty tables.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

    public DaoMaster(SQLiteDatabase db) {
        // Wraps the raw SQLiteDatabase in greenDAO's Database interface.
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // Each call adds a DaoConfig to daoConfigMap; DaoSession's constructor reads all nine
        // entries, so any class left out here makes session creation fail.
        registerDaoClass(AnswerLogEntityDao.class);
        registerDaoClass(ChapterExePosDao.class);
        registerDaoClass(InteractLogEntityDao.class);
        registerDaoClass(InteractPhotoLogEntityDao.class);
        registerDaoClass(OnlineLogEntityDao.class);
        registerDaoClass(OrderSubEntityDao.class);
        registerDaoClass(PlayStatusEntityDao.class);
        registerDaoClass(VideoDownloadEntityDao.class);
        registerDaoClass(VideoPlayLogEntityDao.class);
    }
    
    public DaoSession newSession() {
        // Session scope caches loaded entities by key inside that session, so loading the same row
        // twice gives the same object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }
    
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }
    
}
