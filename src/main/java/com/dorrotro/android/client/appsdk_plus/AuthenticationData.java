package com.dorrotro.android.client.appsdk_plus;

import com.dorrotro.android.client.appsdk.jsonapi.QuickData;
import com.google.gson.JsonObject;

import java.util.HashMap;

/**
 * The outcome of a registration, authentication or transaction: the session it belongs to, the
 * server's additional information, the user's profile data, the quick-auth data and whether a
 * platform (built-in) authenticator was used.
 */
public class AuthenticationData {
    public SessionData sessionData;
    public JsonObject additionalInfo;
    public HashMap<String, String> profileData;
    public String quickData;
    public boolean isPlatformAuthenticator;

    /** Takes over every value of {@code data}. */
    public void setAuthenticationData(AuthenticationData data) {
        if (data == null) {
            return;
        }
        this.sessionData = data.sessionData;
        this.additionalInfo = data.additionalInfo;
        this.profileData = data.profileData;
        this.quickData = data.quickData;
        this.isPlatformAuthenticator = data.isPlatformAuthenticator;
    }

    @Override
    public String toString() {
        return "sessionData:" + sessionData
                + ",additionalInfo:" + additionalInfo
                + ",profileData:" + profileData
                + ",quickData:" + quickData
                + ",isPlatformAuthenticator:" + isPlatformAuthenticator;
    }
}
