package com.dorrotro.android.client.appsdk.jsonapi;

import com.google.gson.annotations.Expose;

import java.util.List;

/**
 * The part of a message that the server fills: its app ID, the results per authenticator and the
 * quick authentication data it offers.
 */
public class Server {
    @Expose
    public String appID;
    @Expose
    public List<AuthenticatorResult> authenticatorsResult;
    @Expose
    public QuickAuthData quickAuthData;

    public static class AuthenticatorResult {
        @Expose
        public String aaid;
        @Expose
        public String keyID;
    }
}
