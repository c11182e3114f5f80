/*
 * Turns one JSON element of the pending list into a PendingAuth and appends it to the list given
 * at construction, in the form of a Consumer for a forEach. rawData and remainingTimeMillis must
 * be present: a missing member makes get return null and the following getAsString throw.
 */
package app.pendingauth;

import android.util.Base64;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public final class PendingAuthParser implements Consumer {
    public final List pendingAuths;

    public PendingAuthParser(ArrayList pendingAuths) {
        this.pendingAuths = pendingAuths;
    }

    @Override
    public final void accept(Object element) {
        JsonObject json = ((JsonElement) element).getAsJsonObject();
        PendingAuth pendingAuth = new PendingAuth(json.get("rawData").getAsString(), json.get("remainingTimeMillis").getAsString());
        if (json.has("transaction")) {
            // flag 8 is Base64.URL_SAFE
            pendingAuth.transactionText = new String(Base64.decode(json.getAsJsonObject("transaction").get("text").getAsString(), 8));
        }
        if (json.has("push")) {
            // A "push" object must carry both status and device.info, or this block throws.
            pendingAuth.pushStatus = json.getAsJsonObject("push").get("status").getAsString();
            pendingAuth.deviceInfo = json.getAsJsonObject("push").getAsJsonObject("device").get("info").getAsString();
        }
        this.pendingAuths.add(pendingAuth);
    }
}
