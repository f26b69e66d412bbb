/*
 * Implements RouteDao for RouteEntity rows on top of one RoomDatabase, which every call shares.
 * The constructor builds three statement adapters from the same Db. The write methods only wrap
 * their argument in a task that reads those adapters back from this object. The read methods bind
 * their arguments into a pooled RoomSQLiteQuery and hand it to a Callable that owns it from then
 * on. No SQL runs in these method bodies; it runs when CoroutinesRoom.execute invokes the
 * Callable, and each such run opens and finishes its own Sentry child span if a current span
 * exists.
 */
package app.database.dao;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RoomDatabase;
import android.database.Cursor;
import android.os.CancellationSignal;

import com.dralador.tulatour.service.database.Db;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import com.dralador.tulatour.service.database.dao.RouteDao;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import entity.RouteEntity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Reads go through CoroutinesRoom.execute with a Callable that maps cursor rows to RouteEntity.
 * Writes go through CoroutinesRoom.execute in a transaction with one of the Route*Task classes.
 */
public final class RouteDaoImpl implements RouteDao {
    /**
     * Task and query classes read this field directly for beginTransaction, endTransaction and
     * DBUtil.query. It is the same Db passed to the constructor.
     */
    public final RoomDatabase database;
    /**
     * Each adapter is created once per DAO and shared by every call of its kind: insertAdapter by
     * RouteInsertTask, deleteAdapter by RouteDeleteTask, updateAdapter by RouteUpdateTask.
     */
    public final RouteInsertAdapter insertAdapter;
    public final RouteDeleteAdapter deleteAdapter;
    public final RouteUpdateAdapter updateAdapter;

    public RouteDaoImpl(Db __db) {
        this.database = __db;
        this.insertAdapter = new RouteInsertAdapter(__db);
        this.deleteAdapter = new RouteDeleteAdapter(__db);
        this.updateAdapter = new RouteUpdateAdapter(__db);
    }

