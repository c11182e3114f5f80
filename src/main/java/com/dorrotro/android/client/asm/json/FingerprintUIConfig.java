package com.dorrotro.android.client.asm.json;

import android.content.Context;
import android.os.Build;

import java.util.HashMap;
import java.util.Map;

/**
 * How the fingerprint prompt is shown: as a bottom sheet or a dialog, and per device model whether
 * its fingerprint icon is shown and whether the platform biometric prompt is used. Models without
 * an entry use the default device settings.
 */
public final class FingerprintUIConfig {
    /** How the fingerprint icon of the prompt is shown. */
    public enum Mode {
        show,
        hide,
        no_icon
    }

    /** The settings of one device model. */
    public static final class Device {
        public Mode mode = Mode.show;
        public boolean useBiometricPrompt = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P;

        public boolean useBiometric() {
            return useBiometricPrompt;
        }
    }

    private static FingerprintUIConfig instance;

    public boolean useBottomSheetDialog;
    public final Device defaultDevice = new Device();
    public final Map<String, Device> devices = new HashMap<>();

    /** The configuration of the app. */
    public static synchronized FingerprintUIConfig get(Context context) {
        if (instance == null) {
            instance = new FingerprintUIConfig();
        }
        return instance;
    }

    /** The settings of the device the app runs on. */
    public Device currentDevice() {
        Device device = devices.get(Build.MODEL);
        return device != null ? device : defaultDevice;
    }
}
