/*
 * Holds request parameters as mutable properties, each with a default, so an empty instance can be
 * built and filled field by field before kotlinx.serialization encodes it; deviceMDN and
 * notificationStatus use hyphenated keys.
 */
package com.pelvatix.vz_common_mw_lib.webviewutils

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * When decoding, a key missing from the input takes the property's default, so notificationStatus
 * becomes true and firstTimeTnCSkipped false instead of failing.
 */
@Serializable
data class RequestParams(
    @SerialName("device-mdn")
    var deviceMDN: String? = null,
    var vzt: String? = null,
    var supportRequestState: Int? = null,
    @SerialName("notification-status")
    var notificationStatus: Boolean = true,
    var hamburgerMenuAvailable: Boolean? = null,
    var speechToText: Boolean? = null,
    var navigationTopPageType: String? = null,
    var extraParameters: ArrayList<String> = arrayListOf(),
    var communityInterstitialPageDisplayed: Boolean? = null,
    var deepLink: Boolean? = null,
    var firstTimeTnCSkipped: Boolean = false,
    var userNamePwdFlow: Boolean? = null,
    var launchedIcon: Int? = null,
    var launchedNotification: Int? = null,
    var notified: Boolean? = false,
    var rememberMe: Boolean? = false,
    var setReminder: Boolean? = false,
    var siteCatalystFlag: Boolean? = false,
    var timeStamp: String? = null,
    var state: String? = null,
    var requestLocale: String? = null,
    var pageName: String? = null,

    )
