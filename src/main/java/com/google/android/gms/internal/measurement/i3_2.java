package com.google.android.gms.internal.measurement;

import android.util.Base64;
import java.nio.charset.StandardCharsets;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Two slots carried through one call: c is fixed when the holder is made (AdaptiveUI.register
 * passes the app's configuration), b is filled in on the way (the method that call picks); both
 * are read back by the caller.
 */
public final class i3_2 {
    public Object b;
    public final Object c;

    public i3_2(Object c) {
        this.c = c;
    }

    /** The token of {@code text} signed with {@code key}: its HMAC-SHA256, Base64 without line breaks. */
    public static String B(String text, String key) throws Exception {
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
        return Base64.encodeToString(mac.doFinal(text.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
    }
}
