package app.fingerprint;

import android.content.Context;

/** Access to the fingerprint hardware of {@code context}; {@code flags} are reserved and 0. */
public final class FingerprintHelper {

    public final Context context;

    public final int flags;

    public FingerprintHelper(Context context, int flags) {
        this.context = context;
        this.flags = flags;
    }
}
