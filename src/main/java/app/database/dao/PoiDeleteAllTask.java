package app.database.dao;

import da.f0_2;
import da.w1_2;
import da.w3_2;

import kotlin.Unit;

import java.util.Collection;
import java.util.concurrent.Callable;

/**
 * Write task that hands the whole collection to the delete adapter in one call, between
 * database.c() and database.j().
 */
public final class PoiDeleteAllTask implements Callable {
    public final PoiDaoImpl dao;
    public final Collection entities;

    public PoiDeleteAllTask(PoiDaoImpl dao, Collection collection) {
        this.dao = dao;
        this.entities = collection;
    }

    @Override
    public final Object call() {
        // Child span that traces this database call, if a parent span is active
        f0_2 span;
        f0_2 op = w1_2.c();
        if (op != null) {
            span = op.s("db", "com.dralador.tulatour.service.database.dao.PoiDao");
        } else {
            span = null;
        }
        this.dao.database.c();
        try {
            this.dao.deletionAdapter.e(this.entities);
            // Skipped when e() throws, so a failure anywhere in the collection never reaches n().
            // j() still runs in the finally.
            this.dao.database.n();
            if (span != null) {
                span.f(w3_2.OK);
            }
            return Unit.INSTANCE;
        } catch (Exception throwable) {
            if (span != null) {
                span.f(w3_2.INTERNAL_ERROR);
                span.o(throwable);
            }
            throw throwable;
        } finally {
            this.dao.database.j();
            if (span != null) {
                span.j();
            }
        }
    }
}
