package com.dorrotro.android.client.appsdk_plus;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One request's settings (server URL, session data and the names of its session keys, caller
 * extras, the state cookie and TLS certificate carried between init and finish) and what the
 * rest client learnt while sending it (the session data the server returned, channel bindings).
 */
public class RestParams {
    public String serverUrl;
    public SessionData sessionData;
    public List<String> sessionKeys;
    public HashMap<String, String> extras;
    public List<String> stateCookie;
    public String tlsCert;
    public Map<String, String> channelBindings;

    public RestParams setServerUrl(String serverUrl) {
        this.serverUrl = serverUrl;
        return this;
    }

    public RestParams setSessionData(SessionData sessionData) {
        this.sessionData = sessionData;
        return this;
    }

    public RestParams setSessionKeys(List<String> sessionKeys) {
        this.sessionKeys = sessionKeys;
        return this;
    }

    public RestParams setExtras(HashMap<String, String> extras) {
        this.extras = extras;
        return this;
    }

    public RestParams setStateCookie(List<String> stateCookie) {
        this.stateCookie = stateCookie;
        return this;
    }

    public RestParams setTlsCert(String tlsCert) {
        this.tlsCert = tlsCert;
        return this;
    }

    public RestParams setChannelBindings(Map<String, String> channelBindings) {
        this.channelBindings = channelBindings;
        return this;
    }

    public String getServerUrl() {
        return serverUrl;
    }

    public SessionData getSessionData() {
        return sessionData;
    }

    public List<String> getSessionKeys() {
        return sessionKeys;
    }

    public HashMap<String, String> getExtras() {
        return extras;
    }

    public List<String> getStateCookie() {
        return stateCookie;
    }

    public String getTlsCert() {
        return tlsCert;
    }

    public Map<String, String> getChannelBindings() {
        return channelBindings;
    }
}
