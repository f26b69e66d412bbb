package app.database.dao;

import da.f0_2;
import da.w1_2;
import da.w3_2;

import kotlin.Unit;

import entity.RouteEntity;

import java.util.concurrent.Callable;

/**
 * Write task for one RouteEntity. It runs the insert adapter between database.c() and database.j()
 * and records the outcome on the span.
 */
public final class RouteInsertTask implements Callable {
    public final RouteDaoImpl dao;
    public final RouteEntity entity;

    public RouteInsertTask(RouteDaoImpl dao, RouteEntity entity) {
        this.dao = dao;
        this.entity = entity;
    }

    @Override
    public final Object call() {
        // Child span that traces this database call, if a parent span is active
        f0_2 span;
        f0_2 op = w1_2.c();
        if (op != null) {
            span = op.s("db", "com.dralador.tulatour.service.database.dao.RouteDao");
        } else {
            span = null;
        }
        this.dao.database.c();
        try {
            this.dao.insertAdapter.f(this.entity);
            // Reached only when f() returned without throwing. A failed insert skips n() but still
            // reaches j() in the finally.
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
            // Rethrown after the span records the failure, so callers still see the original
            // exception.
            throw throwable;
        } finally {
            this.dao.database.j();
            if (span != null) {
                span.j();
            }
        }
    }
}
