/*
 * Builds a table from each SpeedTestScaleType ordinal to a small case number, used in place of raw
 * ordinals when switching on the type: Scale100 maps to 1, Scale300 to 2 and Scale1000 to 3.
 */
package com.pelvatix.homeapp.networkmanagament.equipment.view;

// Maps each scale type to its switch case index
public abstract class SpeedometerScaleSwitchMap {
    public final static int[] $SwitchMap$com$verizon$homeapp$networkmanagament$equipment$view$SpeedometerView$SpeedTestScaleType;

    static {
        // The table is sized to the current constant count, so any constant not listed below keeps
        // the value 0.
        int[] mapping = new int[SpeedometerView.SpeedTestScaleType.values().length];
        // Each store has its own try, so a NoSuchFieldError for one missing constant leaves the
        // other entries mapped.
        try {
            mapping[SpeedometerView.SpeedTestScaleType.Scale100.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SpeedometerView.SpeedTestScaleType.Scale300.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SpeedometerView.SpeedTestScaleType.Scale1000.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$verizon$homeapp$networkmanagament$equipment$view$SpeedometerView$SpeedTestScaleType = mapping;
    }
}
