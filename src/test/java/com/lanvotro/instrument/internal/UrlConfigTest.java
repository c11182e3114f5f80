/*
 * Builds UrlConfig instances with a base URL and an optional fallback URL and checks the
 * configuration and hash-check URLs they produce.
 */
package com.lanvotro.instrument.internal;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Where the session capture finds its configuration. */
public class UrlConfigTest {

    @Test
    public void aConfiguredBaseUrlIsUsedAndTheFallbackIsCheckedWhenBothAreSet() {
        UrlConfig config = new UrlConfig("app", "http://127.0.0.1:8080/cfg/", "http://127.0.0.1:8081/alt/");
        // The timestamp is appended straight to the base: a base ending in /cfg/ plus 42 gives
        // /cfg/42.
        assertEquals("http://127.0.0.1:8080/cfg/42", config.buildUrl(42L));
        // With a fallback set, the hash-check URL is built on the fallback, not on the base.
        assertEquals("http://127.0.0.1:8081/alt/hash-check", config.getCheckedUrl());

        UrlConfig onlyBase = new UrlConfig("app", "http://127.0.0.1:8080/cfg/", null);
        assertEquals("http://127.0.0.1:8080/cfg/hash-check", onlyBase.getCheckedUrl());
    }

    @Test
    public void noTimestampGivesNoUrl() {
        UrlConfig config = new UrlConfig("app", "http://127.0.0.1:8080/cfg/", null);
        // Both zero and null give an empty string instead of a URL.
        assertEquals("", config.buildUrl(0L));
        assertEquals("", config.buildUrl(null));
    }
}
