package app.fakeresponse;

import io.ktor.http.Headers;
import io.ktor.http.HttpProtocolVersion;
import io.ktor.http.HttpStatusCode;
import io.ktor.util.date.GMTDate;

/** The parts of a response that a fake response repeats: status, protocol, times and headers. */
public final class FakeResponseData {

    public final HttpStatusCode status;

    public final HttpProtocolVersion version;

    public final GMTDate requestTime;

    public final GMTDate responseTime;

    public final Headers headers;

    public FakeResponseData(HttpStatusCode status, HttpProtocolVersion version, GMTDate requestTime, GMTDate responseTime, Headers headers) {
        this.status = status;
        this.version = version;
        this.requestTime = requestTime;
        this.responseTime = responseTime;
        this.headers = headers;
    }
}
