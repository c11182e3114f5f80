/*
 * Runs the REST client from RestClientFactory against a real HTTP server on a free loopback port.
 * Each test controls the exact answer and Set-Cookie header, and can inspect the body and Cookie
 * header the client sent. Tests set the volatile answer fields, then call sendRequest, which
 * returns only after the server thread has recorded the request; RestResponse.fromJSON then maps
 * statusCode to a ResultType. Cookie state travels between calls on the RestParams object, while
 * the client itself is rebuilt for every request.
 */
package com.dorrotro.android.client.appsdk_plus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import android.app.Application;

import org.robolectric.RuntimeEnvironment;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.dorrotro.android.client.appsdk.AppSDKException;
import com.dorrotro.android.client.appsdk.ResultType;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicReference;

/** The FIDO server client as AppSDKPlus builds it, against a stand-in server on 127.0.0.1. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RestClientTest {

    private HttpServer server;
    /**
     * Written by the server's handler thread and read by the test thread after sendRequest
     * returns, so the AtomicReference makes the hand-over visible across threads.
     */
    private final AtomicReference<String> received = new AtomicReference<>();
    private final AtomicReference<String> cookieReceived = new AtomicReference<>();
    /**
     * Volatile because the test thread sets these before each request and the server thread reads
     * them while answering; answer must be set before any request is sent, since the handler
     * encodes it unconditionally.
     */
    private volatile String answer;
    private volatile String setCookie;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the OS choose a free port, which is why url() reads the real port back from
        // the server's address.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/fido", exchange -> {
            InputStream in = exchange.getRequestBody();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int count;
            // Drains the body in 1 KB chunks until end of stream, so received holds the complete
            // JSON the client posted.
            while ((count = in.read(buffer)) != -1) {
                body.write(buffer, 0, count);
            }
            received.set(new String(body.toByteArray(), StandardCharsets.UTF_8));
            cookieReceived.set(exchange.getRequestHeaders().getFirst("Cookie"));
            if (setCookie != null) {
                exchange.getResponseHeaders().add("Set-Cookie", setCookie);
            }
            byte[] out = answer.getBytes(StandardCharsets.UTF_8);
            // The fixed length tells the client exactly how many bytes follow; closing the stream
            // then ends the exchange.
            exchange.sendResponseHeaders(200, out.length);
            OutputStream os = exchange.getResponseBody();
            os.write(out);
            os.close();
        });
        server.start();
    }

    @After
    public void stopServer() {
        // anUnreachableServerIsAConnectionError stops the server itself and sets the field to
        // null, so this guard keeps stop from running on it twice.
        if (server != null) {
            server.stop(0);
        }
    }

    private String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/fido";
    }

    private IRestClient client() {
        // A new client on every call, so anything carried from one request to the next has to live
        // in RestParams; the second argument is null in every test.
        return RestClientFactory.getInstance().createRestClient(RuntimeEnvironment.getApplication(), null);
    }

    @Test
    public void initRequestReachesTheServerAndItsAnswerIsRead() {
        answer = "{\"statusCode\":\"4000\",\"message\":\"server-request\",\"id\":\"c-1\"}";
        setCookie = "state=abc; Path=/";
        SessionData session = new SessionData();
        session.put("token", "t-1");
        // The session data is not sent separately: the assertions below expect it merged into the
        // posted JSON under "sessionData".
        RestParams params = new RestParams().setServerUrl(url()).setSessionData(session);

        JsonObject request = new JsonObject();
        request.addProperty("operation", "INIT_AUTH");
        request.addProperty("message", "client-message");
        RestResponse response = RestResponse.fromJSON(client().sendRequest(request, params));

        JsonObject sent = JsonParser.parseString(received.get()).getAsJsonObject();
        assertEquals("INIT_AUTH", sent.get("operation").getAsString());
        assertEquals("client-message", sent.get("message").getAsString());
        assertEquals("t-1", sent.getAsJsonObject("sessionData").get("token").getAsString());
        assertEquals(ResultType.SUCCESS, response.getResultType());
        assertEquals("server-request", response.message);
        assertEquals("c-1", response.id);
        // The server's state cookie goes back with the finish request.
        assertEquals("state=abc; Path=/", params.getStateCookie().get(0));

        // With setCookie cleared, the second answer sets no cookie, so the Cookie header checked
        // below can only come from what params kept.
        answer = "{\"statusCode\":\"4000\"}";
        setCookie = null;
        JsonObject finish = new JsonObject();
        finish.addProperty("operation", "FINISH_AUTH");
        client().sendRequest(finish, params);
        // The stored value still has its Path attribute, but only the name=value pair is expected
        // in the Cookie header the client sends.
        assertEquals("state=abc", cookieReceived.get());
    }

    @Test
    public void serverStatusCodesBecomeResultTypes() {
        // The three answers cover a specific mapped code, a code expected to map to the general
        // SERVER_ERROR, and an object with no statusCode at all, which counts as an invalid
        // response rather than a server error.
        answer = "{\"statusCode\":\"4430\"}";
        RestParams params = new RestParams().setServerUrl(url());
        assertEquals(ResultType.SERVER_USER_NOT_FOUND,
                RestResponse.fromJSON(client().sendRequest(new JsonObject(), params)).getResultType());
        answer = "{\"statusCode\":\"4999\"}";
        assertEquals(ResultType.SERVER_ERROR,
                RestResponse.fromJSON(client().sendRequest(new JsonObject(), params)).getResultType());
        answer = "{}";
        assertEquals(ResultType.INVALID_SERVER_RESPONSE,
                RestResponse.fromJSON(client().sendRequest(new JsonObject(), params)).getResultType());
    }

    @Test
    public void anAnswerThatIsNoJsonObjectIsAnInvalidServerResponse() {
        // A body that is not JSON already fails inside sendRequest with an AppSDKException, before
        // RestResponse.fromJSON is reached.
        answer = "<html>maintenance</html>";
        try {
            client().sendRequest(new JsonObject(), new RestParams().setServerUrl(url()));
            fail();
        } catch (AppSDKException e) {
            assertEquals(ResultType.INVALID_SERVER_RESPONSE, e.getResultType());
        }
    }

    @Test
    public void anUnreachableServerIsAConnectionError() {
        int port = server.getAddress().getPort();
        // Once the server is stopped nothing listens on the port, so the request fails to connect
        // instead of getting an HTTP error.
        server.stop(0);
        try {
            client().sendRequest(new JsonObject(), new RestParams().setServerUrl("http://127.0.0.1:" + port + "/fido"));
            fail();
        } catch (AppSDKException e) {
            assertEquals(ResultType.CONNECTION_ERROR, e.getResultType());
        }
        // Already stopped above; null tells stopServer to skip it.
        server = null;
    }
}
