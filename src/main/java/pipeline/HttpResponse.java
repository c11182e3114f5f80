/*
 * Abstract view of a received HTTP response. Subclasses supply the body channel, the originating
 * call, the request and response times, the status and the protocol version. toString builds a
 * one-line summary from the call's URL and the status.
 */
package pipeline;

import io.ktor.utils.io.ByteReadChannel;

import io.ktor.http.HttpMessage;
import io.ktor.http.HttpProtocolVersion;
import io.ktor.http.HttpStatusCode;

import kotlinx.coroutines.CoroutineScope;

import io.ktor.util.date.GMTDate;

import io.ktor.client.call.HttpClientCall;

public abstract class HttpResponse implements HttpMessage, CoroutineScope {
    public abstract ByteReadChannel content();

    public abstract HttpClientCall call();

    public abstract GMTDate requestTime();

    public abstract GMTDate responseTime();

    public abstract HttpStatusCode status();

    public abstract HttpProtocolVersion version();

    @Override
    public final String toString() {
        return "HttpResponse[" + ResponseBodyReader.of(this).getUrl() + ", " + status() + "]";
    }
}
