/*
 * Builds a lookup from device group status ordinals to case numbers 1 to 3. Statuses not listed
 * stay 0.
 */
package app.parentalcontrols.ui;

import com.pelvatix.homeapp.networkmanagament.devices.adapter.ParentalControlAdapter;

public abstract class DeviceGroupStatusMapping {
    public static final int[] $SwitchMap$com$verizon$homeapp$networkmanagament$devices$adapter$ParentalControlAdapter$DeviceGroupStatus;

    static {
        // Sized to all constants, so indexing by any status ordinal stays in range.
        int[] mapping = new int[ParentalControlAdapter.DeviceGroupStatus.values().length];
        // A missing constant is caught per entry and leaves just that slot at 0.
        try {
            mapping[ParentalControlAdapter.DeviceGroupStatus.ACTIVE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ParentalControlAdapter.DeviceGroupStatus.PAUSED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ParentalControlAdapter.DeviceGroupStatus.DOWNTIME.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$verizon$homeapp$networkmanagament$devices$adapter$ParentalControlAdapter$DeviceGroupStatus = mapping;
    }
}
