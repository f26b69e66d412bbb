/*
 * b returns an UPDATE that rewrites all fourteen columns of the row whose rowid matches. d
 * supplies fifteen values: the fourteen columns in the same order and with the same calls as the
 * insert adapter, then rowId again for the WHERE position.
 */
package app.database.dao;

import com.dralador.tulatour.service.database.Db;

import entity.PoiEntity;
import v3.g_2;
import z3.f_2;

public final class PoiUpdateAdapter extends g_2 {
  public PoiUpdateAdapter(Db database) {
    super(database);
  }

  @Override
  public final String b() {
    // OR ABORT makes a constraint conflict abort this statement and undo its changes. Positions 1
    // and 15 both take entity.rowId, so SET writes back the same rowid that the WHERE clause
    // matched.
    return "UPDATE OR ABORT `PoiEntity` SET `rowid` = ?,`externalId` = ?,`name` = ?,`description` = ?,`previewImage` = ?,`audioUrl` = ?,`latitude` = ?,`longitude` = ?,`routeId` = ?,`modelUrl` = ?,`modelName` = ?,`model3dUrl` = ?,`model3dName` = ?,`main` = ? WHERE `rowid` = ?";
  }

  @Override
  public final void d(f_2 statement, Object o) {
    PoiEntity entity = (PoiEntity) o;
    if (entity.rowId == null) {
      statement.b0(1);
    } else {
      statement.A(entity.rowId, 1);
    }
    if (entity.externalId == null) {
      statement.b0(2);
    } else {
      statement.n(2, entity.externalId);
    }
    if (entity.name == null) {
      statement.b0(3);
    } else {
      statement.n(3, entity.name);
    }
    if (entity.description == null) {
      statement.b0(4);
    } else {
      statement.n(4, entity.description);
    }
    if (entity.previewImage == null) {
      statement.b0(5);
    } else {
      statement.n(5, entity.previewImage);
    }
    if (entity.audioUrl == null) {
      statement.b0(6);
    } else {
      statement.n(6, entity.audioUrl);
    }
    statement.u(7, entity.latitude);
    statement.u(8, entity.longitude);
    if (entity.routeId == null) {
      statement.b0(9);
    } else {
      statement.n(9, entity.routeId);
    }
    if (entity.modelUrl == null) {
      statement.b0(10);
    } else {
      statement.n(10, entity.modelUrl);
    }
    if (entity.modelName == null) {
      statement.b0(11);
    } else {
      statement.n(11, entity.modelName);
    }
    if (entity.model3dUrl == null) {
      statement.b0(12);
    } else {
      statement.n(12, entity.model3dUrl);
    }
    if (entity.model3dName == null) {
      statement.b0(13);
    } else {
      statement.n(13, entity.model3dName);
    }
    final int _tmp;
    _tmp = entity.main ? 1 : 0;
    // main goes in as 1 or 0, matching the read side's != 0 test.
    statement.A(_tmp, 14);
    // rowid for the WHERE clause
    if (entity.rowId == null) {
      statement.b0(15);
    } else {
      statement.A(entity.rowId, 15);
    }
  }
}
