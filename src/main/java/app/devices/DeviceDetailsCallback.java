/*
 * Callback that receives one DeviceDetails result through onDeviceDetails.
 */
package app.devices;

import com.pelvatix.vz_crsp_sdk_lib.equipment.models.response.DeviceDetails;

public interface DeviceDetailsCallback {
    void onDeviceDetails(DeviceDetails deviceDetails);
}
