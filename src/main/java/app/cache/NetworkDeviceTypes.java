package app.cache;

import com.pelvatix.vz_common_mw_lib.common.NetworkDeviceType;

import java.util.Iterator;

import kotlin.text.StringsKt;

public final class NetworkDeviceTypes {
    /**
     * The entry whose type name equals the given name, case-sensitively; null when none does or
     * the name is null.
     */
    public static NetworkDeviceType findByName(String deviceType) {
        Iterator<NetworkDeviceType> it = NetworkDeviceType.getEntries().iterator();
        while (true) {
            if (!it.hasNext()) {
                return null;
            }
            NetworkDeviceType next = it.next();
            if (StringsKt.equals(next.getTypeName(), deviceType, false)) {
                return next;
            }
        }
    }
}
