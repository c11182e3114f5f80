package sessions

import com.pelvatix.vz_common_mw_lib.logger.bi.model.appmodel.BISessionDataModel

/** Session events built before a serial number was known, kept in order until one is. */
object PendingSessions {
    @JvmField
    val queue = java.util.concurrent.ConcurrentLinkedDeque<BISessionDataModel>()
}
