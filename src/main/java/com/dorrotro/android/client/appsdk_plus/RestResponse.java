/*
 * Maps a FIDO server's JSON answer onto fields with Gson and turns its status code into a
 * ResultType. fromJSON rejects a null answer, and any answer Gson fails to read, as
 * INVALID_SERVER_RESPONSE. getResultType then decides how the caller treats the answer.
 */
package com.dorrotro.android.client.appsdk_plus;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.dorrotro.android.client.appsdk.AppSDKException;
import com.dorrotro.android.client.appsdk.ResultType;

/**
 * The FIDO server's answer. Status codes are four-digit strings: 4000 is success, 4430 an unknown
 * user.
 */
public class RestResponse {

    public static final String STATUS_SUCCESS = "4000";
    public static final String STATUS_USER_NOT_FOUND = "4430";

    /** What an out-of-band (QR) operation shows: the QR image and/or its raw data. */
    public static class ModeResult {
        public QrCode qrCode;
        public String rawData;
    }

    public static class QrCode {
        /** Base64 of the image. */
        public String qrImage;
    }

    public String id;
    public String statusCode;
    public String message;
    public String userName;
    public String returnURL;
    public String additionalData;
    public JsonObject additionalInfo;
    public JsonElement additionalErrorInfo;
    public String oobStatusHandle;
    public ModeResult modeResult;
    public JsonArray pendingAuths;
    public JsonArray registrations;
    public JsonObject push;
    /**
     * Filled through SessionDataDeserializer from a JSON object of named values; stays null when
     * the answer has no "sessionData" member.
     */
    public SessionData sessionData;

    /** A missing answer is an invalid server response. */
    public static RestResponse fromJSON(JsonObject json) {
        if (json == null) {
            throw new AppSDKException(ResultType.INVALID_SERVER_RESPONSE);
        }
        try {
            // Builds a new Gson on each call, with the adapter that reads "sessionData" as a plain
            // object of names.
            return new GsonBuilder()
                    .registerTypeAdapter(SessionData.class, new SessionDataDeserializer())
                    .create()
                    .fromJson(json, RestResponse.class);
        } catch (JsonParseException e) {
            throw new AppSDKException(ResultType.INVALID_SERVER_RESPONSE, e);
        }
    }

    public ResultType getResultType() {
        // A missing status code counts as an invalid answer, not as a server error.
        if (statusCode == null) {
            return ResultType.INVALID_SERVER_RESPONSE;
        }
        switch (statusCode) {
            case STATUS_SUCCESS:
                return ResultType.SUCCESS;
            case STATUS_USER_NOT_FOUND:
                return ResultType.SERVER_USER_NOT_FOUND;
            // Any other code, e.g. "4001", is SERVER_ERROR; the match is on the exact string.
            default:
                return ResultType.SERVER_ERROR;
        }
    }
}
