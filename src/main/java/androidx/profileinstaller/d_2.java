/*
 * Adapts ProfileInstaller.writeProfile to the c_2 callback: p wraps the given c_2 in a
 * DiagnosticsCallback that forwards each result code and its data to n, while a diagnostic only
 * triggers m, without its code or data.
 */
package androidx.profileinstaller;

import android.content.Context;
import android.util.Log;

import java.util.concurrent.Executor;

/** Profile install entry point with two ready callbacks: a ignores everything, b logs it. */
public final class d_2 {
    private static final String TAG = "ProfileInstaller";

    public static final c_2 a = new c_2() {
        @Override
        public void m() {
        }

        @Override
        public void n(int code, Object data) {
        }
    };

    public static final c_2 b = new c_2() {
        @Override
        public void m() {
            Log.d(TAG, "diagnostic received");
        }

        @Override
        public void n(int code, Object data) {
            // The data is appended only when present; for example, code 1 with null data logs
            // "profile install result 1".
            Log.d(TAG, "profile install result " + code + (data == null ? "" : ": " + data));
        }
    };

    private d_2() {
    }

    /** Writes the baseline profile on executor, reporting to diagnostics. */
    public static void p(Context context, Executor executor, final c_2 diagnostics, boolean forceWriteProfile) {
        ProfileInstaller.writeProfile(context, executor, new ProfileInstaller.DiagnosticsCallback() {
            @Override
            public void onDiagnosticReceived(int code, Object data) {
                // m takes no arguments, so the diagnostic's code and data are dropped here.
                diagnostics.m();
            }

            @Override
            public void onResultReceived(int code, Object data) {
                diagnostics.n(code, data);
            }
        }, forceWriteProfile);
    }
}
