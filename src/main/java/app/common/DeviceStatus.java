/*
 * Counts online and offline devices and equipment, plus a flag for any device offline, and gives
 * the record value semantics. equals compares all five fields, hashCode folds them together with
 * the multiplier 31, and toString lists them in declaration order. The fields are public and
 * mutable, so changing one after the object is stored in a hash-based collection changes its hash.
 */
package app.common;

import app.dashboard.util.CommonUtils;

import com.google.crypto.tink.shaded.protobuf.x0_2;

public final class DeviceStatus {
    public int numOfOnlineDevices;
    public int numOfOfflineDevices;
    public int numOfOnlineEquipment;
    public int numOfOfflineEquipment;
    public boolean isAtleastOneDeviceOffline;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DeviceStatus)) {
            return false;
        }
        DeviceStatus deviceStatus = (DeviceStatus) obj;
        // Fields are compared one by one, and the first difference returns false; the order of
        // these checks does not change the result.
        if (this.numOfOnlineDevices != deviceStatus.numOfOnlineDevices) {
            return false;
        }
        if (this.numOfOfflineDevices != deviceStatus.numOfOfflineDevices) {
            return false;
        }
        if (this.numOfOnlineEquipment != deviceStatus.numOfOnlineEquipment) {
            return false;
        }
        if (this.numOfOfflineEquipment != deviceStatus.numOfOfflineEquipment) {
            return false;
        }
        return this.isAtleastOneDeviceOffline == deviceStatus.isAtleastOneDeviceOffline;
    }

    @Override
    public final int hashCode() {
        // Starts from the first count times 31, then passes each running hash with the next count
        // and 31 to a helper. The flag's Boolean hash (1231 or 1237) is added last, with no
        // multiply after it.
        int hash = Integer.hashCode(this.numOfOnlineDevices) * 31;
        int hash1 = android.support.v4.media.session.a_2.b(this.numOfOfflineDevices, hash, 31);
        int hash2 = android.support.v4.media.session.a_2.b(this.numOfOnlineEquipment, hash1, 31);
        int hash3 = android.support.v4.media.session.a_2.b(this.numOfOfflineEquipment, hash2, 31);
        return Boolean.hashCode(this.isAtleastOneDeviceOffline) + hash3;
    }

    @Override
    public final String toString() {
        int onlineDevices = this.numOfOnlineDevices;
        int offlineDevices = this.numOfOfflineDevices;
        int onlineEquipment = this.numOfOnlineEquipment;
        int offlineEquipment = this.numOfOfflineEquipment;
        boolean anyDeviceOffline = this.isAtleastOneDeviceOffline;
        // The first two counts go through the builder helper; the remaining fields are appended in
        // declaration order, and the flag comes last, closed by a parenthesis.
        StringBuilder sbL = x0_2.l("DeviceStatus(numOfOnlineDevices=", onlineDevices, ", numOfOfflineDevices=", offlineDevices, ", numOfOnlineEquipment=");
        sbL.append(onlineEquipment);
        sbL.append(", numOfOfflineEquipment=");
        sbL.append(offlineEquipment);
        sbL.append(", isAtleastOneDeviceOffline=");
        return CommonUtils.appendBoolString(sbL, anyDeviceOffline, ")");
    }
}
