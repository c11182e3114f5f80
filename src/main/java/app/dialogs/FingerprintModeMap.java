/*
 * Lookup table from FingerprintUIConfig.Mode ordinals to case numbers: hide maps to 1, no_icon to
 * 2, and every other mode stays 0.
 */
package app.dialogs;

import com.dorrotro.android.client.asm.json.FingerprintUIConfig;

public abstract class FingerprintModeMap {
    /**
     * Sized to the number of modes, so any ordinal indexes safely and unlisted modes read as 0.
     */
    public static final int[] $SwitchMap$com$dorrotro$android$client$asm$json$FingerprintUIConfig$Mode = new int[FingerprintUIConfig.Mode.values().length];

    static {
        // A mode missing from the library is skipped
        try {
            $SwitchMap$com$dorrotro$android$client$asm$json$FingerprintUIConfig$Mode[FingerprintUIConfig.Mode.hide.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dorrotro$android$client$asm$json$FingerprintUIConfig$Mode[FingerprintUIConfig.Mode.no_icon.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
    }
}
