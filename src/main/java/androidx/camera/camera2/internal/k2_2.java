package androidx.camera.camera2.internal;

import java.util.Comparator;

import org.json.JSONObject;

/** Orders registrations (kind 29) by authenticator name; equal names keep their order. */
public final class k2_2 implements Comparator<JSONObject> {
    private final int kind;

    public k2_2(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(JSONObject first, JSONObject second) {
        return first.optString("authenticatorName").compareTo(second.optString("authenticatorName"));
    }
}
