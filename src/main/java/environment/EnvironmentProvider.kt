package environment

import storage.CacheQueries

/** The app back-end environment chosen for this install (see FeatureFlags.setAppEnvironmentType). */
object EnvironmentProvider {
    /** The stored app environment type, or null when none was stored. */
    @JvmStatic
    fun current(): String? = CacheQueries.getPersistent("keyAPPEnvironmentType")?.value
}
