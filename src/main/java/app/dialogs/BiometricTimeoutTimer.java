/*
 * A single 60-second countdown that, when it expires, cancels the callback's current cancellation
 * signal to close the biometric prompt.
 */
package app.dialogs;

import android.os.CancellationSignal;
import android.os.CountDownTimer;

import com.dorrotro.android.client.utils.Logger;

public final class BiometricTimeoutTimer extends CountDownTimer {
    public final BiometricAuthCallback callback;

    public BiometricTimeoutTimer(BiometricAuthCallback callback) {
        // The tick interval equals the whole duration, so onTick does no useful work and only
        // onFinish matters.
        super(60000L, 60000L);
        this.callback = callback;
    }

    @Override
    public void onFinish() {
        // Locks on the shared semaphore object while it reads and clears the signal.
        synchronized (callback.authState.semaphore) {
            CancellationSignal cancellationSignal = callback.cancellationSignal;
            if (cancellationSignal != null) {
                cancellationSignal.cancel();
                callback.cancellationSignal = null;
            }
            Logger.d("Timer", "Time out: Biometric dialog is closed");
        }
    }

    @Override
    public void onTick(long j) {
    }
}
