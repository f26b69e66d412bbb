/*
 * Serves the PoiDao contract for PoiEntity rows with four read methods, which return a list or one
 * entity, and three writes that run in a transaction. Every read follows one shape: a pooled
 * statement is acquired and bound, and inside the Callable a cursor is opened, an optional Sentry
 * child span is started and fourteen columns per row are mapped into a PoiEntity. On success or
 * failure the cursor is closed, the span finished and the statement released, in that order. Each
 * write hands CoroutinesRoom.execute a task built from this DAO and its argument, and the three
 * adapter fields are created together in the constructor from one Db.
 */
package app.database.dao;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.CoroutinesRoom;
import android.database.Cursor;
import android.os.CancellationSignal;

import com.dralador.tulatour.service.database.Db;

import com.dralador.tulatour.service.database.dao.PoiDao;
import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;
import entity.PoiEntity;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements PoiDao over the PoiEntity table. Each query builds and binds its statement on the
 * calling thread. It then passes a Callable and the continuation to CoroutinesRoom.execute, and
 * the Callable does all the cursor work.
 */
public final class PoiDaoImpl implements PoiDao {
    /**
     * Typed RoomDatabase but assigned a Db in the constructor, so Db must be a RoomDatabase.
     */
    public final RoomDatabase database;
    /**
     * Each adapter is created once per DAO around the same Db. The public fields are reachable by
     * anything holding the DAO, including the task objects that insert, delete and update hand
     * this DAO to.
     */
    public final PoiInsertionAdapter insertionAdapter;
    public final PoiDeletionAdapter deletionAdapter;
    public final PoiUpdateAdapter updateAdapter;

    /**
     * The Db is stored first and then passed to each adapter constructor, so the DAO and its three
     * adapters all refer to one database instance.
     */
    public PoiDaoImpl(Db database) {
        this.database = database;
        this.insertionAdapter = new PoiInsertionAdapter(database);
        this.deletionAdapter = new PoiDeletionAdapter(database);
        this.updateAdapter = new PoiUpdateAdapter(database);
    }

