package app.config2

import com.pelvatix.vz_crsp_sdk_lib.common.ATSEnvironment
import config.LazyHolder

/**
 * ATS endpoints. The staging host is used when a stored environment type other than production is set.
 */
internal abstract class AtsUrls {
    companion object {
        val BASE_URL: String

        /**
         * Runs once, when the companion is first used. A later change to the stored type has no
         * effect until the process restarts.
         */
        init {
            val storedAtsTypeString = LazyHolder.getInstance().getString("keyATSEnvironmentType")
            // A missing or blank stored value counts as production.
            val atsType = storedAtsTypeString?.takeIf {
                it.isNotBlank()
            } ?: ATSEnvironment.Prod.typeName()
            BASE_URL = if(atsType == ATSEnvironment.Prod.typeName()) "https://ats.mediasearch.example" else "https://ats-stg.mediasearch.example"
        }

        /**
         * Companion initializers run in source order. This line must stay below the init block, or
         * BASE_URL is still unset when it is read.
         */
        val CONFIG_URL = "$BASE_URL/fetchConfig"
    }
}
