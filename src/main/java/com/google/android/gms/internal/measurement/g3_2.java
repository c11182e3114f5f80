package com.google.android.gms.internal.measurement;

import android.content.ContentResolver;
import android.net.Uri;

/**
 * Reads the key and value rows of a configuration content provider.
 */
public final class g3_2 {
    /** The columns read: the key and its value. */
    public static final String[] i = {"key", "value"};

    /** The resolver that queries the provider. */
    public final ContentResolver a;
    /** The provider's address. */
    public final Uri b;

    public g3_2(ContentResolver resolver, Uri uri) {
        this.a = resolver;
        this.b = uri;
    }
}