    /**
     * Resolves to every RouteEntity row, in whatever order SQLite returns them, since the SQL has
     * no ORDER BY. The false flag runs the read outside a transaction. The anonymous Callable maps
     * the rows, closes the cursor and releases the acquired query.
     */
    @Override
    public final Object getAll(Continuation<? super List<RouteEntity>> $preCommit) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from RouteEntity", 0);
        CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(this.database, false, _cancellationSignal,
                new Callable() {
                    @Override
                    public final Object call() {
                        ISpan _span;
                        ArrayList _result;
                        // With no current span, the read runs untraced and every later span call
                        // is skipped by its null check.
                        ISpan op = Sentry.getSpan();
                        if (op != null) {
                            _span = op.startChild("db", "com.dralador.tulatour.service.database.dao.RouteDao");
                        } else {
                            _span = null;
                        }
                        // The false argument asks DBUtil.query not to copy the cursor, and the
                        // null is the cancellation signal handed to the query itself.
                        Cursor _cursor = DBUtil.query(database, _statement, false, null);
                        try {
                            try {
                                // Indexes are looked up once by column name before the loop. A
                                // missing column makes getColumnIndexOrThrow throw inside the
                                // inner try, so the span gets INTERNAL_ERROR and the outer catch
                                // still closes the cursor and releases the query.
                                int _cursorIndexOfRowid = CursorUtil.getColumnIndexOrThrow(_cursor, "rowid");
                                int _cursorIndexOfExternalId = CursorUtil.getColumnIndexOrThrow(_cursor, "externalId");
                                int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                                int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
                                int _cursorIndexOfPreviewImage = CursorUtil.getColumnIndexOrThrow(_cursor, "previewImage");
                                // Capacity comes from getCount(). For example, four rows give a
                                // list of capacity 4 holding four entities, and an empty table
                                // gives an empty list, not null.
                                _result = new ArrayList(_cursor.getCount());
                                while (_cursor.moveToNext()) {
                                    // Each column is null-checked first, so a SQL NULL becomes a
                                    // null field in the entity; the boxed Integer keeps a null
                                    // rowid distinct from 0.
                                    Integer _tmpRowid = _cursor.isNull(_cursorIndexOfRowid)
                                            ? null
                                            : _cursor.getInt(_cursorIndexOfRowid);
                                    String _tmpExternalId;
                                    if (_cursor.isNull(_cursorIndexOfExternalId)) {
                                        _tmpExternalId = null;
                                    } else {
                                        _tmpExternalId = _cursor.getString(_cursorIndexOfExternalId);
                                    }
                                    String _tmpName;
                                    if (_cursor.isNull(_cursorIndexOfName)) {
                                        _tmpName = null;
                                    } else {
                                        _tmpName = _cursor.getString(_cursorIndexOfName);
                                    }
                                    String _tmpDescription;
                                    if (_cursor.isNull(_cursorIndexOfDescription)) {
                                        _tmpDescription = null;
                                    } else {
                                        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                                    }
                                    String _tmpPreviewImage;
                                    if (_cursor.isNull(_cursorIndexOfPreviewImage)) {
                                        _tmpPreviewImage = null;
                                    } else {
                                        _tmpPreviewImage = _cursor.getString(_cursorIndexOfPreviewImage);
                                    }
                                    RouteEntity _item = new RouteEntity(_tmpRowid, _tmpExternalId, _tmpName,
                                            _tmpDescription, _tmpPreviewImage);
                                    _result.add(_item);
                                }
                            } catch (Exception _throwable) {
                                // Only Exception subclasses reach this block. An Error skips it,
                                // so its span finishes in the outer catch without INTERNAL_ERROR
                                // or the throwable being set here.
                                if (_span != null) {
                                    _span.setStatus(SpanStatus.INTERNAL_ERROR);
                                    _span.setThrowable(_throwable);
                                }
                                throw _throwable;
                            }
                        } catch (Throwable _throwable) {
                            // Error path runs the same cleanup as the success path, closing the
                            // cursor, calling the span and then release(), before rethrowing.
                            _cursor.close();
                            if (_span != null) {
                                _span.finish();
                            }
                            _statement.release();
                            throw _throwable;
                        }
                        _cursor.close();
                        if (_span != null) {
                            // The success path calls finish(OK) on the span where the error path
                            // calls finish().
                            _span.finish(SpanStatus.OK);
                        }
                        // After release() the pool may hand this query object out again through
                        // acquire, so _statement must not be touched past this point.
                        _statement.release();
                        return _result;
                    }
                }, $preCommit);
    }

    /**
     * Looks up one route by rowid with the same acquire, map, close and release steps as getAll,
     * but resolves to a single RouteEntity or null.
     */
    @Override
    public final Object getById(int id, Continuation<? super RouteEntity> $preCommit) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from RouteEntity where rowid = ?", 1);
        int _argIndex = 1;
        // The int id is widened by bindLong into placeholder 1; for example, id 12 selects the row
        // whose rowid is 12.
        _statement.bindLong(_argIndex, id);
        CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(this.database, false, _cancellationSignal,
                new Callable() {
                    @Override
                    public final Object call() {
                        ISpan _span;
                        ISpan op = Sentry.getSpan();
                        if (op != null) {
                            _span = op.startChild("db", "com.dralador.tulatour.service.database.dao.RouteDao");
                        } else {
                            _span = null;
                        }
                        Cursor _cursor = DBUtil.query(database, _statement, false, null);
                        RouteEntity _result;
                        try {
                            try {
                                int _cursorIndexOfRowid = CursorUtil.getColumnIndexOrThrow(_cursor, "rowid");
                                int _cursorIndexOfExternalId = CursorUtil.getColumnIndexOrThrow(_cursor, "externalId");
                                int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                                int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
                                int _cursorIndexOfPreviewImage = CursorUtil.getColumnIndexOrThrow(_cursor, "previewImage");
                                // moveToFirst() is false for an empty result, which leaves _result
                                // null; otherwise only the first row is mapped.
                                if (_cursor.moveToFirst()) {
                                    Integer _tmpRowid;
                                    _tmpRowid = _cursor.isNull(_cursorIndexOfRowid)
                                            ? null
                                            : _cursor.getInt(_cursorIndexOfRowid);
                                    String _tmpExternalId;
                                    if (_cursor.isNull(_cursorIndexOfExternalId)) {
                                        _tmpExternalId = null;
                                    } else {
                                        _tmpExternalId = _cursor.getString(_cursorIndexOfExternalId);
                                    }
                                    String _tmpName;
                                    if (_cursor.isNull(_cursorIndexOfName)) {
                                        _tmpName = null;
                                    } else {
                                        _tmpName = _cursor.getString(_cursorIndexOfName);
                                    }
                                    String _tmpDescription;
                                    if (_cursor.isNull(_cursorIndexOfDescription)) {
                                        _tmpDescription = null;
                                    } else {
                                        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                                    }
                                    String _tmpPreviewImage;
                                    if (_cursor.isNull(_cursorIndexOfPreviewImage)) {
                                        _tmpPreviewImage = null;
                                    } else {
                                        _tmpPreviewImage = _cursor.getString(_cursorIndexOfPreviewImage);
                                    }
                                    _result = new RouteEntity(_tmpRowid, _tmpExternalId, _tmpName, _tmpDescription,
                                            _tmpPreviewImage);
                                } else {
                                    _result = null;
                                }
                            } catch (Exception _throwable) {
                                if (_span != null) {
                                    _span.setStatus(SpanStatus.INTERNAL_ERROR);
                                    _span.setThrowable(_throwable);
                                }
                                throw _throwable;
                            }
                        } catch (Throwable _throwable) {
                            // Same cleanup order as getAll: cursor, span, then release(), before
                            // the throwable propagates.
                            _cursor.close();
                            if (_span != null) {
                                _span.finish();
                            }
                            _statement.release();
                            throw _throwable;
                        }
                        _cursor.close();
                        if (_span != null) {
                            _span.finish(SpanStatus.OK);
                        }
                        _statement.release();
                        return _result;
                    }
                }, $preCommit);
    }

    /**
     * The true flag marks this as a transactional call to CoroutinesRoom.execute. beginTransaction
     * and endTransaction run inside RouteInsertTask, which takes insertAdapter from this object.
     */
    @Override
    public final Object insert(RouteEntity route, Continuation<? super Unit> $preCommit) {
        // The task is only built here and runs when CoroutinesRoom.execute calls it, with
        // $preCommit passed along.
        return CoroutinesRoom.execute(this.database, true, new RouteInsertTask(this, route), $preCommit);
    }

    /**
     * Deletes each given route by its rowid alone, inside one transaction opened by
     * RouteDeleteTask, so a failure leaves none of the deletes committed. A route whose rowid
     * matches no row deletes nothing.
     */
    @Override
    public final Object deleteAll(Collection<RouteEntity> routes, Continuation<? super Unit> $preCommit) {
        return CoroutinesRoom.execute(this.database, true, new RouteDeleteTask(this, routes), $preCommit);
    }

    /**
     * Overwrites every column of the row whose rowid equals route.rowid, through RouteUpdateTask.
     * A route whose rowid matches no row changes nothing.
     */
    @Override
    public final Object update(RouteEntity route, Continuation<? super Unit> $preCommit) {
        return CoroutinesRoom.execute(this.database, true, new RouteUpdateTask(this, route), $preCommit);
    }

    /**
     * Matches with SQL LIKE, so the caller supplies any wildcards. "Old%" matches names starting
     * with Old, while a plain string matches whole names only, ignoring ASCII case by SQLite's
     * default. RouteListQuery then runs, maps and releases the bound query.
     */
    @Override
    public final Object findByName(String name, Continuation<? super List<RouteEntity>> $preCommit) {
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from RouteEntity where name like ?", 1);
        int _argIndex = 1;
        // A null name is bound as NULL rather than rejected; LIKE NULL is never true, so the
        // result is an empty list.
        if (name == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, name);
        }
        CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(this.database, false, _cancellationSignal,
                new RouteListQuery(this, _statement), $preCommit);
    }
}
