/*
 * b returns SQL that deletes one PoiEntity row by rowid. d casts the object to PoiEntity and
 * passes its rowId with 1 to A, or just 1 to b0 when rowId is null.
 */
package app.database.dao;

import com.dralador.tulatour.service.database.Db;

import entity.PoiEntity;
import v3.g_2;
import z3.f_2;

public final class PoiDeletionAdapter extends g_2 {
  public PoiDeletionAdapter(Db database) {
    super(database);
  }

  @Override
  public final String b() {
    return "DELETE FROM `PoiEntity` WHERE `rowid` = ?";
  }

  @Override
  public final void d(f_2 statement, Object o) {
    PoiEntity entity = (PoiEntity) o;
    if (entity.rowId == null) {
      statement.b0(1);
    } else {
      statement.A(entity.rowId, 1);
    }
  }
}
