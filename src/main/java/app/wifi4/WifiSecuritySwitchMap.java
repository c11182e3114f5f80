/*
 * Maps WifiFields.WifiSecurityType ordinals to switch labels: WPA2 to 1, WPA2_WPA_MIXED_MODE to 2,
 * and every other security type to 0.
 */
package app.wifi4;

import com.pelvatix.vz_crsp_sdk_lib.model.WifiFields;

// Ordinal lookup table for switches over WifiFields.WifiSecurityType
public abstract class WifiSecuritySwitchMap {
    public static final int[] $SwitchMap$com$verizon$vz_crsp_sdk_lib$model$WifiFields$WifiSecurityType;

    static {
        // The array is sized from values(), so every ordinal has a slot. A constant absent at
        // runtime is skipped by its catch block, leaving the other entry intact.
        int[] map = new int[WifiFields.WifiSecurityType.values().length];
        try {
            map[WifiFields.WifiSecurityType.WPA2.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[WifiFields.WifiSecurityType.WPA2_WPA_MIXED_MODE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$verizon$vz_crsp_sdk_lib$model$WifiFields$WifiSecurityType = map;
    }
}
