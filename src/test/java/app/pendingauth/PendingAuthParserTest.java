/*
 * Builds a JSON array shaped like the server's list of pending approvals and hands a
 * PendingAuthParser to JsonArray.forEach. Gson calls the parser once per element, in order, and
 * the parser appends a PendingAuth to the list it was given. The first element is complete, with
 * its transaction text Base64-encoded. The second has only rawData and remainingTimeMillis, so the
 * test covers both field mapping and missing nested objects.
 */
package app.pendingauth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.util.Base64;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The pending approvals the server lists are read as the SDK reads them (JsonArray.forEach). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PendingAuthParserTest {

    @Test
    public void readsEachPendingApprovalWithItsTransactionTextAndPushDevice() {
        String text = "Approve sign-in from a new browser?";
        // URL-safe encoding without line wrapping keeps the value on one line inside the JSON
        // string. The parser must decode it with a matching Base64 mode to recover the original
        // text.
        String encoded = Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.URL_SAFE | Base64.NO_WRAP);
        JsonArray listed = JsonParser.parseString("["
                + "{\"rawData\":\"r1\",\"remainingTimeMillis\":\"5000\","
                + "\"transaction\":{\"text\":\"" + encoded + "\"},"
                + "\"push\":{\"status\":\"SENT\",\"device\":{\"info\":\"Pixel 8\"}}},"
                + "{\"rawData\":\"r2\",\"remainingTimeMillis\":\"100\"}"
                + "]").getAsJsonArray();

        ArrayList<PendingAuth> pending = new ArrayList<>();
        // The parser writes into the list passed to it, so the same list is read afterwards.
        listed.forEach(new PendingAuthParser(pending));

        // The sparse second element still yields an entry rather than being skipped.
        assertEquals(2, pending.size());
        PendingAuth first = pending.get(0);
        assertEquals("r1", first.rawData);
        assertEquals("5000", first.remainingTimeMillis);
        assertEquals(text, first.transactionText);
        assertEquals("SENT", first.pushStatus);
        assertEquals("Pixel 8", first.deviceInfo);
        PendingAuth second = pending.get(1);
        assertEquals("r2", second.rawData);
        // An absent transaction or push object leaves its fields null instead of failing the whole
        // list.
        assertNull(second.transactionText);
        assertNull(second.pushStatus);
    }
}
