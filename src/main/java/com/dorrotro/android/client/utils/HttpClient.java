/*
 * Builds and sends one HTTP request through HttpURLConnection and keeps the answer on the same
 * object. Callers set the request fields, through the chained setters or directly since they are
 * public, and then call execute. It opens a new connection from url and copies the method,
 * redirect policy, timeouts and headers onto it. It then writes the body and stores the status, a
 * copied header map and the body text in responseCode, responseHeaders and responseBody for the
 * getters. url must be set before execute, and the answer fields describe only the latest
 * exchange.
 */
package com.dorrotro.android.client.utils;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * One HTTP exchange over HttpURLConnection: method, URL, headers and body are set first, then
 * {@link #execute()} sends it and keeps the status, headers and body of the answer.
 */
public class HttpClient {

    public enum HttpMethod {
        GET,
        POST,
        PUT,
        DELETE
    }

    public final Context context;
    /**
     * Requests are POST unless setMethod changes this.
     */
    public HttpMethod method = HttpMethod.POST;
    public URL url;
    /**
     * Keys compare case-sensitively, so adding "Accept" twice replaces the first value, while
     * "accept" would be sent as a second header; insertion order is the order headers are set on
     * the connection.
     */
    public final Map<String, String> requestHeaders = new LinkedHashMap<>();
    public byte[] body;
    public boolean followRedirects = true;
    /**
     * execute uses this one value for both the connect timeout and the read timeout; 30000 ms is
     * 30 seconds for each.
     */
    public int timeoutMillis = 30000;

    public int responseCode;
    /**
     * Each execute replaces this map rather than clearing it.
     */
    public Map<String, List<String>> responseHeaders = new LinkedHashMap<>();
    public String responseBody;

    public HttpClient(Context context) {
        this.context = context;
    }

    public static HttpClient createInstance(Context context) {
        return new HttpClient(context);
    }

    public HttpClient setMethod(HttpMethod method) {
        this.method = method;
        return this;
    }

    public HttpClient setUrl(String url) throws MalformedURLException {
        this.url = new URL(url);
        return this;
    }

    public HttpClient addHeader(String name, String value) {
        requestHeaders.put(name, value);
        return this;
    }

    public HttpClient setBody(String body) {
        // A null body clears any earlier one, so execute writes nothing.
        this.body = body == null ? null : body.getBytes(StandardCharsets.UTF_8);
        return this;
    }

    public HttpClient setFollowRedirects(boolean followRedirects) {
        this.followRedirects = followRedirects;
        return this;
    }

    public HttpClient setTimeout(int timeoutMillis) {
        this.timeoutMillis = timeoutMillis;
        return this;
    }

    /** The answer's values of the header, or null; header names are matched ignoring case. */
    public List<String> getHeader(String name) {
        for (Map.Entry<String, List<String>> entry : responseHeaders.entrySet()) {
            // HttpURLConnection keys the status line under null, so null keys are skipped; the
            // first name that matches wins.
            if (entry.getKey() != null && entry.getKey().equalsIgnoreCase(name)) {
                return entry.getValue();
            }
        }
        return null;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public String getResponseBody() {
        return responseBody;
    }

    /** Sends the request; the answer's body is read for error statuses too. */
    public HttpClient execute() throws IOException {
        // A null url fails here with NullPointerException, so setUrl must come first; every call
        // opens a new connection.
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        try {
            connection.setRequestMethod(method.name());
            connection.setInstanceFollowRedirects(followRedirects);
            connection.setConnectTimeout(timeoutMillis);
            connection.setReadTimeout(timeoutMillis);
            for (Map.Entry<String, String> header : requestHeaders.entrySet()) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
            // The body is sent only for POST, PUT and DELETE; with GET it is dropped. setDoOutput
            // must come before getOutputStream.
            if (body != null && method != HttpMethod.GET) {
                connection.setDoOutput(true);
                OutputStream out = connection.getOutputStream();
                try {
                    out.write(body);
                } finally {
                    out.close();
                }
            }
            responseCode = connection.getResponseCode();
            responseHeaders = new LinkedHashMap<>();
            for (Map.Entry<String, List<String>> header : connection.getHeaderFields().entrySet()) {
                // Each value list is copied into an ArrayList, so responseHeaders does not share
                // lists with the connection.
                responseHeaders.put(header.getKey(), new ArrayList<>(header.getValue()));
            }
            // For statuses of 400 and above getInputStream throws, so the error stream is read
            // instead; it can be null, which leaves responseBody null.
            InputStream in = responseCode >= 400 ? connection.getErrorStream() : connection.getInputStream();
            responseBody = in == null ? null : read(in);
            return this;
        } finally {
            // The connection is released even when writing or reading throws; the IOException
            // still propagates, and responseCode may already hold the new status while
            // responseBody still holds the previous answer.
            connection.disconnect();
        }
    }

    /**
     * Reads until end of stream in 4096-byte chunks, decodes the bytes as UTF-8 whatever charset
     * the answer declares, and closes the stream even on failure.
     */
    public static String read(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int count;
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } finally {
            in.close();
        }
    }
}
