/*
 * Updates one RouteEntity inside a transaction on the DAO's database. It records OK, or
 * INTERNAL_ERROR with the throwable, on a Sentry child span when a parent span exists. The DAO's
 * shared updateAdapter is driven in four calls, a(), d(), q(), then c(), rather than one helper
 * call. The transaction is marked successful only after they return.
 */
package app.database.dao;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import kotlin.Unit;

import entity.RouteEntity;

import java.util.concurrent.Callable;

public final class RouteUpdateTask implements Callable {
    public final RouteDaoImpl dao;
    public final RouteEntity entity;

    public RouteUpdateTask(RouteDaoImpl dao, RouteEntity entity) {
        this.dao = dao;
        this.entity = entity;
    }

    @Override
    public final Object call() {
        // Child span that traces this database call, if a parent span is active
        ISpan span;
        ISpan op = Sentry.getSpan();
        if (op != null) {
            span = op.startChild("db", "com.dralador.tulatour.service.database.dao.RouteDao");
        } else {
            span = null;
        }
        this.dao.database.beginTransaction();
        try {
            RouteUpdateAdapter adapter = this.dao.updateAdapter;
            // c() is in its own finally, so the statement obtained from a() reaches it even if d()
            // or q() throws. The exception still propagates to the outer catch, which leaves the
            // transaction unmarked.
            z3.f_2 statement = adapter.a();
            try {
                adapter.d(statement, this.entity);
                statement.q();
            } finally {
                adapter.c(statement);
            }
            // Reached only after q() returned, so a failed bind or execute skips
            // setTransactionSuccessful().
            this.dao.database.setTransactionSuccessful();
            if (span != null) {
                span.setStatus(SpanStatus.OK);
            }
            return Unit.INSTANCE;
        } catch (Exception throwable) {
            if (span != null) {
                span.setStatus(SpanStatus.INTERNAL_ERROR);
                span.setThrowable(throwable);
            }
            throw throwable;
        } finally {
            this.dao.database.endTransaction();
            if (span != null) {
                span.finish();
            }
        }
    }
}
