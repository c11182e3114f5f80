/*
 * Receives the outcome of a biometric prompt and writes it into a shared AuthState, releasing that
 * state's semaphore once a final result (success or error) is recorded so a waiting caller can
 * proceed. When a timeout timer is set, it is cancelled on a final outcome and restarted on each
 * failed match, so the countdown runs from the most recent failed try. Error codes are mapped to
 * matcher results, and the temporary and permanent lockouts both become USER_LOCKOUT.
 */
package app.dialogs;

import android.hardware.biometrics.BiometricPrompt;
import android.os.CancellationSignal;
import android.os.CountDownTimer;

import com.dorrotro.android.client.asm.sdk.IMatcher;
import com.dorrotro.android.client.utils.Logger;

public final class BiometricAuthCallback extends BiometricPrompt.AuthenticationCallback {
    public final AuthState authState;
    public CancellationSignal cancellationSignal = new CancellationSignal();
    /**
     * Assigned from outside; while it is null, every timer call below is skipped and no timeout is
     * tracked.
     */
    public CountDownTimer timeoutTimer;

    public BiometricAuthCallback(AuthState authState) {
        this.authState = authState;
    }

    @Override
    public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
        super.onAuthenticationSucceeded(result);
        if (timeoutTimer != null) {
            timeoutTimer.cancel();
        }
        // The signature is stored only when the prompt was started with a crypto object; otherwise
        // authState.signature keeps whatever value it had.
        if (result.getCryptoObject() != null) {
            authState.signature = result.getCryptoObject().getSignature();
        }
        authState.result = IMatcher.RESULT.SUCCESS;
        authState.semaphore.release();
    }

    @Override
    public void onAuthenticationFailed() {
        super.onAuthenticationFailed();
        // A failed match is not final: the semaphore is not released, and the timer restarts from
        // its full duration.
        if (timeoutTimer != null) {
            timeoutTimer.cancel();
            timeoutTimer.start();
        }
        Logger.d("BiometricAuthenticationCallback", "timeout is restarted");
    }

    @Override
    public void onAuthenticationError(int errorCode, CharSequence errString) {
        super.onAuthenticationError(errorCode, errString);
        if (timeoutTimer != null) {
            timeoutTimer.cancel();
        }
        // Cancelled once and then nulled, so the timeout timer, which checks for null, does not
        // cancel it a second time.
        if (cancellationSignal != null) {
            cancellationSignal.cancel();
            cancellationSignal = null;
        }
        // Any error clears the signature, so a caller never sees one together with a failure
        // result.
        authState.signature = null;
        switch (errorCode) {
            case BiometricPrompt.BIOMETRIC_ERROR_CANCELED:
                authState.result = IMatcher.RESULT.SYSTEM_CANCELED;
                break;
            case BiometricPrompt.BIOMETRIC_ERROR_USER_CANCELED:
                authState.result = IMatcher.RESULT.CANCEL;
                break;
            case BiometricPrompt.BIOMETRIC_ERROR_TIMEOUT:
                authState.result = IMatcher.RESULT.TIMEOUT;
                break;
            case BiometricPrompt.BIOMETRIC_ERROR_HW_UNAVAILABLE:
                authState.result = IMatcher.RESULT.AUTHENTICATOR_UNAVAILABLE;
                break;
            case BiometricPrompt.BIOMETRIC_ERROR_NO_BIOMETRICS:
                authState.result = IMatcher.RESULT.USER_NOT_ENROLLED;
                break;

            case BiometricPrompt.BIOMETRIC_ERROR_LOCKOUT:
            case BiometricPrompt.BIOMETRIC_ERROR_LOCKOUT_PERMANENT:
                authState.result = IMatcher.RESULT.USER_LOCKOUT;
                break;
            // Any code not listed here becomes ERRORAUTH.
            default:
                authState.result = IMatcher.RESULT.ERRORAUTH;
        }

        // Released on every error, as on success, so the waiting side wakes up whichever way the
        // prompt ends.
        authState.semaphore.release();
    }

    @Override
    public void onAuthenticationHelp (int helpCode, CharSequence helpString) {
        super.onAuthenticationHelp(helpCode, helpString);

    }
}
