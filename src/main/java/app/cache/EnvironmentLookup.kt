package app.cache

import com.pelvatix.vz_common_mw_lib.common.Environment

object EnvironmentLookup {
    /**
     * Finds the configuration object representing a given code.
     * Falls back to [Environment.PROD] when no environment matches.
     * @param code String representing the code to find.
     */
    @JvmStatic
    fun findEnvironment(code: String?): Environment {
        // The result is never null, and if several entries match, the first in declaration order
        // wins.
        return Environment.values().find { it.envName == code } ?: Environment.PROD
    }
}
