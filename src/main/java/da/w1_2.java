package da;

import io.sentry.ISpan;
import io.sentry.Sentry;

/** Sentry.getSpan under the name the DAO files use: null when no span is active. */
public final class w1_2 {
    private w1_2() {
    }

    public static f0_2 c() {
        ISpan span = Sentry.getSpan();
        return span == null ? null : new f0_2(span);
    }
}
