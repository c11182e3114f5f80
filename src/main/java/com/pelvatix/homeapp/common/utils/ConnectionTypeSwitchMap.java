/*
 * Maps connection types to case numbers by ordinal, filled once at class load: LAN_ETHERNET_ROUTER
 * gives 1, LAN_ETHERNET_EXTENDER 2, LAN_MOCA_ROUTER 3, and any other type 0. A listed constant
 * absent at run time is skipped, leaving 0.
 */
package com.pelvatix.homeapp.common.utils;

import com.pelvatix.vz_crsp_sdk_lib.equipment.models.response.CONNECTIONTYPE;

public abstract class ConnectionTypeSwitchMap {
    public static final int[] $SwitchMap$com$verizon$vz_crsp_sdk_lib$equipment$models$response$CONNECTIONTYPE;

    static {
        int[] types = new int[CONNECTIONTYPE.values().length];
        try {
            types[CONNECTIONTYPE.LAN_ETHERNET_ROUTER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            types[CONNECTIONTYPE.LAN_ETHERNET_EXTENDER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            types[CONNECTIONTYPE.LAN_MOCA_ROUTER.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$verizon$vz_crsp_sdk_lib$equipment$models$response$CONNECTIONTYPE = types;
    }
}
