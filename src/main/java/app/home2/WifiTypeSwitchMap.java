/*
 * Fills, once at class load, an array indexed by WifiType ordinal: PRIMARY 1, GUEST 2, IOT 3 and
 * UNKNOWN 4. Any other constant stays 0.
 */
package app.home2;

import com.pelvatix.vz_crsp_sdk_lib.model.WifiFields;

// Ordinal lookup table for switches over WifiType.
public abstract class WifiTypeSwitchMap {
    public static final int[] $SwitchMap$com$verizon$vz_crsp_sdk_lib$model$WifiFields$WifiType;

    static {
        int[] mapping = new int[WifiFields.WifiType.values().length];
        try {
            // Each entry is guarded so that a constant absent at run time leaves its slot at 0.
            mapping[WifiFields.WifiType.PRIMARY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[WifiFields.WifiType.GUEST.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[WifiFields.WifiType.IOT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[WifiFields.WifiType.UNKNOWN.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$verizon$vz_crsp_sdk_lib$model$WifiFields$WifiType = mapping;
    }
}
