package com.dorrotro.android.client.appsdk.uaf;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.dorrotro.android.client.appsdk.FidoOut;
import com.dorrotro.android.client.appsdk.ResultType;
import com.dorrotro.android.client.utils.Logger;

/**
 * Reads the result intent of a FIDO UAF client (UAF client API and transport): its error code
 * and its message, the UAF protocol message wrapped in a UAFMessage, or the discovery data.
 */
public class UafIntentParser {

    /**
     * A missing intent is a FAILURE. The error code maps onto the result types; a result without
     * an error code extra counts as success.
     */
    public static FidoOut parseUafResponseIntent(Intent intent) {
        FidoOut fidoOut = new FidoOut();
        if (intent == null) {
            fidoOut.fidoStatus = ResultType.FAILURE;
            return fidoOut;
        }
        fidoOut.fidoStatus = toResultType(intent.getShortExtra("errorCode", (short) 0));
        String message = intent.getStringExtra("message");
        if (message != null) {
            fidoOut.fidoResponse = unwrapMessage(message);
        } else {
            fidoOut.fidoResponse = intent.getStringExtra("discoveryData");
        }
        return fidoOut;
    }

    /**
     * The UAFMessage JSON holds the protocol message under "uafProtocolMessage"; text that is no
     * such object is passed on as it is.
     */
    public static String unwrapMessage(String message) {
        try {
            JsonObject json = JsonParser.parseString(message).getAsJsonObject();
            if (json.has("uafProtocolMessage") && !json.get("uafProtocolMessage").isJsonNull()) {
                return json.get("uafProtocolMessage").getAsString();
            }
            return message;
        } catch (RuntimeException e) {
            Logger.w("UafIntentParser", "UAF message is not a UAFMessage object");
            return message;
        }
    }

    /** The error codes of the UAF client API. */
    public static ResultType toResultType(short errorCode) {
        switch (errorCode) {
            case 0x00: return ResultType.SUCCESS;
            case 0x01: return ResultType.WAIT_USER_ACTION;
            case 0x02: return ResultType.INSECURE_TRANSPORT;
            case 0x03: return ResultType.CANCELED;
            case 0x04: return ResultType.NOT_COMPATIBLE;
            case 0x05: return ResultType.NO_MATCH;
            case 0x06: return ResultType.PROTOCOL_ERROR;
            case 0x09: return ResultType.KEY_DISAPPEARED_PERMANENTLY;
            case 0x0b: return ResultType.AUTHENTICATOR_ACCESS_DENIED;
            case 0x0c: return ResultType.INVALID_TRANSACTION_CONTENT;
            case 0x0d: return ResultType.USER_NOT_RESPONSIVE;
            case 0x0e: return ResultType.INSUFFICIENT_AUTHENTICATOR_RESOURCES;
            case 0x0f: return ResultType.USER_LOCKOUT;
            case 0x10: return ResultType.USER_NOT_ENROLLED;
            default: return ResultType.FAILURE;
        }
    }
}
