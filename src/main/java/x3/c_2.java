package x3;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;

import v3.p_2;

/** Room's DBUtil.query under the name the DAO files use. */
public final class c_2 {
    private c_2() {
    }

    public static Cursor b(RoomDatabase database, p_2 statement, boolean maybeCopy) {
        return DBUtil.query(database, statement.query, maybeCopy, null);
    }
}
