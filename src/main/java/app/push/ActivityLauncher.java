/*
 * Serves as a success callback for FirebaseMessaging tasks, and the kind value picked at
 * construction decides how the result is handled. Kind 1 treats the result as a continuation to
 * start, and every other kind treats it as a CloudMessage whose payload is handed on before the
 * messaging instance is called.
 */
package app.push;

import com.google.android.gms.cloudmessaging.CloudMessage;
import com.google.android.gms.internal.mlkit_vision_barcode.s9_2;
import com.google.firebase.messaging.FirebaseMessaging;

import app.exception.SuccessListener;
import app.measurement.ClientBridge;

public final class ActivityLauncher implements SuccessListener {
    public final int kind;
    public final FirebaseMessaging messaging;

    public ActivityLauncher(FirebaseMessaging messaging, int kind) {
        this.kind = kind;
        this.messaging = messaging;
    }

    @Override
    public final void onSuccess(Object result) {
        // Kind 1 starts the continuation only when the check on messaging.e passes; otherwise the
        // result is dropped and nothing else happens.
        switch (this.kind) {
            case 1:
                GetAltaZaSettingsMenuContinuation context = (GetAltaZaSettingsMenuContinuation) result;
                if (this.messaging.e.g()) {
                    context.start();
                    return;
                }
                return;
            default:
                CloudMessage message = (CloudMessage) result;
                ClientBridge bridge = FirebaseMessaging.l;
                this.messaging.getClass();
                // A null message ends the callback without handing anything on or calling the
                // messaging instance.
                if (message == null) {
                    return;
                }
                s9_2.i(message.a);
                this.messaging.e();
                return;
        }
    }
}
