package app.fakeresponse;

import http.ApiStatus;
import http.HeaderFactories;
import http.HttpProtocolVersion;

import io.ktor.utils.io.ByteReadChannel;

import kotlin.coroutines.CoroutineContext;

import parsing.ResponseParser;

import pipeline.HttpResponse;

import time.Timestamp;

public final class FakeHttpResponse extends HttpResponse {

    public final ApiStatus status;

    public final HttpProtocolVersion version;

    public final Timestamp requestTime;

    public final Timestamp responseTime;

    public final HeaderFactories headers;

    public final CoroutineContext coroutineContext;

    public FakeHttpResponse(FakeResponseData data, CoroutineContext coroutineContext) {
        this.status = data.status;
        this.version = data.version;
        this.requestTime = data.requestTime;
        this.responseTime = data.responseTime;
        this.headers = data.headers;
        this.coroutineContext = coroutineContext;
    }

    @Override
    public final ResponseParser call() {
        throw new IllegalStateException("This is a fake response");
    }

    @Override
    public final HeaderFactories headers() {
        return this.headers;
    }

    @Override
    public final ByteReadChannel content() {
        throw new IllegalStateException("This is a fake response");
    }

    @Override
    public final Timestamp requestTime() {
        return this.requestTime;
    }

    @Override
    public final Timestamp responseTime() {
        return this.responseTime;
    }

    @Override
    public final ApiStatus status() {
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
