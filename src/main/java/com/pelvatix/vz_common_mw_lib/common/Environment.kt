package com.pelvatix.vz_common_mw_lib.common

import com.pelvatix.vz_crsp_sdk_lib.common.ATSEnvironment
import com.pelvatix.vz_crsp_sdk_lib.common.AppEnvironment

/**
 * The environments the developer options offer: each names the app's back end and the ATS
 * service it uses. [envName] is the value stored for it, [displayName] what the spinner shows.
 */
enum class Environment(
    val envName: String,
    val displayName: String,
    val appEnvironment: AppEnvironment,
    val atsEnvironment: ATSEnvironment,
) {
    PROD("PROD", "Prod", AppEnvironment.Prod, ATSEnvironment.Prod),
    NON_PROD("NON_PROD", "Non-prod", AppEnvironment.NonProd, ATSEnvironment.Staging),
    DEVELOPMENT("DEVELOPMENT", "Development", AppEnvironment.Development, ATSEnvironment.Staging);

    companion object {
        /** The environment stored as [code], or null when none matches. */
        @JvmStatic
        fun findEnvironment(code: String?): Environment? = entries.find { it.envName == code }
    }
}
