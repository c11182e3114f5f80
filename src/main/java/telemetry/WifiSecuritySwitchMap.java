/*
 * Builds, once at class initialization, an int array indexed by each Wi-Fi security type's ordinal
 * that gives the type a case number from 1 to 9, so a switch can branch on that number. Slots for
 * constants not listed stay 0.
 */
package telemetry;

import com.pelvatix.vz_crsp_sdk_lib.model.WifiFields;

// Ordinal lookup table for switches over the Wi-Fi security type.
public abstract class WifiSecuritySwitchMap {
    public static final int[] $SwitchMap$com$verizon$vz_crsp_sdk_lib$model$WifiFields$WifiSecurityType;

    static {
        // Sized from values(), so every ordinal has a slot whatever order the constants are
        // declared in.
        int[] securityTypes = new int[WifiFields.WifiSecurityType.values().length];
        // Each NoSuchFieldError is caught, so a constant absent from the enum at run time leaves
        // its slot at 0 instead of failing class initialization.
        try {
            securityTypes[WifiFields.WifiSecurityType.WEP_HEX_64.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            securityTypes[WifiFields.WifiSecurityType.WEP_HEX_128.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            securityTypes[WifiFields.WifiSecurityType.WEP_ASCII_64.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            securityTypes[WifiFields.WifiSecurityType.WEP_ASCII_128.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            securityTypes[WifiFields.WifiSecurityType.WPA2_WPA_MIXED_MODE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            securityTypes[WifiFields.WifiSecurityType.WPA2.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            securityTypes[WifiFields.WifiSecurityType.WPA3.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            securityTypes[WifiFields.WifiSecurityType.WPA3_WPA2_MIXED_MODE.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            securityTypes[WifiFields.WifiSecurityType.NONE.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$verizon$vz_crsp_sdk_lib$model$WifiFields$WifiSecurityType = securityTypes;
    }
}
