/*
 * Builds JsonWrapper trees from literal JSON and checks how values are looked up across nested
 * "levels". searchDown reads a named view level and falls back to the top, getLevel finds a level
 * at any depth, and searchUp climbs from a level toward the root. Further tests pin
 * mergeJsonObjectsRecursively and the authenticator status codes of Outcome.
 */
package com.dorrotro.android.client.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;

/** The UI configuration's levels: values are found in a level or the levels above it. */
public class JsonWrapperTest {

    private static JsonWrapper config(String json) {
        // The text must parse to a JSON object; getAsJsonObject throws otherwise.
        return new JsonWrapper(JsonParser.parseString(json).getAsJsonObject());
    }

    @Test
    public void searchDownFindsTheViewsOwnTextOrFallsBackToTheGlobalOne() {
        JsonWrapper wrapper = config("{"
                + "\"strings\":{\"error_default\":\"Something went wrong\",\"ok\":\"OK\"},"
                + "\"levels\":{\"fingerprint_view\":{\"strings\":{\"ok\":\"Done\"}}}}");

        // fingerprint_view defines its own "ok", which wins over the top-level "OK".
        assertEquals("Done", wrapper.searchDown(UIConfigTags.LEVELS_FINGERPRINT_VIEW, "strings", "ok").getAsString());
        // "error_default" is missing in fingerprint_view, so the top-level value is returned.
        assertEquals("Something went wrong",
                wrapper.searchDown(UIConfigTags.LEVELS_FINGERPRINT_VIEW, "strings", "error_default").getAsString());
        assertEquals("OK", wrapper.searchDown(UIConfigTags.GLOBAL_LEVEL, "strings", "ok").getAsString());
        // otp_view has no entry under "levels" at all, yet the lookup still falls back to the top
        // level instead of failing.
        assertEquals("Something went wrong",
                wrapper.searchDown(UIConfigTags.LEVELS_OTP_VIEW, "strings", "error_default").getAsString());
        // A key missing at every level gives null rather than an exception.
        assertNull(wrapper.searchDown(UIConfigTags.LEVELS_OTP_VIEW, "strings", "missing"));
    }

    @Test
    public void getLevelFindsANestedLevelAndSearchUpClimbsFromIt() {
        JsonWrapper wrapper = config("{"
                + "\"styles\":{\"title\":\"bold\"},"
                + "\"levels\":{\"sign_in_view\":{\"levels\":{\"otp_view\":{\"images\":{\"logo\":\"otp.png\"}}}}}}");

        // otp_view sits under sign_in_view's own "levels", two steps below the root, and is still
        // found by name.
        JsonWrapper otp = wrapper.getLevel("otp_view");
        assertNotNull(otp);
        assertEquals("otp.png", otp.searchUp(JsonWrapper.Key.images.name(), "logo").getAsString());
        // "styles" exists only at the root, so the search has to climb from otp_view through
        // sign_in_view to reach it.
        assertEquals("bold", otp.searchUp(JsonWrapper.Key.styles.name(), "title").getAsString());
        assertNull(wrapper.getLevel("unknown_view"));
        assertNull(wrapper.getLevel(null));
    }

    @Test
    public void mergeReplacesValuesAndMergesObjects() {
        JsonWrapper wrapper = config("{\"strings\":{\"a\":\"1\",\"b\":\"2\"},\"policyMap\":{\"p\":{\"title\":\"T\"}}}");
        // The argument's values win for keys that both objects share, such as "b" becoming "3";
        // its new keys such as "c" are added; and keys only in the target, such as "a" and the
        // whole "policyMap", are kept.
        wrapper.mergeJsonObjectsRecursively(config("{\"strings\":{\"b\":\"3\",\"c\":\"4\"}}"));

        JsonObject strings = wrapper.json.getAsJsonObject("strings");
        assertEquals("1", strings.get("a").getAsString());
        assertEquals("3", strings.get("b").getAsString());
        assertEquals("4", strings.get("c").getAsString());
        assertEquals("T", wrapper.searchUp("policyMap", "p").getAsJsonObject().get("title").getAsString());
    }

    @Test
    public void outcomesReportTheirAuthenticatorStatusCodes() {
        // Each Outcome carries a fixed numeric authenticator status code; these five pin that
        // mapping.
        assertEquals(0x00, Outcome.SUCCESS.getCalErrorCode());
        assertEquals(0x01, Outcome.FAILURE.getCalErrorCode());
        assertEquals(0x03, Outcome.CANCELED.getCalErrorCode());
        assertEquals(0x09, Outcome.KEY_DISAPPEARED_PERMANENTLY.getCalErrorCode());
        assertEquals(0x11, Outcome.USER_NOT_ENROLLED.getCalErrorCode());
    }
}
