/*
 * Implements Room's side of Db. createOpenHelper creates the schema and records an identity hash.
 * createInvalidationTracker names the tables whose changes observers hear about. clearAllTables
 * empties both tables, and the DAO getters build each DAO once, on first use.
 */
package com.dralador.tulatour.service.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.dralador.tulatour.service.database.dao.PoiDao;
import com.dralador.tulatour.service.database.dao.RouteDao;

import app.database.dao.PoiDaoImpl;
import app.database.dao.RouteDaoImpl;

import java.util.HashMap;
import java.util.Set;

/**
 * Room's open helper for Db: creates the two tables the DAO files query and hands out one DAO of
 * each kind. The column lists follow the DAOs' SQL, so a new column changes both.
 */
public final class Db_Impl extends Db {
    /**
     * The field is volatile so that a DAO published by one thread is seen fully built by other
     * threads in the unlocked check below.
     */
    private volatile PoiDao _poiDao;
    private volatile RouteDao _routeDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
        // The delegate's version 1 matches the version in Db's @Database annotation.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(final SupportSQLiteDatabase db) {
                // IF NOT EXISTS leaves an existing table untouched. A column declared INTEGER
                // PRIMARY KEY, as rowid is here, becomes SQLite's own row id.
                db.execSQL("CREATE TABLE IF NOT EXISTS `PoiEntity` (`rowid` INTEGER PRIMARY KEY AUTOINCREMENT, `externalId` TEXT, `name` TEXT NOT NULL, `description` TEXT NOT NULL, `previewImage` TEXT, `audioUrl` TEXT, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `routeId` TEXT, `modelUrl` TEXT, `modelName` TEXT, `model3dUrl` TEXT, `model3dName` TEXT, `main` INTEGER NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `RouteEntity` (`rowid` INTEGER PRIMARY KEY AUTOINCREMENT, `externalId` TEXT, `name` TEXT NOT NULL, `description` TEXT NOT NULL, `previewImage` TEXT)");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE at a fixed id keeps a single row. The stored hash is the same
                // string passed as the identity hash below, which RoomOpenHelper compares when the
                // database opens.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6cc3940e890989a08684110a733cb9ec')");
            }

            @Override
            public void dropAllTables(final SupportSQLiteDatabase db) {
                // Drops only the entity tables. room_master_table stays, and createAllTables
                // overwrites its row.
                db.execSQL("DROP TABLE IF EXISTS `PoiEntity`");
                db.execSQL("DROP TABLE IF EXISTS `RouteEntity`");
            }

            @Override
            public void onCreate(final SupportSQLiteDatabase db) {
            }

            @Override
            public void onOpen(final SupportSQLiteDatabase db) {
                // Storing the opened database and starting the invalidation tracker here lets
                // Room's change notifications work for every query after the database opens.
                mDatabase = db;
                internalInitInvalidationTracker(db);
            }

            @Override
            public void onPreMigrate(final SupportSQLiteDatabase db) {
            }

            @Override
            public void onPostMigrate(final SupportSQLiteDatabase db) {
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "6cc3940e890989a08684110a733cb9ec", "6cc3940e890989a08684110a733cb9ec");
        // The database file name comes from the configuration, which Db.factory sets to "db".
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
        return config.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // With no shadow tables or views, only writes to these two tables reach invalidation
        // observers.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "PoiEntity", "RouteEntity");
    }

    @Override
    public void clearAllTables() {
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // The transaction makes both deletes take effect together. If either one throws,
            // endTransaction in finally rolls back, because setTransactionSuccessful was never
            // reached.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `PoiEntity`");
            _db.execSQL("DELETE FROM `RouteEntity`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
        }
    }

    @Override
    public PoiDao poiDao() {
        if (_poiDao != null) {
            return _poiDao;
        }
        // The second null check under the lock stops two threads that both passed the first check
        // from each building a DAO.
        synchronized (this) {
            if (_poiDao == null) {
                _poiDao = new PoiDaoImpl(this);
            }
            return _poiDao;
        }
    }

    @Override
    public RouteDao routeDao() {
        if (_routeDao != null) {
            return _routeDao;
        }
        // Uses the same double-checked pattern as poiDao, on the same lock.
        synchronized (this) {
            if (_routeDao == null) {
                _routeDao = new RouteDaoImpl(this);
            }
            return _routeDao;
        }
    }
}
