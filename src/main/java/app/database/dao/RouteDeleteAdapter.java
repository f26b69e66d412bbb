/*
 * Adapter for deleting RouteEntity rows by key. b() supplies the DELETE statement. d() reads only
 * the entity's rowid for slot 1: it passes slot 1 to b0 when the rowid is null, or the int value
 * and slot 1 to A otherwise.
 */
package app.database.dao;

import com.dralador.tulatour.service.database.Db;

import entity.RouteEntity;

public final class RouteDeleteAdapter extends v3.g_2 {
    public RouteDeleteAdapter(Db db) {
        super(db);
    }

    @Override
    public final void d(z3.f_2 statement, Object value) {
        Integer rowid = ((RouteEntity) value).rowid;
        if (rowid == null) {
            statement.b0(1);
        } else {
            statement.A(rowid.intValue(), 1);
        }
    }

    @Override
    public final String b() {
        return "DELETE FROM `RouteEntity` WHERE `rowid` = ?";
    }
}
