package app.cache;

import com.pelvatix.vz_common_mw_lib.common.NetworkDeviceType;

public final class NetworkDeviceTypes {
    /**
     * The entry whose type name equals the given name, case-sensitively; null when none does or
     * the name is null. The same lookup as NetworkDeviceType.findByName, which it hands on to.
     */
    public static NetworkDeviceType findByName(String deviceType) {
        return NetworkDeviceType.findByName(deviceType);
    }
}
