package holders

import com.pelvatix.vz_crsp_sdk_lib.common.logger.LogLevel
import crsplogging.CrspLogger

/**
 * The settings block of the router session client's call logging plugin: [logger] receives the
 * lines and [level] decides how much is written. [kind] is the tag its creator passes.
 */
class TaggedConfig(val kind: Int) {
    var logger: Any? = CrspLogger.DEFAULT

    var level: Any? = LogLevel.INFO
}
