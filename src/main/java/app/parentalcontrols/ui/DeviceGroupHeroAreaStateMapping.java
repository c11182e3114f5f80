/*
 * Builds a lookup from hero-area state ordinals to case numbers 1 to 4 for switching over that
 * state. Any state not listed keeps 0.
 */
package app.parentalcontrols.ui;

import com.pelvatix.homeapp.common.utils.Utils;

public abstract class DeviceGroupHeroAreaStateMapping {
    public static final int[] $SwitchMap$com$verizon$homeapp$common$utils$Utils$DeviceGroupDetailsHeroAreaState;

    static {
        // The array is sized to every constant, so any ordinal is a valid index.
        int[] mapping = new int[Utils.DeviceGroupDetailsHeroAreaState.values().length];
        // Each entry has its own try, so a constant missing at run time leaves only its slot at 0
        // instead of failing class setup.
        try {
            mapping[Utils.DeviceGroupDetailsHeroAreaState.DOWNTIME_ACTIVE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Utils.DeviceGroupDetailsHeroAreaState.NO_ASSIGNED_DEVICES.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Utils.DeviceGroupDetailsHeroAreaState.PAUSED_UNTIL_UNPAUSE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Utils.DeviceGroupDetailsHeroAreaState.PAUSED_WITH_TIME.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$verizon$homeapp$common$utils$Utils$DeviceGroupDetailsHeroAreaState = mapping;
    }
}
