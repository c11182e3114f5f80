package dates;

import java.util.TimeZone;

/** Dates in HTTP headers, which are always in GMT. */
public final class HttpDates {

    public static final TimeZone GMT_ZONE = TimeZone.getTimeZone("GMT");

    private HttpDates() {
    }
}
