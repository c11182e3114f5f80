/*
 * Sends collected event payloads to the metrics endpoint, either through the Core's Sender when
 * BuildFlags.sendDirectly is set or as HTTP POST requests. setupConfig must run first, because it
 * fills the static baseUrl, postBaseUrl and defaultHeaders that the send methods read. Each send
 * method builds a Params set, turns it into a query string and attaches the payload bytes as the
 * body. The encoded variants take a base64 payload and a query string out of a JSONObject and post
 * them the same way. After a hand-off, the Sender gets an enqueue call whenever it reports pending
 * work.
 */
package com.lanvotro.instrument.internal;

import android.os.Build;
import android.util.Base64;

import com.google.crypto.tink.shaded.protobuf.x0_2;

import org.json.JSONException;
import org.json.JSONObject;

public final class ApiRequests {
    /**
     * Target for sendPayload and postEncodedWithCallback; postRaw posts to postBaseUrl instead.
     */
    public static String baseUrl;
    public static String postBaseUrl;
    public static Params defaultHeaders;

    public static void setupConfig(String appKey, String application) {
        String templateUrl = "https://%1$s-app.metrics.example/";
        String defaultUrl = String.format(templateUrl, appKey);
        Config config = Core.getInstance().getConfig();
        String configBaseUrl = config.getBaseUrl();
        String configPostBaseUrl = config.getPostBaseUrl();

        baseUrl = !StringUtils.isEmpty(configBaseUrl) ? configBaseUrl : defaultUrl;
        postBaseUrl = !StringUtils.isEmpty(configPostBaseUrl) ? configPostBaseUrl : baseUrl;

        DeviceInfo deviceInfo = Core.getInstance().getDeviceInfo();
        // An empty application name falls back to the browser name reported by DeviceInfo.
        if (StringUtils.isEmpty(application)) {
            application = deviceInfo.getBrowserName();
        }

        Params headers = new Params();
        headers.put("browser", application);
        headers.put("browserMajorVersion", deviceInfo.getBrowserMajorVersion());
        headers.put("deviceName", StringUtils.getDeviceName());
        headers.put("deviceType", "Android");
        headers.put("os", Build.VERSION.RELEASE);
        headers.put("osType", "Android");
        headers.put("qmnative", deviceInfo.getNativeFlag());
        headers.put("Content-Encoding", "deflate");

        // Only assigned here, so postWithCallback sends the headers built by the most recent
        // setupConfig call.
        defaultHeaders = headers;
    }

    public static void sendPayload(Event2 event, Payload payload, boolean batch, boolean resend, Callback<String> callback) {
        Params params = new Params();
        params.put("T", "B");
        params.put("u", event.getName());
        params.put("t", event.getTag());
        params.put("v", System.currentTimeMillis());
        params.put("z", 1);
        // A resend is marked with Q=2, while sendEventPayload always sends Q=1.
        if (resend) {
            params.put("Q", 2);
        }
        // H, s and U are added only on the HTTP path; H is left out for batches, and s and U are
        // added only when non-empty.
        if (!BuildFlags.sendDirectly) {
            String key = event.getPayloadKey();
            if (!batch) {
                params.put("H", key);
            }
            String sid = event.sessionId;
            if (!StringUtils.isEmpty(sid)) {
                params.put("s", sid);
            }
            String uid = event.userId;
            if (!StringUtils.isEmpty(uid)) {
                params.put("U", uid);
            }
        }
        byte[] bytes = payload.getBytes();
        // appendParams receives the body length, so the bytes are read before the query string is
        // built.
        event.appendParams(params, payload, resend, bytes.length);
        String queryString = StringUtils.toQueryString(params);
        String postUrl = android.support.v4.media.session.a_2.q(new StringBuilder(), baseUrl, "?", queryString);
        Sender sender = Core.getInstance().getSender();
        if (BuildFlags.sendDirectly) {
            sender.send(bytes, queryString, event.getTag(), batch, callback);
        } else {
            postWithCallback(postUrl, bytes, callback);
        }
        // Runs on both paths after the send call, and queues the payload's tag rather than the
        // event's.
        if (sender.hasPending()) {
            sender.enqueue(payload.getTag());
        }
    }

    /**
     * Uses the caller's timestamp rather than the clock, and converts the string payload to bytes
     * through StringUtils.
     */
    public static void sendEventPayload(String eventName, String tag, String payload, final long timestamp) {
        Params params = new Params();
        params.put("Q", 1);
        params.put("Y", 1);
        params.put("X", tag);
        params.put("z", 1);
        params.put("v", timestamp);
        params.put("T", "B");
        params.put("u", eventName);
        String queryString = StringUtils.toQueryString(params);
        byte[] bytes = StringUtils.toBytes(payload);
        Sender sender = Core.getInstance().getSender();
        if (BuildFlags.sendDirectly) {
            sender.send(bytes, queryString, timestamp);
        } else {
            // Goes to postBaseUrl with no default headers and no callback.
            postRaw(queryString, bytes);
        }
        if (sender.hasPending()) {
            sender.enqueue(payload);
        }
    }

    public static void postRaw(String queryString, byte[] bytes) {
        String postUrl = android.support.v4.media.session.a_2.q(new StringBuilder(), postBaseUrl, "?", queryString);
        new HttpRequest(postUrl, null).setMethod("POST").setBody(bytes).send();
    }

    /**
     * The response body reaches callback only when one is given; with a null callback it is
     * dropped.
     */
    public static void postWithCallback(String postUrl, byte[] bytes, final Callback<String> callback) {
        new HttpRequest(postUrl, new Callback<HttpRequest.Response>() {
            @Override
            public void onResult(HttpRequest.Response response) {
                if (callback != null) {
                    callback.onResult(response.body);
                }
            }
        }).setMethod("POST").setHeaders(defaultHeaders).setBody(bytes).send();
    }

    /**
     * getString throws JSONException when "q" or "p" is missing, and nothing is posted when either
     * one is empty.
     */
    public static void postEncodedJson(JSONObject jsonObject) throws JSONException {
        String queryString = jsonObject.getString("q");
        String payload = jsonObject.getString("p");
        if (!StringUtils.anyEmpty(payload, queryString)) {
            postRaw(queryString, Base64.decode(payload, Base64.DEFAULT));
        }
    }

    /**
     * Reads "e" and "q", throwing JSONException if either is absent, then posts the decoded
     * payload to baseUrl with the default headers.
     */
    public static void postEncodedWithCallback(JSONObject jsonObject, String sid, String uid, String key, Callback<String> callback) throws JSONException {
        String payload = jsonObject.getString("e");
        String queryString = jsonObject.getString("q");
        Params params = new Params();
        if (!StringUtils.isEmpty(key)) {
            params.put("H", key);
        }
        if (!StringUtils.isEmpty(sid)) {
            params.put("s", sid);
        }
        if (!StringUtils.isEmpty(uid)) {
            params.put("U", uid);
        }
        // Any non-empty key, sid or uid is appended after the stored query behind an "&"; when all
        // three are empty, the stored query is used unchanged.
        if (params.size() > 0) {
            queryString = x0_2.m(queryString, "&").append(StringUtils.toQueryString(params)).toString();
        }
        String postUrl = android.support.v4.media.session.a_2.q(new StringBuilder(), baseUrl, "?", queryString);
        postWithCallback(postUrl, Base64.decode(payload, Base64.DEFAULT), callback);
    }

}
