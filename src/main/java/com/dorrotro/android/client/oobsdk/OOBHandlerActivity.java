/*
 * Turns an incoming intent into an OOB message and type and hands them to the OobReceiver
 * singleton. With no data URI both come from extras; a URI without link_data becomes a QR-code
 * message as a whole; with link_data, a URL-safe Base64 JSON payload supplies the message and the
 * type is app link. A start listener may stop non-app-link messages, and results go to the
 * receiver's completion listener or, if none, to an OobResultCommand run through the
 * ActivityProxy.
 */
package com.dorrotro.android.client.oobsdk;

import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.dorrotro.android.client.appsdk.AppSDK2;
import com.dorrotro.android.client.appsdk.ResultType;
import com.dorrotro.android.client.utils.ActivityProxy;
import com.dorrotro.android.client.utils.Charsets;
import com.dorrotro.android.client.utils.IProgressObserver;
import com.dorrotro.android.client.utils.Logger;
import com.dorrotro.android.client.utils.ProgressObserverFactory;

import app.tasks.ActivityLifecycleEvent;

/**
 *
 * This Activity class might be used to process
 * incoming QR code messages received possibly by an external QR code scanner application.
 *
 */
public class OOBHandlerActivity extends ActivityLifecycleEvent {
    public static final String TAG = OOBHandlerActivity.class.getSimpleName();
    public IProgressObserver progressObserver;
    public ActivityProxy proxy = null;

    public String message;
    public OobReceiver.MessageType messageType;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // proxy must exist before processMessage, onSaveInstanceState and onDestroy, all of which
        // dereference it.
        proxy = ActivityProxy.onActivityCreate(this, savedInstanceState);
        progressObserver = ProgressObserverFactory.getInstance().createProgressObserver(this);

        Intent intent = getIntent();

        if (intent.getData() == null) {
            // An internal OOB message triggered from the app or via implicit intent.
            message = intent.getStringExtra("process_message");

            // Null when the extra is missing; a null type is not OOB_APPLINK, so the start
            // listener is still consulted.
            messageType = (OobReceiver.MessageType)intent.getSerializableExtra("message_type");
        } else {
            // A QR Code/Link.
            String link_data = intent.getData().getQueryParameter("link_data");

            if (link_data == null) {
                message = intent.getData().toString();

                messageType = OobReceiver.MessageType.OOB_QR_CODE;
            } else {
                try {
                    // Flags match unpadded URL-safe Base64 on one line; malformed input throws
                    // IllegalArgumentException.
                    byte[] msg = android.util.Base64.decode(link_data, Base64.NO_PADDING | Base64.URL_SAFE | Base64.NO_WRAP);
                    String json = new String(msg, Charsets.utf8Charset);

                    JsonObject obj = JsonParser.parseString(json).getAsJsonObject();
                    // Only IllegalArgumentException is caught, and message then stays null.
                    message = obj.get("").getAsString();
                } catch (IllegalArgumentException e) {
                    Logger.e(TAG, e.getMessage());
                }

                // Set after the try, so the type is app link even when decoding failed.
                messageType = OobReceiver.MessageType.OOB_APPLINK;

            }
        }

        OobReceiver oobReceiver = OobReceiver.instance();
        OobReceiver.IStartListener listener = oobReceiver.getStartListener();
        // App links bypass the start listener; for other types a false onStart ends creation
        // without processing the message.
        if (!OobReceiver.MessageType.OOB_APPLINK.equals(messageType)
            && listener != null
            && !listener.onStart(this, messageType, message)) {
            return;
        }

        oobReceiver.processMessage(proxy, message, new OOBCompletionListener(oobReceiver.getCompletionListener()));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Disabled only when the activity is really finishing, not when it is destroyed for
        // recreation.
        if (isFinishing()) {
            progressObserver.disable();
        }
        proxy.onActivityDestroy(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        progressObserver.enable(this);
    }

    @Override
    public void onSaveInstanceState (Bundle outState) {
        super.onSaveInstanceState(outState);

        // Saved state returns to ActivityProxy.onActivityCreate when the activity is recreated.
        proxy.onActivitySaveSate(outState);
    }

    public class OOBCompletionListener implements OobReceiver.ICompletionListener {

        public final OobReceiver.ICompletionListener delegate;
        /** The activity this listener belongs to. */
        public final OOBHandlerActivity handlerActivity = OOBHandlerActivity.this;

        public OOBCompletionListener(OobReceiver.ICompletionListener in){
            delegate = in;
        }

        @Override
        public void onComplete(ActivityProxy proxy, ResultType resultType, String content,
                               AppSDK2.Operation op) {

            // A non-null delegate receives the result directly; otherwise the result is shown
            // through an OobResultCommand run in the proxy's activity.
            if(delegate != null) {
                delegate.onComplete(proxy, resultType, content, op);
            } else {
                proxy.executeInActivity(new OobResultCommand(this, resultType, op, proxy));
            }
        }
    }
}
