package app.database.dao;

import da.f0_2;
import da.w1_2;
import da.w3_2;

import kotlin.Unit;

import entity.PoiEntity;

import java.util.concurrent.Callable;

/**
 * Write task for one PoiEntity. It drives the update adapter's statement step by step instead of
 * making a single adapter call.
 */
public final class PoiUpdateTask implements Callable {
    public final PoiDaoImpl dao;
    public final PoiEntity entity;

    public PoiUpdateTask(PoiDaoImpl dao, PoiEntity entity) {
        this.dao = dao;
        this.entity = entity;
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
            PoiUpdateAdapter adapter = this.dao.updateAdapter;
            z3.f_2 statement = adapter.a();
            try {
                adapter.d(statement, this.entity);
                statement.q();
            } finally {
                // Runs even when d() or q() throws, and before the outer catch records the error
                // on the span.
                adapter.c(statement);
            }
            // Reached only after q() returned, so a failed bind or execute skips n().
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
