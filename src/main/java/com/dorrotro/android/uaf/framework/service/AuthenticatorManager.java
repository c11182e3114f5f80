/*
 * Serializes a request to JSON and hands it to the shared communication client, along with a
 * callback that stores the reply in a one-element array. It then waits for the request, parses the
 * reply into an ASMResponse and accepts it only when the status code is the success code.
 * setCommunicationClient must be called before any request. The client is read once under the
 * class lock, so replacing it later does not affect a request already running.
 */
package com.dorrotro.android.uaf.framework.service;

import com.dorrotro.android.client.asm.api.AsmException;
import com.dorrotro.android.client.asm.api.uaf.json.ASMRequest;
import com.dorrotro.android.client.asm.api.uaf.json.ASMResponse;
import com.dorrotro.android.client.commlib.ICommunicationClient;
import com.dorrotro.android.client.commlib.ICommunicationClientResponse;
import com.dorrotro.android.client.mfac.ASMCommunicationClientRequest;
import com.dorrotro.android.client.utils.JsonObjectAdapter;
import com.dorrotro.android.client.utils.Logger;
import com.dorrotro.android.client.utils.Outcome;
import com.google.gson.Gson;

/** Sends ASM requests to the ASM an id names, through the framework's ASM communication client. */
public final class AuthenticatorManager {
    public static final String TAG = "AuthenticatorManager";

    /**
     * Guarded by the class lock; it stays null until setCommunicationClient is called.
     */
    private static ICommunicationClient sClient;

    private AuthenticatorManager() {
    }

    public static synchronized void setCommunicationClient(ICommunicationClient client) {
        sClient = client;
    }

    /** Runs {@code request} on ASM {@code asmid}; an AsmException when it cannot be reached or fails. */
    public static ASMResponse executeAsmRequest(ASMRequest request, String asmid) {
        ICommunicationClient client;
        synchronized (AuthenticatorManager.class) {
            // The client is copied out under the lock, so one request uses the same client from
            // start to end.
            client = sClient;
        }
        if (client == null) {
            throw new AsmException(Outcome.FAILURE, "No ASM communication client");
        }
        Gson gson = JsonObjectAdapter.GsonBuilder().create();
        String message = gson.toJson(request);
        // The one-element array lets the anonymous callback hand its result back; reads and writes
        // both synchronize on it, so a write made on another thread is seen here.
        final Object[] reply = new Object[1];
        long id = client.sendRequest(asmid, message, new ASMCommunicationClientRequest(message),
                new ICommunicationClientResponse() {
                    @Override
                    public void onResponse(Object req, Object response) {
                        synchronized (reply) {
                            reply[0] = response;
                        }
                    }
                });
        // If the callback has not stored anything by the time the wait returns, reply[0] is still
        // null and the request fails below.
        client.waitForResponse(id);
        client.removeRequest(id);
        Object response;
        synchronized (reply) {
            response = reply[0];
        }
        if (response == null) {
            throw new AsmException(Outcome.FAILURE, "No response from ASM " + asmid);
        }
        // The reply is parsed from its string form, whatever object type the callback received.
        ASMResponse asmResponse = gson.fromJson(response.toString(), ASMResponse.class);
        // A missing body, a missing status or any status other than success all become FAILURE
        // here; the ASM's own status code is not passed on.
        if (asmResponse == null || asmResponse.statusCode == null
                || asmResponse.statusCode != Outcome.SUCCESS.getCalErrorCode()) {
            Logger.w(TAG, "ASM " + asmid + " failed the request");
            throw new AsmException(Outcome.FAILURE, "ASM request failed");
        }
        return asmResponse;
    }
}
