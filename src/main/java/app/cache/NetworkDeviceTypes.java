package app.cache;

import com.pelvatix.vz_common_mw_lib.common.NetworkDeviceType;

import java.util.Iterator;

import kotlin.text.StringsKt;

public final class NetworkDeviceTypes {
    /**
     * A null name is compared as an empty string. Entries are checked in getEntries order, the
     * first accepted one wins, and null means none matched.
     */
    public static NetworkDeviceType findByName(String deviceType) {
        Iterator<NetworkDeviceType> it = NetworkDeviceType.getEntries().iterator();
        while (true) {
            if (!it.hasNext()) {
                return null;
            }
            NetworkDeviceType next = it.next();
            if (StringsKt.endsWith(next.getTypeName(), deviceType == null ? "" : deviceType, false)) {
                return next;
            }
        }
    }
}
