/*
 * Parses a dotted version string into major, minor, patch and build numbers and orders versions by
 * them. Parsing runs once, in init; compareTo delegates to compareVersions.
 */
package com.pelvatix.homeapp.common.utils


class AppVersion(versionString: String) : Comparable<AppVersion> {
    private val logger = CommonUtils.newLogger("AppVersion", "name", "AppVersion")
    var major: Long = 0
    var minor: Long = 0
    var patch: Long = 0
    var build: Long = 0

    init {
        try {
            val version = versionString.split(".")
            major = version[0].toLong()
            minor = version[1].toLong()
            patch = if (version.size == 3) 0 else {
                version[2].toLong()
            }
            build = if (version.size == 3) version[2].toLong() else {
                version[3].toLong()
            }

        } catch (ex: Exception) {
            // Parts parsed before the failing one keep their values and the rest stay 0, so "1.2"
            // gives 1, 2, 0, 0 and "" gives all zeros.
            logger.error("AppVersion init failed: ex:${ex.message}")
        }
    }

    fun compareVersions(other: AppVersion): Int {
        if (major > other.major) return 1
        if (major < other.major) return -1

        if (minor > other.minor) return 1
        if (minor < other.minor) return -1

        if (patch > other.patch) return 1
        if (patch < other.patch) return -1

        return build.compareTo(other.build)
    }

    override fun compareTo(other: AppVersion): Int {
        return compareVersions(other)
    }
}
