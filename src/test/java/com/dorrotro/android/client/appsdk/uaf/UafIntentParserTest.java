/*
 * Feeds hand-built result intents to UafIntentParser.parseUafResponseIntent and checks the FidoOut
 * it returns. The short "errorCode" extra picks fidoStatus. On success, the JSON object in the
 * "message" extra is unwrapped so that fidoResponse holds only the string under
 * uafProtocolMessage. A null intent is covered too.
 */
package com.dorrotro.android.client.appsdk.uaf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.Intent;

import com.dorrotro.android.client.appsdk.FidoOut;
import com.dorrotro.android.client.appsdk.ResultType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The UAF client's result intent, as the in-process and intent clients hand it to AppSDK2. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UafIntentParserTest {

    @Test
    public void successCarriesTheProtocolMessageOutOfItsWrapper() {
        // The message extra is a JSON object whose uafProtocolMessage value is itself a JSON
        // string, hence the double escaping; fidoResponse must come out as that inner string with
        // one level of escaping removed.
        Intent result = new Intent()
                .putExtra("errorCode", (short) 0)
                .putExtra("message", "{\"uafProtocolMessage\":\"[{\\\"header\\\":{}}]\"}");
        FidoOut out = UafIntentParser.parseUafResponseIntent(result);
        assertEquals(ResultType.SUCCESS, out.fidoStatus);
        assertEquals("[{\"header\":{}}]", out.fidoResponse);
    }

    @Test
    public void clientErrorCodesBecomeResultTypes() {
        assertEquals(ResultType.CANCELED,
                UafIntentParser.parseUafResponseIntent(new Intent().putExtra("errorCode", (short) 3)).fidoStatus);
        assertEquals(ResultType.NO_MATCH,
                UafIntentParser.parseUafResponseIntent(new Intent().putExtra("errorCode", (short) 5)).fidoStatus);
        assertEquals(ResultType.USER_LOCKOUT,
                UafIntentParser.parseUafResponseIntent(new Intent().putExtra("errorCode", (short) 0x0f)).fidoStatus);
        // A code outside the three mapped above, here 0xff, is expected to come out as FAILURE.
        assertEquals(ResultType.FAILURE,
                UafIntentParser.parseUafResponseIntent(new Intent().putExtra("errorCode", (short) 0xff)).fidoStatus);
    }

    @Test
    public void noResultIsAFailureWithoutMessage() {
        // With no intent there is no message to read, so fidoResponse must stay null rather than
        // become an empty string.
        FidoOut out = UafIntentParser.parseUafResponseIntent(null);
        assertEquals(ResultType.FAILURE, out.fidoStatus);
        assertNull(out.fidoResponse);
    }
}
