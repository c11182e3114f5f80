package androidx.camera.camera2.internal;

import android.content.Context;
import android.hardware.biometrics.BiometricManager;
import android.hardware.biometrics.BiometricPrompt;

import androidx.annotation.RequiresApi;

/**
 * Calls added in API 30: d asks whether strong biometrics can authenticate, n gives a context's
 * attribution tag, p limits a prompt to strong biometrics.
 */
@RequiresApi(30)
public final class a_2 {
    private a_2() {
    }

    public static int d(BiometricManager manager) {
        return manager.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG);
    }

    public static String n(Context context) {
        return context.getAttributionTag();
    }

    public static void p(BiometricPrompt.Builder builder) {
        builder.setAllowedAuthenticators(BiometricManager.Authenticators.BIOMETRIC_STRONG);
    }
}
