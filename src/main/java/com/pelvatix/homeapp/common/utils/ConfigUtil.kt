/*
 * Answers feature and status questions by reading the remote configuration from ServiceProvider,
 * persistent values from CacheQueries, the boot-up data of SessionManager and router details from
 * CrspManager. Most checks go through isFeatureEnabled, which reads a feature's parent and child
 * keys from the configuration and also lets a cached developer option switch the feature on. The
 * home awareness checks read that feature's SubInfo from the boot-up data. A cached skip flag
 * overrides the computed status. No state is kept between calls, and every call reads its sources
 * again.
 */
package com.pelvatix.homeapp.common.utils

import com.pelvatix.vz_common_mw_lib.session.models.bootup.SubscribedFeature
import com.pelvatix.vz_common_mw_lib.session.models.bootup.SubscriptionUtils
import com.pelvatix.vz_crsp_sdk_lib.model.RouterContainers
import app.config.ServiceProvider
import logfactory.LoggerFactory
import app.config2.CrspManager
import app.session2.SessionManager
import storage.CacheQueries

/**
 * Config Util class to read master config to determine backend features
 */

object ConfigUtil {

    private val log = LoggerFactory.getLogger("ConfigUtil", "tag", "ConfigUtil")

    /**
     * Returns null when the configuration has no string under static_resources and fileName.
     * Otherwise the stored name is passed through getWebappResourceUrl.
     */
    fun getStaticResource(fileName : String) : String? {
        ServiceProvider.instance.also { config ->
            return config.getString(listOf("static_resources",fileName) )?.let {
                config.getWebappResourceUrl(it)
            }
        }
    }

    /**
     * Falls back to a fixed support page address when webview_url and faq_url is not set.
     */
    fun getFaqUrl() : String {
        ServiceProvider.instance.also { config ->
            return config.getString(listOf("webview_url", "faq_url"))
                ?: "https://www.homeapp.example/support/residential/internet/essentials/home-awareness/#faqs"
        }
    }

    /**
     * The result is the configuration flag OR the developer option. For example, a config value of
     * false and a cached "true" gives true, so a developer option can turn a feature on but never
     * off.
     */
    fun isFeatureEnabled(feature: ConfigFeature, default: Boolean): Boolean {

        var isFeatureEnabled = false
        var isDevOptionsEnabled = false

        // Without a child key the configuration side stays false and default is ignored. With a
        // child key, default is used only when getBoolean gives null.
        if(feature.config.configKeyChild!=null) {
            isFeatureEnabled = ServiceProvider.instance.getBoolean(
                listOf(feature.config.configKeyParent, feature.config.configKeyChild)
            ) ?: default
        }

        if(feature.config.devOptionKey!=null) {
            isDevOptionsEnabled =
                if (CacheQueries.getPersistent(feature.config.devOptionKey!!)?.value != null) {
                    CacheQueries.getPersistent(feature.config.devOptionKey!!)?.value?.toBooleanStrictOrNull()!!
                } else {
                    false
                }
        }

        return isFeatureEnabled || isDevOptionsEnabled
    }

    /**
     * The status comes from the cached home_awareness_skip_enrollment value when one exists:
     * "true" gives "Enabled" and any other value gives "NotEnrolled". Only a missing value, or the
     * literal string "null", leads to the boot-up SubInfo.
     */
    fun getAltaZaStatus(): String {
        val enablementCheckSkipped = CacheQueries.getPersistent("home_awareness_skip_enrollment")?.value ?: "null"

        if(enablementCheckSkipped.equals("null")) {

            val boot = CommonUtils.getBootUp(SessionManager.instance)
            val haSubInfo = boot?.getSubInfo(SubscribedFeature.HOME_AWARENESS.key)
            // The first matching case wins, so the order decides overlapping flags. isSub and
            // isError both true give Error whatever isActive is. isSub true with isError false,
            // isActive false and inProg true gives InProgress.
            val haSubscriptionStatus = when {
                haSubInfo == null -> SubscriptionUtils.SubscriptionStatus.Unknown
                haSubInfo.isSub == true && haSubInfo.isError == false && haSubInfo.isActive == true ->
                    SubscriptionUtils.SubscriptionStatus.Enabled
                haSubInfo.isSub == true && haSubInfo.isError == true -> SubscriptionUtils.SubscriptionStatus.Error
                haSubInfo.isSub == true && haSubInfo.inProg == true -> SubscriptionUtils.SubscriptionStatus.InProgress
                haSubInfo.isSup == true && haSubInfo.isSub == true -> SubscriptionUtils.SubscriptionStatus.Enrolled
                haSubInfo.isSup == true && haSubInfo.isSub == false -> SubscriptionUtils.SubscriptionStatus.NotEnrolled
                haSubInfo.isSup == false -> SubscriptionUtils.SubscriptionStatus.Unsupported
                else -> SubscriptionUtils.SubscriptionStatus.Unknown
            }

            log.error("** isAltaZaSubscribed(): haSubscriptionStatus is: " + haSubscriptionStatus.name)
            return haSubscriptionStatus.name

        } else {
            if(enablementCheckSkipped.equals("true")) {
                return "Enabled";
            } else {
                return "NotEnrolled";
            }
        }
    }

