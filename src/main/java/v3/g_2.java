package v3;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collection;

import z3.f_2;

/**
 * Room's EntityInsertionAdapter and EntityDeletionOrUpdateAdapter under the one name the DAO
 * files use for both: a subclass gives the SQL in b() and binds an entity in d(); f inserts, e
 * deletes or updates a collection, and a/c acquire and release the statement.
 */
public abstract class g_2 {
    private final EntityInsertionAdapter<Object> insertion;
    private final EntityDeletionOrUpdateAdapter<Object> deletionOrUpdate;

    public g_2(RoomDatabase database) {
        insertion = new EntityInsertionAdapter<Object>(database) {
            @Override
            protected String createQuery() {
                return b();
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, Object entity) {
                d(new f_2(statement), entity);
            }
        };
        deletionOrUpdate = new EntityDeletionOrUpdateAdapter<Object>(database) {
            @Override
            protected String createQuery() {
                return b();
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, Object entity) {
                d(new f_2(statement), entity);
            }
        };
    }

    public abstract String b();

    public abstract void d(f_2 statement, Object entity);

    public final void f(Object entity) {
        insertion.insert(entity);
    }

    public final int e(Collection<?> entities) {
        return deletionOrUpdate.handleMultiple(entities);
    }

    public final f_2 a() {
        return new f_2(deletionOrUpdate.acquire());
    }

    public final void c(f_2 statement) {
        deletionOrUpdate.release(statement.statement);
    }
}
