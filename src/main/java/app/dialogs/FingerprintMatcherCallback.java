/*
 * Authentication callback that logs each error and records whether the latest one was a temporary
 * or permanent lockout; none of its other callbacks are overridden.
 */
package app.dialogs;

import android.hardware.fingerprint.FingerprintManager;

import com.dorrotro.android.client.utils.Logger;

import java.security.Signature;

public final class FingerprintMatcherCallback extends FingerprintManager.AuthenticationCallback {

    public Signature signature = null;
    public boolean lockedOut = false;

    @Override
    public final void onAuthenticationError(int errMsgId, CharSequence errString) {
        Logger.e("FpMatcher", "onAuthenticationError: " + errMsgId + ", " + errString);

        // Each error overwrites the flag, so a later non-lockout error clears it.
        lockedOut = (errMsgId == FingerprintManager.FINGERPRINT_ERROR_LOCKOUT)
                || (errMsgId == FingerprintManager.FINGERPRINT_ERROR_LOCKOUT_PERMANENT);
    }
}
