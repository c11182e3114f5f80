/*
 * Reports whether fingerprint authentication can be used, as an integer status code. The
 * constructor gets a BiometricManager through BiometricCompat and, only on SDK 29 and lower, a
 * FingerprintHelper. canAuthenticate2 queries that helper through FingerprintApi. On newer SDKs
 * the helper stays null, so canAuthenticate2 returns 1 there.
 */
package app.biometric;

import android.hardware.biometrics.BiometricManager;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.util.Log;

import app.core.ContextHolder;
import app.fingerprint.FingerprintApi;
import app.fingerprint.FingerprintHelper;

public final class BiometricAvailability {
    public final ContextHolder params;
    public final BiometricManager biometricManager;
    public final FingerprintHelper fingerprintManager;

    public BiometricAvailability(ContextHolder context) throws Throwable {
        this.params = context;
        biometricManager = BiometricCompat.getBiometricManager(context.context);
        // The helper is created only at SDK 29 or lower; on later levels canAuthenticate2 takes
        // its null branch.
        if (Build.VERSION.SDK_INT <= 29) {
            fingerprintManager = new FingerprintHelper(context.context, 0);
        } else {
            fingerprintManager = null;
        }
    }

    /**
     * Returns 0 when hardware is detected and fingerprints are enrolled, 11 when hardware exists
     * but nothing is enrolled, 12 when there is no manager or no hardware, and 1 when the helper
     * is null. The manager is fetched again before the enrollment check, and a null from that
     * second fetch also yields 11.
     */
    public final int canAuthenticate2() throws Throwable {
        FingerprintHelper helper = fingerprintManager;
        if (helper == null) {
            Log.e("BiometricManager", "Failure in canAuthenticate(). FingerprintManager was null.");
            return 1;
        }
        FingerprintManager manager = FingerprintApi.getFingerprintManager(helper.context);
        if (manager != null && FingerprintApi.isHardwareDetected(manager)) {
            FingerprintManager manager2 = FingerprintApi.getFingerprintManager(helper.context);
            if (manager2 != null && FingerprintApi.hasEnrolledFingerprints(manager2)) {
                return 0;
            }
            return 11;
        }
        return 12;
    }
}
