/*
 * Fills a lookup array indexed by NetworkDeviceType ordinal once, when the class loads.
 */
package app.equipment.ui;

import com.pelvatix.vz_common_mw_lib.common.NetworkDeviceType;

/**
 * Maps NetworkDeviceType ordinals to switch case indices.
 */
public abstract class DeviceTypeOrdinals {
    public static final int[] $SwitchMap$com$verizon$vz_common_mw_lib$common$NetworkDeviceType;

    static {
        // The array is sized to the enum, so every ordinal is a valid index, and constants not
        // listed below keep 0. Each store has its own try, so a constant absent at run time is
        // skipped without affecting the others.
        int[] ordinals = new int[NetworkDeviceType.values().length];
        try {
            ordinals[NetworkDeviceType.BHR4.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            ordinals[NetworkDeviceType.K2.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            ordinals[NetworkDeviceType.TITANI.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$com$verizon$vz_common_mw_lib$common$NetworkDeviceType = ordinals;
    }
}
