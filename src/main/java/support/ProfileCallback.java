package support;

import android.util.Log;

import androidx.profileinstaller.ProfileInstaller;

/** Logs what the install of the app's baseline profile reports. */
public final class ProfileCallback implements ProfileInstaller.DiagnosticsCallback {
    private final int kind;

    public ProfileCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void onDiagnosticReceived(int code, Object data) {
        Log.d("ProfileInstaller", "diagnostic " + code + (data == null ? "" : ": " + data));
    }

    @Override
    public void onResultReceived(int code, Object data) {
        Log.d("ProfileInstaller", "result " + code + (data == null ? "" : ": " + data));
    }
}
