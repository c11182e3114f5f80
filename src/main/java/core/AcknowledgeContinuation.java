package core;

import android.content.Context;

/** Gives the context that app-wide storage is opened with. */
public final class AcknowledgeContinuation {

    private AcknowledgeContinuation() {
    }

    /** The application context of {@code context}, or {@code context} itself when it has none. */
    public static Context wrap(Context context) {
        Context application = context.getApplicationContext();
        return application != null ? application : context;
    }
}
