package da;

import io.sentry.SpanStatus;

/** The SpanStatus values the DAO files use. */
public final class w3_2 {
    public static final SpanStatus OK = SpanStatus.OK;
    public static final SpanStatus INTERNAL_ERROR = SpanStatus.INTERNAL_ERROR;

    private w3_2() {
    }
}
