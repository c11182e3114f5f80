/*
 * Each test builds an AppSDK2 for UAF on the Robolectric application and calls initOperation or
 * process with RPData, then reads the ResponseData it returns. Messages in both directions are
 * JSON, encoded as UTF-8 and then URL-safe Base64. The decode and encode helpers follow that form,
 * so the tests can read what the client sends and write what the server would send. The tests
 * cover the start of a registration, the server's final reply, a server message that is not JSON,
 * and quick authentication with and without the server's data.
 */
package com.dorrotro.android.client.appsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import android.app.Application;
import android.util.Base64;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.dorrotro.android.client.appsdk.jsonapi.QuickData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.nio.charset.StandardCharsets;

/** The client core's messages to and from the FIDO server, as AppSDKPlus and the adaptive flow use them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppSDK2Test {

    /**
     * Reverses the message encoding: URL-safe Base64 to bytes, bytes to a UTF-8 string, and the
     * string to a JSON object. It throws if the text is not an object.
     */
    private static JsonObject decode(String message) {
        return JsonParser.parseString(new String(Base64.decode(message, Base64.URL_SAFE), StandardCharsets.UTF_8))
                .getAsJsonObject();
    }

    private static String encode(String json) {
        // NO_WRAP keeps out the line breaks that Android's Base64 would otherwise add every 76
        // characters and at the end.
        return Base64.encodeToString(json.getBytes(StandardCharsets.UTF_8), Base64.URL_SAFE | Base64.NO_WRAP);
    }

    @Test
    public void startMessageNamesTheOperationTheAppAndTheAskedQuickAuth() {
        // The setters return the RPData, so they chain.
        AppSDK2.RPData rpData = new AppSDK2.RPData().setCheckPolicy(false).setRemote(false);
        rpData.userName = "alice";
        rpData.quickData = new QuickData();

        AppSDK2.ResponseData init = new AppSDK2(RuntimeEnvironment.getApplication(), ProtocolType.UAF)
                .initOperation(AppSDK2.Operation.REG, rpData);

        assertEquals(ResultType.SUCCESS, init.status);
        JsonObject message = decode(init.message);
        // A REG operation opens with an INIT_REG message.
        assertEquals("INIT_REG", message.get("operation").getAsString());
        assertEquals(RuntimeEnvironment.getApplication().getPackageName(),
                message.getAsJsonObject("app").get("id").getAsString());
        // An empty quick data object asks the server for quick authentication data.
        assertNotNull(message.get("quickAuthData"));
    }

    @Test
    public void theServersFinalReplyHasNothingToRun() {
        AppSDK2.RPData rpData = new AppSDK2.RPData().setRemote(false);
        // The server's FINISH_AUTH ends the operation: the status is success and the message is
        // null because there is nothing left to send.
        AppSDK2.ResponseData done = new AppSDK2(RuntimeEnvironment.getApplication(), ProtocolType.UAF)
                .process(rpData, encode("{\"operation\":\"FINISH_AUTH\"}"));
        assertEquals(ResultType.SUCCESS, done.status);
        assertNull(done.message);
    }

    @Test
    public void aServerMessageThatIsNoMessageIsAnInvalidServerResponse() {
        try {
            // "not json" is valid Base64 after encoding, so the failure comes from reading the
            // JSON. fail() runs only if process returns.
            new AppSDK2(RuntimeEnvironment.getApplication(), ProtocolType.UAF)
                    .process(new AppSDK2.RPData(), encode("not json"));
            fail();
        } catch (AppSDKException e) {
            assertEquals(ResultType.INVALID_SERVER_RESPONSE, e.getResultType());
        }
    }

    @Test
    public void quickAuthAnswersWithTheChallengeBuiltFromTheServersData() {
        AppSDK2.RPData rpData = new AppSDK2.RPData();
        // With quick data in place and a null server message, process builds the FINISH_AUTH reply
        // itself from the key id, app id and the server's offer.
        rpData.quickData = QuickData.fromJson("{\"keyID\":\"k1\",\"appID\":\"app\",\"quickAuthData\":"
                + "{\"saltSuffix\":\"c2FsdA\",\"keyLength\":256,\"algorithm\":{\"minIterations\":10}}}");

        AppSDK2.ResponseData quick = new AppSDK2(RuntimeEnvironment.getApplication(), ProtocolType.UAF).process(rpData, null);

        assertEquals(ResultType.SUCCESS, quick.status);
        JsonObject message = decode(quick.message);
        assertEquals("FINISH_AUTH", message.get("operation").getAsString());
        JsonObject quickAuth = message.getAsJsonObject("quickAuthData");
        assertNotNull(quickAuth.get("challenge"));
        assertNotNull(quickAuth.get("clientTime"));
        // The offer's minIterations of 10 is sent back as iterations, as a string.
        assertEquals("10", quickAuth.getAsJsonObject("algorithm").get("iterations").getAsString());
        // The server's inputs are not sent back.
        assertNull(quickAuth.get("saltSuffix"));
    }

    @Test
    public void quickAuthWithoutTheServersDataFails() {
        AppSDK2.RPData rpData = new AppSDK2.RPData();
        // Without keyID, appID or an offer there is nothing to build a challenge from, so the
        // result type is FAILURE.
        rpData.quickData = new QuickData();
        try {
            new AppSDK2(RuntimeEnvironment.getApplication(), ProtocolType.UAF).process(rpData, null);
            fail();
        } catch (AppSDKException e) {
            assertEquals(ResultType.FAILURE, e.getResultType());
        }
    }
}
