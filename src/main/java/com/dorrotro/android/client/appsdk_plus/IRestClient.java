package com.dorrotro.android.client.appsdk_plus;

import com.google.gson.JsonObject;

/**
 * Sends one request to the FIDO server named in the params and answers with the server's JSON.
 */
public interface IRestClient {
    JsonObject sendRequest(JsonObject request, RestParams params);
}