    /**
     * Checks whether home awareness SubInfo is supported by the router.
     *
     * @return true if home awareness is supported, false otherwise
     */
    public fun isAltaZaSupportedByRouter2(): Boolean {

        // A missing boot-up object or SubInfo counts as not supported.
        val boot = CommonUtils.getBootUp(SessionManager.instance)
        val haSubInfo = boot?.getSubInfo(SubscribedFeature.HOME_AWARENESS.key)

        /** Check if home awareness is supported or not **/
        var isAltaZaSupported = haSubInfo?.isSup ?: false

        log.error("** isAltaZaSupportedByRouter(): isAltaZaSupported by the router? " + isAltaZaSupported + " ")
        return isAltaZaSupported
    }

    fun isHnpStateOff() : Boolean {
        // Only "true" in any letter case reads as on. A missing or other value reads as off, so
        // "TRUE" returns false and an absent key returns true.
        var hnpState = CacheQueries.getPersistent("hnp_state")?.value?.let {
            try {
                it.toBoolean()
            } catch (ex: Exception) {
                false
            }
        } ?: false
        return !hnpState
    }

    /**
     * Like the other single-flag checks below, this passes false as the default, so with no
     * configuration value only the developer option can enable it.
     */
    fun isSteerRoamEnabled(): Boolean {
        return isFeatureEnabled(ConfigFeature.STEER_ROAM, false)
    }

    fun isVzsdkSupported(): Boolean {
        var result = false
        // Both conditions are required: the feature_controls flag and a router container named
        // with the VZSDK key whose status is exactly "Active".
        val isFeatureEnabled = ServiceProvider.instance
            .getBoolean(
                listOf(
                    "feature_controls",
                    "vzsdk_supported"
                )
            ) ?: false

        val vzsdkContainer = CrspManager.routerDetails?.containers?.find {
            (it.name?.equals(RouterContainers.VZSDK.key) == true && it.status?.equals("Active") == true)
        }

        if (isFeatureEnabled && vzsdkContainer != null) {
            result = true
        }
        return result
    }

    fun getUserAgent(): String {
        // Returns an empty string when no user agent is configured.
        var userAgent: String = ServiceProvider.instance.getString(
            listOf("webview_url", "user_agent")
        ) ?: ""
        return userAgent
    }

    fun isAltaZaFeatureEnabled2(): Boolean {

        log.error("** isAltaZaFeatureEnabled(): isFeatureEnabled for home Awareness? " + isFeatureEnabled(ConfigFeature.HOME_AWARENESS, false) + " **");

        // Requires the HOME_AWARENESS flag first and then router support. The log line above
        // evaluates the flag a separate time.
        if (!isFeatureEnabled(ConfigFeature.HOME_AWARENESS, false)) return false

        /** Check if home awareness is supported by the router **/
        return isAltaZaSupportedByRouter2()
    }

    /**
     * Checks if the home page header image feature is enabled.
     * The feature flag [ConfigFeature.HOME_PAGE_HEADER_IMAGE] must be enabled, and the
     * "dynamic-header-image" value must be either unset or `true`.
     *
     * @return `true` if the home page header image feature is enabled, otherwise `false`.
     */
    fun isHomePageHeaderImageEnabled(): Boolean {
        var isHomePageHeaderImageEnabled = false
        if (isFeatureEnabled(ConfigFeature.HOME_PAGE_HEADER_IMAGE, false)) {
            val dynamicHeaderImageEnabled = AppPreferences.store.getBoolean("dynamic-header-image")
            isHomePageHeaderImageEnabled =
                    dynamicHeaderImageEnabled == null || dynamicHeaderImageEnabled == true

        }
        return isHomePageHeaderImageEnabled
    }

    fun isOutageNotificationEnabled(): Boolean {
        return isFeatureEnabled(ConfigFeature.OUTAGE_NOTIFICATION, false)
    }

    /**
     * Checks if the sso ats bootup is enabled.
     * @return `true` if the sso ats bootup feature is enabled, otherwise `false`.
     */
    fun isSsoAtsBootupEnabled(): Boolean {
        return isFeatureEnabled(ConfigFeature.SSO_ATS_BOOTUP, false)
    }


    fun isDeviceGroupsEnabled(): Boolean {
        return isFeatureEnabled(ConfigFeature.DEVICE_GROUPS, false)
    }

    fun isTopologyEnabled(): Boolean {
        return isFeatureEnabled(ConfigFeature.TOPOLOGY, false)
    }

    fun isFullTroubleshootEnabled(): Boolean {
        return isFeatureEnabled(ConfigFeature.FULL_TROUBLESHOOT, false)
    }

    /** Whether the app runs in demo mode, where the dashboard is not refreshed from the router. */
    fun isDemoMode(): Boolean {
        return isFeatureEnabled(ConfigFeature.DEMO_MODE, false)
    }


}
