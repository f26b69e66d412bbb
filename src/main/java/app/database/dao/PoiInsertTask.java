package app.database.dao;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import kotlin.Unit;

import entity.PoiEntity;

import java.util.concurrent.Callable;

/**
 * Write task for one PoiEntity. It runs the insert adapter between database.beginTransaction()
 * and database.endTransaction() and records the outcome on the span.
 */
public final class PoiInsertTask implements Callable {
    public final PoiDaoImpl dao;
    public final PoiEntity entity;

    public PoiInsertTask(PoiDaoImpl dao, PoiEntity entity) {
        this.dao = dao;
        this.entity = entity;
    }

    @Override
    public final Object call() {
        // Child span that traces this database call, if a parent span is active
        ISpan span;
        ISpan op = Sentry.getSpan();
        if (op != null) {
            span = op.startChild("db", "com.dralador.tulatour.service.database.dao.PoiDao");
        } else {
            span = null;
        }
        this.dao.database.beginTransaction();
        try {
            this.dao.insertionAdapter.f(this.entity);
            // Reached only when f() returned without throwing. A failed insert skips
            // setTransactionSuccessful() but still reaches endTransaction() in the finally.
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
            // Rethrown after the span records the failure, so callers still see the original
            // exception.
            throw throwable;
        } finally {
            this.dao.database.endTransaction();
            if (span != null) {
                span.finish();
            }
        }
    }
}
