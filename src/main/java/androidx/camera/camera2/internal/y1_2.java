/*
 * Runnable whose kind a picks one of four tasks, with d as the target, b as the argument and c as
 * the flag. The tasks are: setting the external-flash AE mode on a focus-metering control,
 * forwarding to a d3_2 updater, passing a state event to every listener under a lock, or setting
 * the app's notification delegate. The two constructors differ only in argument order.
 */
package androidx.camera.camera2.internal;

import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Binder;
import android.util.Log;

import com.google.android.gms.internal.mlkit_vision_barcode.k9_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;

public final class y1_2 implements Runnable {
    public final boolean c;
    public final Object b;
    public final Object d;
    public final int a;


    public y1_2(Object target, Object argument, boolean flag, int kind) {

        this.a = kind;
        this.d = target;
        this.b = argument;
        this.c = flag;
    }

    public y1_2(Object target, boolean flag, Object argument, int kind) {

        this.a = kind;
        this.d = target;
        this.c = flag;
        this.b = argument;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.a) {
            case 0:
                h2_2 focusMeteringControl = (h2_2) this.d;
                // The previous listener is removed before anything else, and v is updated even
                // when the camera is inactive. In that case the completer, if there is one, fails
                // and no new listener is added.
                l_2 self = focusMeteringControl.a;
                z1_2 externalFlashCaptureListener = focusMeteringControl.w;
                ((Set) self.b.b).remove(externalFlashCaptureListener);
                boolean enabled = this.c;
                a3.i_2 completer = (a3.i_2) this.b;
                focusMeteringControl.v = enabled;
                if (!focusMeteringControl.d) {
                    if (completer != null) {
                        completer.c(new androidx.camera.core.l_2("Camera is not active."));
                    }
                } else {
                    // The timestamp goes to z1_2, which checks each result against it with l_2.t
                    // before completing.
                    long currentTimeNanos = focusMeteringControl.a.w();
                    z1_2 newListener = new z1_2(focusMeteringControl, currentTimeNanos, completer);
                    focusMeteringControl.w = newListener;
                    focusMeteringControl.a.l(newListener);
                }
                return;
            case 1:
                d3_2 controlUpdater = (d3_2) this.d;
                boolean judge = this.c;
                controlUpdater.a((a3.i_2) this.b, judge);
                return;
            case 2:
                p7.p_2 broadcaster = (p7.p_2) this.d;
                x7.j_2 stateEvent = (x7.j_2) this.b;
                boolean res = this.c;
                // The listener list is only read while broadcaster.k is held.
                synchronized (broadcaster.k) {
                    Iterator iterator = ((ArrayList) broadcaster.j).iterator();

                    while (iterator.hasNext()) {
                        p7.d_2 listener = (p7.d_2) iterator.next();
                        listener.b(stateEvent, res);
                    }

                    return;
                }
            default:
                Context context = (Context) this.d;
                boolean enable = this.c;
                bd.i_2 completion = (bd.i_2) this.b;
                try {
                    // The work runs only when the calling uid equals this app's uid; otherwise an
                    // error is logged. The finally block calls completion.d(null) on every path,
                    // including the error log and any thrown exception.
                    if (Binder.getCallingUid() == context.getApplicationInfo().uid) {
                        SharedPreferences preferences = k9_2.i(context);
                        SharedPreferences.Editor editor = preferences.edit();
                        editor.putBoolean("proxy_notification_initialized", true);
                        // apply() writes the preference asynchronously instead of blocking the
                        // caller.
                        editor.apply();
                        NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
                        if (enable) {
                            notificationManager.setNotificationDelegate("com.google.android.gms");
                        } else if ("com.google.android.gms".equals(notificationManager.getNotificationDelegate())) {
                            notificationManager.setNotificationDelegate(null);
                        }

                        return;
                    }

                    String packageName = context.getPackageName();
                    StringBuilder message = new StringBuilder(packageName.length() + 70);
                    message.append("error configuring notification delegate for package ");
                    message.append(packageName);
                    Log.e("FirebaseMessaging", message.toString());
                } finally {
                    completion.d(null);
                }

                return;
        }
    }
}