    /**
     * Returns all rows as a new list, in whatever order SQLite yields them, since the SQL has no
     * ORDER BY. An empty table gives an empty list, never null. The returned Object is
     * CoroutinesRoom.execute's result: either the list itself or the suspension marker, with the
     * list delivered later through the continuation.
     */
    @Override
    public final Object getAll(Continuation<? super List<PoiEntity>> continuation) {
        final String __sql = "select * from PoiEntity";
        // acquire draws a statement from Room's shared pool, here with zero argument slots because
        // the SQL has no placeholders. The Callable captures it, and it must be released exactly
        // once; both exits of call release it, each after the cursor is closed.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(__sql, 0);
        // The signal goes to CoroutinesRoom.execute, which cancels it if the coroutine is
        // cancelled while the work is in flight.
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        // false asks for no transaction, since this only reads. execute runs call and then resumes
        // the continuation with the list or with the exception call threw.
        return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<PoiEntity>>() {
            @Override
            public List<PoiEntity> call() throws Exception {
                // Sentry.getSpan() may return null. Every use of _span and _db below is guarded, so
                // the query still runs when there is no span.
                final ISpan _span = Sentry.getSpan();
                ISpan _db = null;
                if (_span != null) {
                    // The child span uses the operation "db" and the DAO interface name as its
                    // description. It stays open until one of the finish calls below, so its
                    // duration covers the query, the row mapping and the cursor close.
                    _db = _span.startChild("db", "com.dralador.tulatour.service.database.dao.PoiDao");
                }
                // The cursor is opened before the try blocks, so the cleanup in the outer catch
                // and on the success path only ever deals with a cursor that exists.
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                final List<PoiEntity> _result;
                // Two nested tries split the work. The inner catch takes only Exception, marks the
                // span INTERNAL_ERROR with the cause, and rethrows. The outer catch takes any
                // Throwable, including that rethrow and any Error that never reaches the inner
                // catch, and closes the cursor, ends the span and releases the statement before
                // rethrowing.
                try {
                    try {
                        // Column positions are resolved once by name, before the loop, so the
                        // mapping does not depend on the order in which select * returns columns.
                        // If the table lacks any of these fourteen names, getColumnIndexOrThrow
                        // throws here and the call fails through the error path without reading a
                        // row.
                        final int _cursorIndexOfRowid = CursorUtil.getColumnIndexOrThrow(_cursor, "rowid");
                        final int _cursorIndexOfExternalId = CursorUtil.getColumnIndexOrThrow(_cursor, "externalId");
                        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                        final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
                        final int _cursorIndexOfPreviewImage = CursorUtil.getColumnIndexOrThrow(_cursor, "previewImage");
                        final int _cursorIndexOfAudioUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "audioUrl");
                        final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
                        final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
                        final int _cursorIndexOfRouteId = CursorUtil.getColumnIndexOrThrow(_cursor, "routeId");
                        final int _cursorIndexOfModelUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "modelUrl");
                        final int _cursorIndexOfModelName = CursorUtil.getColumnIndexOrThrow(_cursor, "modelName");
                        final int _cursorIndexOfModel3dUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "model3dUrl");
                        final int _cursorIndexOfModel3dName = CursorUtil.getColumnIndexOrThrow(_cursor, "model3dName");
                        final int _cursorIndexOfMain = CursorUtil.getColumnIndexOrThrow(_cursor, "main");
                        // The list is presized from the cursor's row count so that adding rows
                        // never regrows it. With zero rows it stays empty and is returned as is.
                        _result = new ArrayList<PoiEntity>(_cursor.getCount());
                        // The cursor starts before the first row, so the first moveToNext lands on
                        // row 0 and the loop stops after the last row. Each pass builds and adds
                        // one new PoiEntity.
                        while (_cursor.moveToNext()) {
                            final PoiEntity _item;
                            final Integer _tmpRowId;
                            // rowid becomes a nullable Integer. isNull is checked first, so a NULL
                            // cell maps to null instead of being read through getInt.
                            if (_cursor.isNull(_cursorIndexOfRowid)) {
                                _tmpRowId = null;
                            } else {
                                _tmpRowId = _cursor.getInt(_cursorIndexOfRowid);
                            }
                            final String _tmpExternalId;
                            // Every text column uses the same two-way rule: a NULL cell gives a
                            // null field, and anything else gives the stored string.
                            if (_cursor.isNull(_cursorIndexOfExternalId)) {
                                _tmpExternalId = null;
                            } else {
                                _tmpExternalId = _cursor.getString(_cursorIndexOfExternalId);
                            }
                            final String _tmpName;
                            if (_cursor.isNull(_cursorIndexOfName)) {
                                _tmpName = null;
                            } else {
                                _tmpName = _cursor.getString(_cursorIndexOfName);
                            }
                            final String _tmpDescription;
                            if (_cursor.isNull(_cursorIndexOfDescription)) {
                                _tmpDescription = null;
                            } else {
                                _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                            }
                            final String _tmpPreviewImage;
                            if (_cursor.isNull(_cursorIndexOfPreviewImage)) {
                                _tmpPreviewImage = null;
                            } else {
                                _tmpPreviewImage = _cursor.getString(_cursorIndexOfPreviewImage);
                            }
                            final String _tmpAudioUrl;
                            if (_cursor.isNull(_cursorIndexOfAudioUrl)) {
                                _tmpAudioUrl = null;
                            } else {
                                _tmpAudioUrl = _cursor.getString(_cursorIndexOfAudioUrl);
                            }
                            final double _tmpLatitude;
                            // latitude and longitude are primitive doubles, so there is no isNull
                            // test, and the entity holds whatever getDouble returns for the cell.
                            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
                            final double _tmpLongitude;
                            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
                            final String _tmpRouteId;
                            if (_cursor.isNull(_cursorIndexOfRouteId)) {
                                _tmpRouteId = null;
                            } else {
                                _tmpRouteId = _cursor.getString(_cursorIndexOfRouteId);
                            }
                            final String _tmpModelUrl;
                            if (_cursor.isNull(_cursorIndexOfModelUrl)) {
                                _tmpModelUrl = null;
                            } else {
                                _tmpModelUrl = _cursor.getString(_cursorIndexOfModelUrl);
                            }
                            final String _tmpModelName;
                            if (_cursor.isNull(_cursorIndexOfModelName)) {
                                _tmpModelName = null;
                            } else {
                                _tmpModelName = _cursor.getString(_cursorIndexOfModelName);
                            }
                            final String _tmpModel3dUrl;
                            if (_cursor.isNull(_cursorIndexOfModel3dUrl)) {
                                _tmpModel3dUrl = null;
                            } else {
                                _tmpModel3dUrl = _cursor.getString(_cursorIndexOfModel3dUrl);
                            }
                            final String _tmpModel3dName;
                            if (_cursor.isNull(_cursorIndexOfModel3dName)) {
                                _tmpModel3dName = null;
                            } else {
                                _tmpModel3dName = _cursor.getString(_cursorIndexOfModel3dName);
                            }
                            final boolean _tmpMain;
                            final int _tmp;
                            // main is stored as an integer and read back as a boolean. Any nonzero
                            // value is true, so 1 and 2 both give true, and only 0 gives false.
                            _tmp = _cursor.getInt(_cursorIndexOfMain);
                            _tmpMain = _tmp != 0;
                            // Ten of the fourteen arguments are Strings, so putting two of them in
                            // the wrong order still compiles and silently swaps fields. This order
                            // has to track the PoiEntity constructor.
                            _item = new PoiEntity(_tmpRowId,_tmpExternalId,_tmpName,_tmpDescription,_tmpPreviewImage,_tmpAudioUrl,_tmpLatitude,_tmpLongitude,_tmpRouteId,_tmpModelUrl,_tmpModelName,_tmpModel3dUrl,_tmpModel3dName,_tmpMain);
                            _result.add(_item);
                        }
                    } catch (Exception _e) {
                        if (_db != null) {
                            // The span gets its status and cause here but is not finished yet. The
                            // outer catch finishes it, and finish() without an argument keeps the
                            // INTERNAL_ERROR status set here.
                            _db.setStatus(SpanStatus.INTERNAL_ERROR);
                            _db.setThrowable(_e);
                        }
                        throw _e;
                    }
                } catch (Throwable _t) {
                    // Failure cleanup runs in the order cursor, span, statement, and then the
                    // original Throwable is rethrown to CoroutinesRoom.execute. An Error that
                    // skipped the inner catch still ends the span here, just with no error status
                    // recorded.
                    _cursor.close();
                    if (_db != null) {
                        _db.finish();
                    }
                    _statement.release();
                    throw _t;
                }
                // The success path repeats the cleanup with the span marked OK. Every row was
                // copied into entities inside the loop, so the list stays usable after the cursor
                // is closed and the statement released.
                _cursor.close();
                if (_db != null) {
                    _db.finish(SpanStatus.OK);
                }
                _statement.release();
                return _result;
            }
        }, continuation);
    }

    /**
     * Looks up one row by rowid and returns it, or returns null when no row has that rowid. The
     * int argument widens to long for bindLong, so any int value binds unchanged.
     */
    @Override
    public final Object getById(int rowid, Continuation<? super PoiEntity> continuation) {
        final String __sql = "select * from PoiEntity where rowid = ?";
        // There is one argument slot for the single placeholder, and slots are numbered from 1,
        // which is why _argIndex starts at 1. For example, getById(42) runs the query with rowid =
        // 42.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(__sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, rowid);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        // Runs without a transaction, with the same span handling, error path and cleanup order as
        // getAll; only the row handling below differs.
        return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<PoiEntity>() {
            @Override
            public PoiEntity call() throws Exception {
                final ISpan _span = Sentry.getSpan();
                ISpan _db = null;
                if (_span != null) {
                    _db = _span.startChild("db", "com.dralador.tulatour.service.database.dao.PoiDao");
                }
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                final PoiEntity _result;
                try {
                    try {
                        // These are the same fourteen lookups as in getAll, made even when no row
                        // matched, so a missing column fails this call before moveToFirst is
                        // tried.
                        final int _cursorIndexOfRowid = CursorUtil.getColumnIndexOrThrow(_cursor, "rowid");
                        final int _cursorIndexOfExternalId = CursorUtil.getColumnIndexOrThrow(_cursor, "externalId");
                        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                        final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
                        final int _cursorIndexOfPreviewImage = CursorUtil.getColumnIndexOrThrow(_cursor, "previewImage");
                        final int _cursorIndexOfAudioUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "audioUrl");
                        final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
                        final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
                        final int _cursorIndexOfRouteId = CursorUtil.getColumnIndexOrThrow(_cursor, "routeId");
                        final int _cursorIndexOfModelUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "modelUrl");
                        final int _cursorIndexOfModelName = CursorUtil.getColumnIndexOrThrow(_cursor, "modelName");
                        final int _cursorIndexOfModel3dUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "model3dUrl");
                        final int _cursorIndexOfModel3dName = CursorUtil.getColumnIndexOrThrow(_cursor, "model3dName");
                        final int _cursorIndexOfMain = CursorUtil.getColumnIndexOrThrow(_cursor, "main");
                        // Only the first row is mapped, and since rowid values are unique within a
                        // table, at most one row can match. With no row, _result is set to null,
                        // and that null is what the continuation receives.
                        if (_cursor.moveToFirst()) {
                            final Integer _tmpRowId;
                            if (_cursor.isNull(_cursorIndexOfRowid)) {
                                _tmpRowId = null;
                            } else {
                                _tmpRowId = _cursor.getInt(_cursorIndexOfRowid);
                            }
                            final String _tmpExternalId;
                            if (_cursor.isNull(_cursorIndexOfExternalId)) {
                                _tmpExternalId = null;
                            } else {
                                _tmpExternalId = _cursor.getString(_cursorIndexOfExternalId);
                            }
                            final String _tmpName;
                            if (_cursor.isNull(_cursorIndexOfName)) {
                                _tmpName = null;
                            } else {
                                _tmpName = _cursor.getString(_cursorIndexOfName);
                            }
                            final String _tmpDescription;
                            if (_cursor.isNull(_cursorIndexOfDescription)) {
                                _tmpDescription = null;
                            } else {
                                _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                            }
                            final String _tmpPreviewImage;
                            if (_cursor.isNull(_cursorIndexOfPreviewImage)) {
                                _tmpPreviewImage = null;
                            } else {
                                _tmpPreviewImage = _cursor.getString(_cursorIndexOfPreviewImage);
                            }
                            final String _tmpAudioUrl;
                            if (_cursor.isNull(_cursorIndexOfAudioUrl)) {
                                _tmpAudioUrl = null;
                            } else {
                                _tmpAudioUrl = _cursor.getString(_cursorIndexOfAudioUrl);
                            }
                            final double _tmpLatitude;
                            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
                            final double _tmpLongitude;
                            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
                            final String _tmpRouteId;
                            if (_cursor.isNull(_cursorIndexOfRouteId)) {
                                _tmpRouteId = null;
                            } else {
                                _tmpRouteId = _cursor.getString(_cursorIndexOfRouteId);
                            }
                            final String _tmpModelUrl;
                            if (_cursor.isNull(_cursorIndexOfModelUrl)) {
                                _tmpModelUrl = null;
                            } else {
                                _tmpModelUrl = _cursor.getString(_cursorIndexOfModelUrl);
                            }
                            final String _tmpModelName;
                            if (_cursor.isNull(_cursorIndexOfModelName)) {
                                _tmpModelName = null;
                            } else {
                                _tmpModelName = _cursor.getString(_cursorIndexOfModelName);
                            }
                            final String _tmpModel3dUrl;
                            if (_cursor.isNull(_cursorIndexOfModel3dUrl)) {
                                _tmpModel3dUrl = null;
                            } else {
                                _tmpModel3dUrl = _cursor.getString(_cursorIndexOfModel3dUrl);
                            }
                            final String _tmpModel3dName;
                            if (_cursor.isNull(_cursorIndexOfModel3dName)) {
                                _tmpModel3dName = null;
                            } else {
                                _tmpModel3dName = _cursor.getString(_cursorIndexOfModel3dName);
                            }
                            final boolean _tmpMain;
                            final int _tmp;
                            // Same integer-to-boolean rule as in getAll: nonzero is true and 0 is
                            // false.
                            _tmp = _cursor.getInt(_cursorIndexOfMain);
                            _tmpMain = _tmp != 0;
                            // _result is final and assigned on both branches of the if, so any new
                            // branch must also assign it, or the code will not compile.
                            _result = new PoiEntity(_tmpRowId,_tmpExternalId,_tmpName,_tmpDescription,_tmpPreviewImage,_tmpAudioUrl,_tmpLatitude,_tmpLongitude,_tmpRouteId,_tmpModelUrl,_tmpModelName,_tmpModel3dUrl,_tmpModel3dName,_tmpMain);
                        } else {
                            _result = null;
                        }
                    } catch (Exception _e) {
                        if (_db != null) {
                            // As in getAll, the span gets its status and cause here and is
                            // finished in the outer catch.
                            _db.setStatus(SpanStatus.INTERNAL_ERROR);
                            _db.setThrowable(_e);
                        }
                        throw _e;
                    }
                } catch (Throwable _t) {
                    _cursor.close();
                    if (_db != null) {
                        _db.finish();
                    }
                    _statement.release();
                    throw _t;
                }
                // Even with no row found, the cleanup still closes the cursor, finishes the span
                // as OK and releases the statement before null is returned.
                _cursor.close();
                if (_db != null) {
                    _db.finish(SpanStatus.OK);
                }
                _statement.release();
                return _result;
            }
        }, continuation);
    }

    /**
     * Matches with SQL LIKE, so the argument is a pattern rather than a plain name. Under SQLite's
     * default rules, "park" matches only names equal to it ignoring ASCII case, "park%" matches
     * any name starting with it, and "%park%" matches any name containing it. A % or _ inside the
     * argument acts as a wildcard, since no ESCAPE clause is given.
     */
    @Override
    public final Object findByName(String name, Continuation<? super List<PoiEntity>> continuation) {
        final String __sql = "select * from PoiEntity where name like ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(__sql, 1);
        int _argIndex = 1;
        // A null name is bound as NULL, and name LIKE NULL is never true, so the call returns an
        // empty list rather than all rows.
        if (name == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, name);
        }
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        // Reads run outside a transaction, and the span, error path and cleanup are those of
        // getAll; only the bound statement differs.
        return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<PoiEntity>>() {
            @Override
            public List<PoiEntity> call() throws Exception {
                final ISpan _span = Sentry.getSpan();
                ISpan _db = null;
                if (_span != null) {
                    _db = _span.startChild("db", "com.dralador.tulatour.service.database.dao.PoiDao");
                }
                // The statement already holds the bound pattern when call runs, so the Callable
                // reads nothing from the name argument itself.
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                final List<PoiEntity> _result;
                try {
                    try {
                        final int _cursorIndexOfRowid = CursorUtil.getColumnIndexOrThrow(_cursor, "rowid");
                        final int _cursorIndexOfExternalId = CursorUtil.getColumnIndexOrThrow(_cursor, "externalId");
                        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                        final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
                        final int _cursorIndexOfPreviewImage = CursorUtil.getColumnIndexOrThrow(_cursor, "previewImage");
                        final int _cursorIndexOfAudioUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "audioUrl");
                        final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
                        final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
                        final int _cursorIndexOfRouteId = CursorUtil.getColumnIndexOrThrow(_cursor, "routeId");
                        final int _cursorIndexOfModelUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "modelUrl");
                        final int _cursorIndexOfModelName = CursorUtil.getColumnIndexOrThrow(_cursor, "modelName");
                        final int _cursorIndexOfModel3dUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "model3dUrl");
                        final int _cursorIndexOfModel3dName = CursorUtil.getColumnIndexOrThrow(_cursor, "model3dName");
                        final int _cursorIndexOfMain = CursorUtil.getColumnIndexOrThrow(_cursor, "main");
                        // A pattern that matches nothing leaves the loop unrun and returns an
                        // empty list, not null.
                        _result = new ArrayList<PoiEntity>(_cursor.getCount());
                        while (_cursor.moveToNext()) {
                            final PoiEntity _item;
                            final Integer _tmpRowId;
                            if (_cursor.isNull(_cursorIndexOfRowid)) {
                                _tmpRowId = null;
                            } else {
                                _tmpRowId = _cursor.getInt(_cursorIndexOfRowid);
                            }
                            final String _tmpExternalId;
                            if (_cursor.isNull(_cursorIndexOfExternalId)) {
                                _tmpExternalId = null;
                            } else {
                                _tmpExternalId = _cursor.getString(_cursorIndexOfExternalId);
                            }
                            final String _tmpName;
                            if (_cursor.isNull(_cursorIndexOfName)) {
                                _tmpName = null;
                            } else {
                                _tmpName = _cursor.getString(_cursorIndexOfName);
                            }
                            final String _tmpDescription;
                            if (_cursor.isNull(_cursorIndexOfDescription)) {
                                _tmpDescription = null;
                            } else {
                                _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                            }
                            final String _tmpPreviewImage;
                            if (_cursor.isNull(_cursorIndexOfPreviewImage)) {
                                _tmpPreviewImage = null;
                            } else {
                                _tmpPreviewImage = _cursor.getString(_cursorIndexOfPreviewImage);
                            }
                            final String _tmpAudioUrl;
                            if (_cursor.isNull(_cursorIndexOfAudioUrl)) {
                                _tmpAudioUrl = null;
                            } else {
                                _tmpAudioUrl = _cursor.getString(_cursorIndexOfAudioUrl);
                            }
                            final double _tmpLatitude;
                            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
                            final double _tmpLongitude;
                            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
                            final String _tmpRouteId;
                            if (_cursor.isNull(_cursorIndexOfRouteId)) {
                                _tmpRouteId = null;
                            } else {
                                _tmpRouteId = _cursor.getString(_cursorIndexOfRouteId);
                            }
                            final String _tmpModelUrl;
                            if (_cursor.isNull(_cursorIndexOfModelUrl)) {
                                _tmpModelUrl = null;
                            } else {
                                _tmpModelUrl = _cursor.getString(_cursorIndexOfModelUrl);
                            }
                            final String _tmpModelName;
                            if (_cursor.isNull(_cursorIndexOfModelName)) {
                                _tmpModelName = null;
                            } else {
                                _tmpModelName = _cursor.getString(_cursorIndexOfModelName);
                            }
                            final String _tmpModel3dUrl;
                            if (_cursor.isNull(_cursorIndexOfModel3dUrl)) {
                                _tmpModel3dUrl = null;
                            } else {
                                _tmpModel3dUrl = _cursor.getString(_cursorIndexOfModel3dUrl);
                            }
                            final String _tmpModel3dName;
                            if (_cursor.isNull(_cursorIndexOfModel3dName)) {
                                _tmpModel3dName = null;
                            } else {
                                _tmpModel3dName = _cursor.getString(_cursorIndexOfModel3dName);
                            }
                            final boolean _tmpMain;
                            final int _tmp;
                            _tmp = _cursor.getInt(_cursorIndexOfMain);
                            _tmpMain = _tmp != 0;
                            // Rows are mapped exactly as in getAll, so a change to the PoiEntity
                            // constructor has to be made in all four read methods.
                            _item = new PoiEntity(_tmpRowId,_tmpExternalId,_tmpName,_tmpDescription,_tmpPreviewImage,_tmpAudioUrl,_tmpLatitude,_tmpLongitude,_tmpRouteId,_tmpModelUrl,_tmpModelName,_tmpModel3dUrl,_tmpModel3dName,_tmpMain);
                            _result.add(_item);
                        }
                    } catch (Exception _e) {
                        if (_db != null) {
                            _db.setStatus(SpanStatus.INTERNAL_ERROR);
                            _db.setThrowable(_e);
                        }
                        throw _e;
                    }
                } catch (Throwable _t) {
                    // If getColumnIndexOrThrow or the mapping fails, this path still returns the
                    // statement to the pool before the exception reaches the caller.
                    _cursor.close();
                    if (_db != null) {
                        _db.finish();
                    }
                    _statement.release();
                    throw _t;
                }
                _cursor.close();
                if (_db != null) {
                    _db.finish(SpanStatus.OK);
                }
                _statement.release();
                return _result;
            }
        }, continuation);
    }

    /**
     * Exact match on routeId using =, so unlike findByName no wildcards apply: "R%" matches only a
     * routeId holding the literal text R%.
     */
    @Override
    public final Object findByRouteId(String routeId, Continuation<? super List<PoiEntity>> continuation) {
        final String __sql = "select * from PoiEntity where routeId = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(__sql, 1);
        int _argIndex = 1;
        // A null routeId is bound as NULL, and routeId = NULL is never true in SQL, so this
        // returns an empty list. Rows whose routeId is NULL cannot be fetched through this method.
        if (routeId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, routeId);
        }
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        // Same non-transactional execution, span handling and cleanup as in getAll.
        return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<PoiEntity>>() {
            @Override
            public List<PoiEntity> call() throws Exception {
                final ISpan _span = Sentry.getSpan();
                ISpan _db = null;
                if (_span != null) {
                    _db = _span.startChild("db", "com.dralador.tulatour.service.database.dao.PoiDao");
                }
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                final List<PoiEntity> _result;
                try {
                    try {
                        final int _cursorIndexOfRowid = CursorUtil.getColumnIndexOrThrow(_cursor, "rowid");
                        final int _cursorIndexOfExternalId = CursorUtil.getColumnIndexOrThrow(_cursor, "externalId");
                        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                        final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
                        final int _cursorIndexOfPreviewImage = CursorUtil.getColumnIndexOrThrow(_cursor, "previewImage");
                        final int _cursorIndexOfAudioUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "audioUrl");
                        final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
                        final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
                        final int _cursorIndexOfRouteId = CursorUtil.getColumnIndexOrThrow(_cursor, "routeId");
                        final int _cursorIndexOfModelUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "modelUrl");
                        final int _cursorIndexOfModelName = CursorUtil.getColumnIndexOrThrow(_cursor, "modelName");
                        final int _cursorIndexOfModel3dUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "model3dUrl");
                        final int _cursorIndexOfModel3dName = CursorUtil.getColumnIndexOrThrow(_cursor, "model3dName");
                        final int _cursorIndexOfMain = CursorUtil.getColumnIndexOrThrow(_cursor, "main");
                        // A route with no matching rows yields an empty list rather than null.
                        _result = new ArrayList<PoiEntity>(_cursor.getCount());
                        while (_cursor.moveToNext()) {
                            final PoiEntity _item;
                            final Integer _tmpRowId;
                            if (_cursor.isNull(_cursorIndexOfRowid)) {
                                _tmpRowId = null;
                            } else {
                                _tmpRowId = _cursor.getInt(_cursorIndexOfRowid);
                            }
                            final String _tmpExternalId;
                            if (_cursor.isNull(_cursorIndexOfExternalId)) {
                                _tmpExternalId = null;
                            } else {
                                _tmpExternalId = _cursor.getString(_cursorIndexOfExternalId);
                            }
                            final String _tmpName;
                            if (_cursor.isNull(_cursorIndexOfName)) {
                                _tmpName = null;
                            } else {
                                _tmpName = _cursor.getString(_cursorIndexOfName);
                            }
                            final String _tmpDescription;
                            if (_cursor.isNull(_cursorIndexOfDescription)) {
                                _tmpDescription = null;
                            } else {
                                _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                            }
                            final String _tmpPreviewImage;
                            if (_cursor.isNull(_cursorIndexOfPreviewImage)) {
                                _tmpPreviewImage = null;
                            } else {
                                _tmpPreviewImage = _cursor.getString(_cursorIndexOfPreviewImage);
                            }
                            final String _tmpAudioUrl;
                            if (_cursor.isNull(_cursorIndexOfAudioUrl)) {
                                _tmpAudioUrl = null;
                            } else {
                                _tmpAudioUrl = _cursor.getString(_cursorIndexOfAudioUrl);
                            }
                            final double _tmpLatitude;
                            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
                            final double _tmpLongitude;
                            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
                            final String _tmpRouteId;
                            if (_cursor.isNull(_cursorIndexOfRouteId)) {
                                _tmpRouteId = null;
                            } else {
                                _tmpRouteId = _cursor.getString(_cursorIndexOfRouteId);
                            }
                            final String _tmpModelUrl;
                            if (_cursor.isNull(_cursorIndexOfModelUrl)) {
                                _tmpModelUrl = null;
                            } else {
                                _tmpModelUrl = _cursor.getString(_cursorIndexOfModelUrl);
                            }
                            final String _tmpModelName;
                            if (_cursor.isNull(_cursorIndexOfModelName)) {
                                _tmpModelName = null;
                            } else {
                                _tmpModelName = _cursor.getString(_cursorIndexOfModelName);
                            }
                            final String _tmpModel3dUrl;
                            if (_cursor.isNull(_cursorIndexOfModel3dUrl)) {
                                _tmpModel3dUrl = null;
                            } else {
                                _tmpModel3dUrl = _cursor.getString(_cursorIndexOfModel3dUrl);
                            }
                            final String _tmpModel3dName;
                            if (_cursor.isNull(_cursorIndexOfModel3dName)) {
                                _tmpModel3dName = null;
                            } else {
                                _tmpModel3dName = _cursor.getString(_cursorIndexOfModel3dName);
                            }
                            final boolean _tmpMain;
                            final int _tmp;
                            _tmp = _cursor.getInt(_cursorIndexOfMain);
                            _tmpMain = _tmp != 0;
                            _item = new PoiEntity(_tmpRowId,_tmpExternalId,_tmpName,_tmpDescription,_tmpPreviewImage,_tmpAudioUrl,_tmpLatitude,_tmpLongitude,_tmpRouteId,_tmpModelUrl,_tmpModelName,_tmpModel3dUrl,_tmpModel3dName,_tmpMain);
                            _result.add(_item);
                        }
                    } catch (Exception _e) {
                        if (_db != null) {
                            _db.setStatus(SpanStatus.INTERNAL_ERROR);
                            _db.setThrowable(_e);
                        }
                        throw _e;
                    }
                } catch (Throwable _t) {
                    _cursor.close();
                    if (_db != null) {
                        _db.finish();
                    }
                    _statement.release();
                    throw _t;
                }
                // Success cleanup closes the cursor, finishes the span as OK and releases the
                // statement; then the list is returned and delivered through the continuation.
                _cursor.close();
                if (_db != null) {
                    _db.finish(SpanStatus.OK);
                }
                _statement.release();
                return _result;
            }
        }, continuation);
    }

    /**
     * Runs the insert task with true, so Room wraps it in a transaction; unlike the reads, no
     * CancellationSignal is passed. The task is built from this DAO and the entity, and any
     * exception it throws reaches the caller through the continuation.
     */
    @Override
    public final Object insert(PoiEntity poi, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new PoiInsertTask(this, poi), continuation);
    }

    /**
     * The whole collection goes to one task inside one transaction. If the task throws, Room rolls
     * back what it had changed, and nothing from this call is committed.
     */
    @Override
    public final Object delete(Collection<PoiEntity> list, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new PoiDeleteAllTask(this, list), continuation);
    }

    /**
     * Same transactional pattern as insert, with the entity passed to an update task.
     */
    @Override
    public final Object update(PoiEntity poi, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new PoiUpdateTask(this, poi), continuation);
    }
}
