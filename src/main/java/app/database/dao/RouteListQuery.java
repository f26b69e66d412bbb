package app.database.dao;

import android.database.Cursor;

import da.f0_2;
import da.w1_2;
import da.w3_2;

import entity.RouteEntity;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Maps every row of a caller-built query to a RouteEntity, with the same mapping and cleanup as
 * getAll.
 */
public final class RouteListQuery implements Callable {
    public final RouteDaoImpl dao;
    public final v3.p_2 query;

    public RouteListQuery(RouteDaoImpl routeDaoImpl, v3.p_2 roomQuery) {
        this.dao = routeDaoImpl;
        this.query = roomQuery;
    }

    @Override
    public final Object call() {
        f0_2 _span;
        ArrayList _result;
        f0_2 op = w1_2.c();
        if (op != null) {
            _span = op.s("db", "com.dralador.tulatour.service.database.dao.RouteDao");
        } else {
            _span = null;
        }
        // The query's parameters must already be bound by the caller; nothing is bound here.
        Cursor _cursor = x3.c_2.b(this.dao.database, this.query, false);
        try {
            try {
                // Indices are looked up by name once, so the column order of select * does not
                // matter.
                int _cursorIndexOfRowid = x3.b_2.b(_cursor, "rowid");
                int _cursorIndexOfExternalId = x3.b_2.b(_cursor, "externalId");
                int _cursorIndexOfName = x3.b_2.b(_cursor, "name");
                int _cursorIndexOfDescription = x3.b_2.b(_cursor, "description");
                int _cursorIndexOfPreviewImage = x3.b_2.b(_cursor, "previewImage");
                // Presized to the row count. No matches give an empty list, never null.
                _result = new ArrayList(_cursor.getCount());
                while (_cursor.moveToNext()) {
                    // NULL is checked before reading, so a NULL column becomes a null field in the
                    // entity.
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
                if (_span != null) {
                    _span.f(w3_2.INTERNAL_ERROR);
                    _span.o(_throwable);
                }
                throw _throwable;
            }
        } catch (Throwable _throwable) {
            // Error path repeats the success-path cleanup before rethrowing. Only the span call
            // differs: j() here, d(OK) below.
            _cursor.close();
            if (_span != null) {
                _span.j();
            }
            this.query.g();
            throw _throwable;
        }
        _cursor.close();
        if (_span != null) {
            _span.d(w3_2.OK);
        }
        this.query.g();
        return _result;
    }
}
