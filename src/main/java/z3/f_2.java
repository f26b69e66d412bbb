package z3;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * SupportSQLiteStatement under the name the DAO files use. A takes the value before the index.
 */
public final class f_2 {
    public final SupportSQLiteStatement statement;

    public f_2(SupportSQLiteStatement statement) {
        this.statement = statement;
    }

    public void b0(int index) {
        statement.bindNull(index);
    }

    public void n(int index, String value) {
        statement.bindString(index, value);
    }

    public void A(long value, int index) {
        statement.bindLong(index, value);
    }

    public void u(int index, double value) {
        statement.bindDouble(index, value);
    }

    public int q() {
        return statement.executeUpdateDelete();
    }
}
