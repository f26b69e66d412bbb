/*
 * b returns an INSERT for all fourteen PoiEntity columns, and d supplies the entity's values for
 * its fourteen ? positions in column order. Each nullable field goes to b0 with its position when
 * null; otherwise strings go to n, doubles to u and integer values to A.
 */
package app.database.dao;

import com.dralador.tulatour.service.database.Db;

import entity.PoiEntity;
import v3.g_2;
import z3.f_2;

public final class PoiInsertionAdapter extends g_2 {
  public PoiInsertionAdapter(Db database) {
    super(database);
  }

  @Override
  public final String b() {
    // With OR ABORT, a constraint conflict makes SQLite abort this statement and undo its changes,
    // and the error surfaces to the caller.
    return "INSERT OR ABORT INTO `PoiEntity` (`rowid`,`externalId`,`name`,`description`,`previewImage`,`audioUrl`,`latitude`,`longitude`,`routeId`,`modelUrl`,`modelName`,`model3dUrl`,`model3dName`,`main`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final void d(f_2 statement, Object o) {
    PoiEntity entity = (PoiEntity) o;
    if (entity.rowId == null) {
      statement.b0(1);
    } else {
      // A takes the value first and the position second, while n and u take the position first, so
      // keep each call's argument order when adding columns.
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
    // main is written as 1 for true and 0 for false, the form that the DAO's reads turn back into
    // a boolean with != 0.
    _tmp = entity.main ? 1 : 0;
    statement.A(_tmp, 14);
  }
}
