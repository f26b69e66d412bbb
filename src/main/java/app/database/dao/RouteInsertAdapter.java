/*
 * Adapter for inserting RouteEntity rows. b() supplies an INSERT OR ABORT statement with five
 * placeholders, and d() fills them from one entity.
 */
package app.database.dao;

import com.dralador.tulatour.service.database.Db;

import entity.RouteEntity;

public final class RouteInsertAdapter extends v3.g_2 {
    public RouteInsertAdapter(Db db) {
        super(db);
    }

    /**
     * Slots 1 to 5 follow the column order in b(): rowid, externalId, name, description,
     * previewImage. A null field goes to b0 with its slot. A value goes to A for rowid, value
     * first, or to n for strings, slot first. Reordering either side breaks the pairing.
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
    }

    @Override
    public final String b() {
        return "INSERT OR ABORT INTO `RouteEntity` (`rowid`,`externalId`,`name`,`description`,`previewImage`) VALUES (?,?,?,?,?)";
    }
}
