/*
 * A response that carries only metadata copied from a FakeResponseData (status, protocol version,
 * request and response times, headers) plus a caller-given coroutine context. It has no call and
 * no body: call() and content() throw IllegalStateException, so only the metadata accessors work.
 */
package app.fakeresponse;

import io.ktor.http.HttpStatusCode;
import io.ktor.http.Headers;
import io.ktor.http.HttpProtocolVersion;

import io.ktor.utils.io.ByteReadChannel;

import kotlin.coroutines.CoroutineContext;

import io.ktor.client.call.HttpClientCall;

import pipeline.HttpResponse;

import io.ktor.util.date.GMTDate;

public final class FakeHttpResponse extends HttpResponse {

    public final HttpStatusCode status;

    public final HttpProtocolVersion version;

    public final GMTDate requestTime;

    public final GMTDate responseTime;

    public final Headers headers;

    public final CoroutineContext coroutineContext;

    /**
     * The five values are read once here; reassigning data's fields later does not change this
     * response.
     */
    public FakeHttpResponse(FakeResponseData data, CoroutineContext coroutineContext) {
        this.status = data.status;
        this.version = data.version;
        this.requestTime = data.requestTime;
        this.responseTime = data.responseTime;
        this.headers = data.headers;
        this.coroutineContext = coroutineContext;
    }

    @Override
    public final HttpClientCall call() {
        // No underlying call exists, so this fails at once instead of returning a placeholder.
        throw new IllegalStateException("This is a fake response");
    }

    @Override
    public final Headers getHeaders() {
        return this.headers;
    }

    @Override
    public final ByteReadChannel content() {
        // No body exists; reading it fails at once rather than yielding an empty channel.
        throw new IllegalStateException("This is a fake response");
    }

    @Override
    public final GMTDate requestTime() {
        return this.requestTime;
    }

    @Override
    public final GMTDate responseTime() {
        return this.responseTime;
    }

    @Override
    public final HttpStatusCode status() {
        return this.status;
    }

    @Override
    public final HttpProtocolVersion version() {
        return this.version;
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        return this.coroutineContext;
    }
}
