/*
 * Singleton wrapper over android.util.Log that writes every message under the
 * "FirebaseCrashlytics" tag and filters each one by level before logging.
 */
package app.crashlytics;

import android.util.Log;

public final class CrashlyticsLogger {
    public static final CrashlyticsLogger INSTANCE = new CrashlyticsLogger();

    public final boolean isLoggable(int level) {
        // Levels 4 (INFO) and above always pass, so warn always logs; debug (3) and verbose (2)
        // pass only when Log.isLoggable enables that level for the tag.
        return 4 <= level || Log.isLoggable("FirebaseCrashlytics", level);
    }

    public final void debug(String message) {
        if (isLoggable(3)) {
            Log.d("FirebaseCrashlytics", message, null);
        }
    }

    public final void verbose(String message) {
        if (isLoggable(2)) {
            Log.v("FirebaseCrashlytics", message, null);
        }
    }

    public final void warn(String message, Exception exception) {
        if (isLoggable(5)) {
            Log.w("FirebaseCrashlytics", message, exception);
        }
    }
}
