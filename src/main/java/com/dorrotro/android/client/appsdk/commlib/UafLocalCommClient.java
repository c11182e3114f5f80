/*
 * Serves requests in-process instead of over a service connection. sendRequest loads a UAF intent
 * processor class by name and calls its processIntent method reflectively, passing the request
 * intent, the stored context and the activity proxy. It then hands the parsed response intent
 * straight to the caller's callback. The other interface methods do nothing, so there is no
 * request queue, no id to wait on and no module list.
 */
package com.dorrotro.android.client.appsdk.commlib;

import android.content.Context;
import android.content.Intent;

import com.dorrotro.android.client.appsdk.uaf.UafIntentParser;
import com.dorrotro.android.client.commlib.ICommunicationClient;
import com.dorrotro.android.client.commlib.ICommunicationClientResponse;
import com.dorrotro.android.client.utils.ActivityProxy;
import com.dorrotro.android.client.utils.Logger;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class UafLocalCommClient implements ICommunicationClient {
    public final Context context;

    public final ActivityProxy activityProxy;

    public UafLocalCommClient(Context context, ActivityProxy activityProxy) {
        this.context = context;
        this.activityProxy = activityProxy;
    }

    @Override
    public void waitForResponse(long id) {

    }

    @Override
    public long sendRequest(String module, String cmd, Object data, ICommunicationClientResponse response) {

        Intent uafResponseIntent = null;
        // data must be an Intent; any other type fails with a ClassCastException here, before the
        // try block, and that block does not catch it.
        Intent uafRequestIntent = (Intent)data;

        try {

            Object uafIntentProcessor = Class.forName("com.dorrotro.android.uaf.framework.service.UafIntentProcessor").newInstance();

            Method processIntent = Class.forName("com.dorrotro.android.uaf.framework.service.UafIntentProcessor").getMethod("processIntent",
                    new Class[]{Intent.class, Context.class, Class.forName("com.dorrotro.android.client.utils.ActivityProxy"), Boolean.TYPE});

            // The boolean argument is true when the request has no extras or lacks a "remote"
            // extra, so only requests that carry "remote" pass false.
            uafResponseIntent = (Intent)processIntent.invoke(uafIntentProcessor,
                                                            new Object[]{uafRequestIntent, this.context, this.activityProxy, (uafRequestIntent.getExtras() == null || !uafRequestIntent.getExtras().containsKey("remote"))});

        } catch (InvocationTargetException | ClassNotFoundException | IllegalAccessException | InstantiationException | NoSuchMethodException e) {
            // Reflection failures are logged and swallowed; uafResponseIntent stays null and the
            // callback below still runs with whatever the parser returns for null.
            Logger.e("UafLocalCommClient","Failed to receive Uaf response from service", e);
        }

        // The callback runs synchronously on the calling thread, before sendRequest returns, with
        // a null first argument.
        response.onResponse(null, UafIntentParser.parseUafResponseIntent(uafResponseIntent));

        // Always returns id 0 because nothing is tracked; this matches the empty waitForResponse
        // and removeRequest.
        return 0;
    }

    @Override
    public void postRequest(String module, String cmd, Object data) {

    }

    @Override
    public void removeRequest(long id) {

    }

    @Override
    public String[] getServiceModuleList(String packageName) {
        return null;
    }
}
