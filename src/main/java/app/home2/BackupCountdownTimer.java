/*
 * Runs a session countdown and reports into the owner's LiveData. Each tick publishes hours,
 * minutes and the raw remaining milliseconds, and onFinish posts the session type.
 */
package app.home2;

import android.os.CountDownTimer;

import app.wifi.backup.TelviLiaSessionTimerData;

import com.pelvatix.vz_crsp_sdk_lib.telvilia.model.TelviLiaSessionType;

public final class BackupCountdownTimer extends CountDownTimer {
    public final BackupTimerViewModel owner;
    public final TelviLiaSessionType sessionType;

    public BackupCountdownTimer(long millisInFuture, BackupTimerViewModel owner, TelviLiaSessionType sessionType) {
        // With a 60000 ms interval, onTick fires about once a minute, not every second.
        super(millisInFuture, 60000L);
        this.owner = owner;
        this.sessionType = sessionType;
    }

    @Override
    public final void onFinish() {
        owner.getRemainingSessionsLiveData().setValue(sessionType);
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        // Example: 5,430,000 ms gives 5430 s, 90 min and 1 h, which is published as 1 h 30 min.
        // Hours are not wrapped at 24.
        long seconds = millisUntilFinished / 1000;
        long minutes = seconds / 60;
        long hours = minutes / 60;
        owner.getTelviLiaTimeLiveData().setValue(new TelviLiaSessionTimerData(hours, minutes % 60, (int) millisUntilFinished));
    }
}
