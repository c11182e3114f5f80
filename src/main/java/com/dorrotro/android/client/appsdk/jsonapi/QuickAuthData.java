package com.dorrotro.android.client.appsdk.jsonapi;

import com.google.gson.annotations.Expose;

/**
 * Quick authentication data: what the server offers (salt suffix, key length, minimum iterations)
 * and what the client answers (challenge, client time, iterations used).
 */
public class QuickAuthData {
    @Expose
    public String saltSuffix;
    @Expose
    public Integer keyLength;
    @Expose
    public Algorithm algorithm;
    @Expose
    public String challenge;
    @Expose
    public String clientTime;

    public static class Algorithm {
        @Expose
        public Integer minIterations;
        @Expose
        public String iterations;
    }

    /**
     * True when the server data needed to build a challenge is all present.
     */
    public boolean isNotEmpty() {
        return saltSuffix != null && keyLength != null && algorithm != null && algorithm.minIterations != null;
    }
}
