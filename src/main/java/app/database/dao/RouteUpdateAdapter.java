/*
 * Adapter for updating one RouteEntity row by rowid. b() supplies an UPDATE OR ABORT statement
 * with six placeholders, and d() fills them from the entity.
 */
package app.database.dao;

import com.dralador.tulatour.service.database.Db;

import entity.RouteEntity;

public final class RouteUpdateAdapter extends v3.g_2 {
    public RouteUpdateAdapter(Db db) {
        super(db);
    }

    /**
     * Slots 1 to 5 match the SET list in b(), and slot 6 is the WHERE key. Both rowid slots read
     * the same field, so an entity with rowid 7 writes 7 back into rowid and targets the row whose
     * rowid is 7. The key cannot be changed through this adapter.
     */
    @Override
    public final void d(z3.f_2 statement, Object value) {
        RouteEntity entity = (RouteEntity) value;
        Integer rowid = entity.rowid;
        if (rowid == null) {
            statement.b0(1);
        } else {
            statement.A(rowid.intValue(), 1);
        }
        String externalId = entity.externalId;
        if (externalId == null) {
            statement.b0(2);
        } else {
            statement.n(2, externalId);
        }
        String name = entity.name;
        if (name == null) {
            statement.b0(3);
        } else {
            statement.n(3, name);
        }
        String description = entity.description;
        if (description == null) {
            statement.b0(4);
        } else {
            statement.n(4, description);
        }
        String previewImage = entity.previewImage;
        if (previewImage == null) {
            statement.b0(5);
        } else {
            statement.n(5, previewImage);
        }
        // Key for the WHERE clause
        Integer whereRowid = entity.rowid;
        if (whereRowid == null) {
            statement.b0(6);
        } else {
            statement.A(whereRowid.intValue(), 6);
        }
    }

    @Override
    public final String b() {
        return "UPDATE OR ABORT `RouteEntity` SET `rowid` = ?,`externalId` = ?,`name` = ?,`description` = ?,`previewImage` = ? WHERE `rowid` = ?";
    }
}
