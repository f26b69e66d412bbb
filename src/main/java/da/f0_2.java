package da;

import io.sentry.ISpan;
import io.sentry.SpanStatus;

/** Sentry's ISpan under the name the DAO files use; each call hands on to the span. */
public final class f0_2 {
    private final ISpan span;

    f0_2(ISpan span) {
        this.span = span;
    }

    public f0_2 s(String operation, String description) {
        return new f0_2(span.startChild(operation, description));
    }

    public void f(SpanStatus status) {
        span.setStatus(status);
    }

    public void o(Throwable throwable) {
        span.setThrowable(throwable);
    }

    public void j() {
        span.finish();
    }

    public void d(SpanStatus status) {
        span.finish(status);
    }
}
