package com.dorrotro.android.client.appsdk.adaptive;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;

/**
 * The out-of-band modes a method asks the server for: a QR code (of the given type, optionally
 * pointing at a web URL), its raw data, a push notification.
 */
public class OobModeRequestData {

    public static class OobMode {
        @Expose
        public boolean qr;
        @Expose
        public boolean rawData;
        @Expose
        public boolean push;
        @Expose
        public String webUrl;
        @Expose
        public String qrType;
    }

    @Expose
    public final OobMode oobMode = new OobMode();

    public OobModeRequestData(boolean qr, boolean rawData, boolean push, String webUrl, String qrType) {
        oobMode.qr = qr;
        oobMode.rawData = rawData;
        oobMode.push = push;
        oobMode.webUrl = webUrl;
        oobMode.qrType = qrType;
    }

    public JsonObject toJSON() {
        return new Gson().toJsonTree(this).getAsJsonObject();
    }
}
