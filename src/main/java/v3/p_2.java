package v3;

import androidx.room.RoomSQLiteQuery;

/**
 * Room's RoomSQLiteQuery under the name the DAO files use. f takes the placeholder count before
 * the SQL, and A the value before the index.
 */
public final class p_2 {
    public final RoomSQLiteQuery query;

    private p_2(RoomSQLiteQuery query) {
        this.query = query;
    }

    public static p_2 f(int argumentCount, String sql) {
        return new p_2(RoomSQLiteQuery.acquire(sql, argumentCount));
    }

    public void b0(int index) {
        query.bindNull(index);
    }

    public void n(int index, String value) {
        query.bindString(index, value);
    }

    public void A(long value, int index) {
        query.bindLong(index, value);
    }

    public void g() {
        query.release();
    }
}
