package app.devices3

import com.pelvatix.vz_common_mw_lib.session.models.bootup.SUDevice

/** One entry of the address list: the name looked up for the router (null until known) and the router. */
typealias SortedDevices = Pair<String?, SUDevice>
