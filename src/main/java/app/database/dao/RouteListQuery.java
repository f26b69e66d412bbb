/*
 * Runs a prepared RouteEntity query and turns every result row into a RouteEntity, in cursor
 * order. The caller builds and binds the RoomSQLiteQuery and hands it over. call() opens the
 * cursor through the DAO's database and maps the rows. Then it closes the cursor, finishes the
 * span and releases the query, on the success and failure paths alike, so the query must not be
 * used once call() has run.
 */
package app.database.dao;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.RoomSQLiteQuery;
import android.database.Cursor;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import entity.RouteEntity;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class RouteListQuery implements Callable {
    public final RouteDaoImpl dao;
    /**
     * Owned by this task from construction on. call() releases it, so the creator must not release
     * or reuse it.
     */
    public final RoomSQLiteQuery query;

    public RouteListQuery(RouteDaoImpl routeDaoImpl, RoomSQLiteQuery roomQuery) {
        this.dao = routeDaoImpl;
        this.query = roomQuery;
    }

    @Override
    public final Object call() {
        ISpan _span;
        ArrayList _result;
        ISpan op = Sentry.getSpan();
        if (op != null) {
            _span = op.startChild("db", "com.dralador.tulatour.service.database.dao.RouteDao");
        } else {
            _span = null;
        }
        Cursor _cursor = DBUtil.query(this.dao.database, this.query, false, null);
        try {
            try {
                // Column positions are resolved once by name, not per row. getColumnIndexOrThrow
                // throws if the result lacks a column, which lands in the catch below and marks
                // the span INTERNAL_ERROR.
                int _cursorIndexOfRowid = CursorUtil.getColumnIndexOrThrow(_cursor, "rowid");
                int _cursorIndexOfExternalId = CursorUtil.getColumnIndexOrThrow(_cursor, "externalId");
                int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
                int _cursorIndexOfPreviewImage = CursorUtil.getColumnIndexOrThrow(_cursor, "previewImage");
                // Presized to the row count. For example, three matching rows give a list of
                // capacity 3 with three entities in cursor order, and no rows give an empty list,
                // never null.
                _result = new ArrayList(_cursor.getCount());
                while (_cursor.moveToNext()) {
                    // isNull is checked before every read, so a SQL NULL becomes a null Integer or
                    // String in the entity instead of 0.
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
                // Only Exception subclasses get the error status and throwable. An Error skips
                // this block and goes straight to the outer catch.
                if (_span != null) {
                    _span.setStatus(SpanStatus.INTERNAL_ERROR);
                    _span.setThrowable(_throwable);
                }
                throw _throwable;
            }
        } catch (Throwable _throwable) {
            // Error path repeats the success-path cleanup before rethrowing. Only the span call
            // differs: finish() here, finish(OK) below.
            _cursor.close();
            if (_span != null) {
                _span.finish();
            }
            this.query.release();
            throw _throwable;
        }
        _cursor.close();
        if (_span != null) {
            _span.finish(SpanStatus.OK);
        }
        this.query.release();
        return _result;
    }
}
