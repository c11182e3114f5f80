/*
 * Builds two ordinal-indexed int arrays at class initialization. One gives nine Wi-Fi security
 * types the case numbers 1 to 9, and the other gives five interface types the numbers 1 to 5.
 * Unlisted constants keep 0. The numbering differs from WifiSecuritySwitchMap, where NONE is 9
 * rather than 1, so the two security tables cannot stand in for each other.
 */
package telemetry;

import com.pelvatix.vz_crsp_sdk_lib.model.WifiFields;

// Ordinal lookup tables for switches over the Wi-Fi security and interface types.
public abstract class WifiSwitchMaps {
    public static final int[] $SwitchMap$com$verizon$vz_crsp_sdk_lib$model$WifiFields$WifiSecurityType;
    public static final int[] $SwitchMap$com$verizon$vz_crsp_sdk_lib$model$WifiFields$WifiInterfaceType;

    static {
        // One slot per security constant; a switch looks up its case by ordinal, for example
        // NONE's slot holds 1 whatever NONE's ordinal is.
        int[] securityTypes = new int[WifiFields.WifiSecurityType.values().length];
        // A constant missing from the enum at run time raises NoSuchFieldError, which is caught so
        // only that slot stays 0.
        try {
            securityTypes[WifiFields.WifiSecurityType.NONE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            securityTypes[WifiFields.WifiSecurityType.WEP_ASCII_128.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            securityTypes[WifiFields.WifiSecurityType.WEP_HEX_128.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            securityTypes[WifiFields.WifiSecurityType.WEP_ASCII_64.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            securityTypes[WifiFields.WifiSecurityType.WEP_HEX_64.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            securityTypes[WifiFields.WifiSecurityType.WPA2_WPA_MIXED_MODE.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            securityTypes[WifiFields.WifiSecurityType.WPA2.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            securityTypes[WifiFields.WifiSecurityType.WPA3.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            securityTypes[WifiFields.WifiSecurityType.WPA3_WPA2_MIXED_MODE.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$verizon$vz_crsp_sdk_lib$model$WifiFields$WifiSecurityType = securityTypes;
        // The five interface types get 1 to 5 in the listed order, from INTERFACE_GUEST1 to
        // INTERFACE_PRIMARY_24GHZ; any other interface constant maps to 0.
        int[] interfaceTypes = new int[WifiFields.WifiInterfaceType.values().length];
        try {
            interfaceTypes[WifiFields.WifiInterfaceType.INTERFACE_GUEST1.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            interfaceTypes[WifiFields.WifiInterfaceType.INTERFACE_GUEST2.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            interfaceTypes[WifiFields.WifiInterfaceType.INTERFACE_SON.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            interfaceTypes[WifiFields.WifiInterfaceType.INTERFACE_PRIMARY_5GHZ1.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            interfaceTypes[WifiFields.WifiInterfaceType.INTERFACE_PRIMARY_24GHZ.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$verizon$vz_crsp_sdk_lib$model$WifiFields$WifiInterfaceType = interfaceTypes;
    }
}
