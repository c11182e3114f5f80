package com.pelvatix.homeapp.common.utils

/**
 * A feature switched on by the master config (the boolean at [Keys.configKeyParent] /
 * [Keys.configKeyChild]) or by a developer option stored under [Keys.devOptionKey]. The keys are
 * this project's own; the project's master config stub uses the same ones.
 */
enum class ConfigFeature(val config: Keys) {
    STEER_ROAM(Keys("features", "steer_roam")),
    HOME_AWARENESS(Keys("features", "home_awareness")),
    HOME_PAGE_HEADER_IMAGE(Keys("features", "home_page_header_image")),
    OUTAGE_NOTIFICATION(Keys("features", "outage_notification")),
    SSO_ATS_BOOTUP(Keys("user_management", "ats_bootup_enabled")),
    TOPOLOGY(Keys("features", "topology")),
    DEVICE_GROUPS(Keys("features", "device_groups")),
    FULL_TROUBLESHOOT(Keys("features", "full_troubleshoot")),
    DEMO_MODE(Keys("features", "demo_mode")),
    UPGRADE_ZERO(Keys("features", "upgrade_zero"));

    /** Where a feature's switches are kept. */
    data class Keys(
        val configKeyParent: String,
        val configKeyChild: String? = null,
        val devOptionKey: String? = null
    )
}
