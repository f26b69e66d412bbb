package app.database.dao;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import kotlin.Unit;

import java.util.Collection;
import java.util.concurrent.Callable;

/**
 * Write task that hands the whole collection to the delete adapter in one call, between
 * database.beginTransaction() and database.endTransaction().
 */
public final class RouteDeleteTask implements Callable {
    public final RouteDaoImpl dao;
    public final Collection entities;

    public RouteDeleteTask(RouteDaoImpl dao, Collection collection) {
        this.dao = dao;
        this.entities = collection;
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
            this.dao.deleteAdapter.e(this.entities);
            // Skipped when e() throws, so a failure anywhere in the collection never reaches
            // setTransactionSuccessful().
            // endTransaction() still runs in the finally.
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
