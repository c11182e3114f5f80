/*
 * Routes the intent that opened or reopened the dashboard to a screen. It looks for a shortcut
 * deep link in the "app_deepLink" extra, an encrypted push payload in the extras, or a data URI.
 * Push payloads are decrypted into a CamelMessage and dispatched by topic. Other data URIs with a
 * path are resolved on an IO coroutine by ResolveDeepLinkSuspend, which reads this handler's
 * public logger and navigator and calls navigateToHome as its fallback. navigateToHome is the
 * usual fallback when input is absent or handling fails, but some failures end with no navigation
 * at all.
 */
package com.pelvatix.homeapp.common.utils

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import app.config.RemoteConfig
import app.dashboard.callbacks.ComposeLayoutDefaults
import app.dashboard.callbacks.DeeplinkFragmentArgs2
import app.dashboard.init.DeeplinkFragmentArgs
import app.home.BaseActivity
import app.json.Base64Encoder
import app.json.JsonCodec
import app.session2.SessionManager as AccountProvider
import app.switchmap.CamelPushHelper
import com.google.android.gms.internal.mlkit_vision_barcode.db_2
import com.google.android.gms.internal.mlkit_vision_barcode.ea_2
import com.pelvatix.homeapp.R
import com.pelvatix.homeapp.app.dashboard.DashboardActivity
import com.pelvatix.homeapp.altaza.activitydashboard.view.fragment.HistoryCalenderDayViewFragment
import com.pelvatix.vz_common_mw_lib.notification.model.NotificationTopics
import factory.LoggerFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.TaggedLogger
import androidx.navigation.NavOptions

/**
 * Keeps the dashboard as a BaseActivity, which serves both for navigation and as the owner of the
 * coroutine scope used for link resolution.
 */
class DeepLinkHandler(activity: DashboardActivity) {
    val logger: TaggedLogger = LoggerFactory.create("AppDeepLinkHandler", "tag", "AppDeepLinkHandler")
    val navigator: BaseActivity = activity

    /**
     * Handles the shortcut deep link, push notification or data URI the app was launched with.
     */
    fun handleIntent(intent: Intent, launchedFreshly: Boolean) {
        // On a fresh launch Home is opened first, so any later deep-link destination sits above
        // it; with no other input the final else branch navigates to Home a second time.
        if (launchedFreshly) {
            navigator.navigateTo(R.id.HomeFragment, null)
        }
        val extras: Bundle? = intent.extras
        val deeplinkUri: Uri? = intent.data
        val deeplink = extras?.getString("app_deepLink")

        // The intent is ignored only when it is re-delivered and has no extras, no deep-link extra
        // and no data; a fresh launch always continues.
        if (!launchedFreshly && extras == null &&
            deeplink == null && deeplinkUri == null
        ) {
            return
        }
        logger.error("handle - Extras = $extras , Deeplink = $deeplink , Data = $deeplinkUri")
        if (deeplink != null) {
            // App launched from a shortcut deep link
            val deeplinkUri: Uri = Uri.parse(deeplink)
            logger.error("handleShortcutDeeplink() - URI = $deeplinkUri")
            // Skips navigation when the current destination already matches this URI; a null
            // controller or destination does not compare as true, so navigation goes ahead.
            if (navigator
                    .getNavController()?.currentDestination?.hasDeepLink(deeplinkUri) != true
            ) {
                // Single-top avoids stacking a second copy of the target, and popping up to
                // HomeFragment non-inclusively removes screens above Home while keeping Home
                // itself.
                val deeplinkNavOptions = NavOptions.Builder().apply {
                    setLaunchSingleTop(true)
                    setPopUpTo(R.id.HomeFragment, false)
                }.build()
                ea_2.R(navigator, deeplinkUri, deeplinkNavOptions)
            }
        } else if (extras != null && !extras.isEmpty && extras.containsKey("TypeID") &&
            extras.containsKey("TransID") &&
            extras.containsKey("data") &&
            extras.containsKey("IV")
        ) {
            val typeId = extras.getString("TypeID")
            // The topic is matched by numeric id, so a TypeID of "3" selects the entry whose id is
            // 3; no match, or a missing TypeID, leaves topic null.
            val topic = NotificationTopics.entries.firstOrNull { value ->
                typeId != null && value.id == typeId.toInt()
            }
            val transactionId = extras.getString("TransID")
            val payload = extras.getString("data")
            val iv = extras.getString("IV")

            // A CamelMessage is built only when topic, transaction id, payload and IV are all
            // non-null; otherwise nothing below runs and no navigation happens.
            val message = if (topic != null && transactionId != null && payload != null && iv != null) {
                val decryptedJson = CamelPushHelper.getManager().decrypt(iv, payload)
                // A missing NACK extra means false; toBooleanStrict accepts only "true" or "false"
                // and throws for any other text.
                val isNack = extras.getString("NACK")?.toBooleanStrict() ?: false
                CamelMessage(
                    topic = topic,
                    transId = transactionId,
                    data = decryptedJson,
                    ackRequired = isNack
                )
            } else {
                null
            }
            message?.let { camelMessage ->
                logger.error("handleCamelMessage()")
                val topic = camelMessage.topic
                val jsonData = camelMessage.data

                when (camelMessage.topic) {
                    NotificationTopics.OUTAGE -> {
                        logger.error("** handleNotificationForFreshLaunch(): - GTS outage notification **")
                        // With the feature disabled, the notification is dropped and Home is shown
                        // instead.
                        if (ConfigUtil.isOutageNotificationEnabled()) {
                            logger.error("handleOutageNotification()")
                            try {
                                val outageJson = Base64Encoder.toObject(
                                    Base64Encoder.toObject(JsonCodec.instance.parse(jsonData))
                                )
                                // If outageLink is absent, nothing is opened and Home is not shown
                                // either; parsing failures fall through to the catch below.
                                val outageLink = outageJson["outageLink"]
                                    ?.let { (Base64Encoder.toPrimitive(it)).content }
                                outageLink?.let { link: String ->
                                    CommonUtils.openUrlIfResolvable(navigator.baseContext, link)
                                }
                            } catch (e: Throwable) {
                                logger.info(
                                    " : Error in handling GTS outage notification - ${e.stackTraceToString()}"
                                )
                                navigateToHome()
                            }
                        } else {
                            logger.error("** handleNotificationForFreshLaunch(): - Outage notification is disabled **")
                            navigateToHome()
                        }
                    }

                    NotificationTopics.SUPPORT_TICKET -> {
                        logger.error("Received support ticket notification")
                        logger.debug(
                            "handleSupportTicketNotification: data: $jsonData"
                        )
                        try {
                            val notificationJson = Base64Encoder.toObject(
                                Base64Encoder.toObject(JsonCodec.instance.parse(jsonData))
                            )
                            // The elvis return leaves handleIntent entirely, so a notification
                            // without a ticketId shows no screen.
                            val ticketId = notificationJson["ticketId"]
                                ?.let { (Base64Encoder.toPrimitive(it)).content } ?: return

                            // The remote config value is used when present, otherwise the built-in
                            // template; both are expected to carry the {tid} and {accounthash}
                            // placeholders.
                            val ticketUrl = RemoteConfig.getService()
                                .getValue(
                                    listOf("network_management", "view_ticket_url")
                                ) ?: "https://servicedesk.example/tickets/viewTickets.html?ah={accounthash}&tid={tid}"

                            // For example, a ticketId of "42" turns tid={tid} into tid=42;
                            // {accounthash} is replaced with the toString of db_2.a applied to the
                            // current account.
                            val updatedUrl = ticketUrl.replace("{tid}", ticketId)
                                .replace(
                                    "{accounthash}",
                                    db_2.a(AccountProvider.getAccount())
                                        .toString()
                                )
                            logger.debug(
                                    "handleSupportTicketNotification: ticketUrl: $updatedUrl"
                            )
                            // Layout type 2 uses DeeplinkFragmentArgs and every other value uses
                            // DeeplinkFragmentArgs2; both receive identical settings.
                            val bundle = when (ComposeLayoutDefaults.layoutType) {
                                2 -> DeeplinkFragmentArgs(
                                    url = updatedUrl,
                                    addAtsHeaders = false,
                                    idToken = false,
                                    showToolbar = true,
                                    userAgent = "",
                                    showProgressbar = true,
                                    forceUpdate = false,
                                    handleBridge = false,
                                    clearUserInfoCookie = false,
                                )
                                else -> DeeplinkFragmentArgs2(
                                    url = updatedUrl,
                                    addAtsHeaders = false,
                                    idToken = false,
                                    showToolbar = true,
                                    userAgent = "",
                                    showProgressbar = true,
                                    forceUpdate = false,
                                    handleBridge = false,
                                    clearUserInfoCookie = false,
                                )
                            }
                            // Open the ticket page; navigation errors are ignored
                            try {
                                // Navigation failures are swallowed here, so they never reach the
                                // outer catch and never fall back to Home.
                                navigator.getNavController()
                                    ?.navigate(bundle, ea_2.u())
                            } catch (_: Throwable) {
                            }
                        } catch (e: Throwable) {
                            // Failures while parsing the payload or building the URL are logged
                            // and fall back to Home.
                            e.printStackTrace()
                            logger.info(" Error in handling support ticket notification  ${e.message}")
                            navigateToHome()
                        }
                    }

                    NotificationTopics.HOME_AWARENESS_ALERT -> {
                        logger.error("is from Home Awareness Alert - navigating to the activity history screen **")
                        // Unlike the other topics, this branch has no try/catch; a missing
                        // timestamp becomes an empty date string.
                        val jsonObject = Base64Encoder.toObject(JsonCodec.instance.parse(jsonData))
                        val dateValue = Base64Encoder.toObject(jsonObject)["timestamp"]
                            ?.let { (Base64Encoder.toPrimitive(it)).content }.orEmpty()
                        ea_2.R(
                            navigator,
                            HistoryCalenderDayViewFragment.createDeepLinkUri("", "true", dateValue),
                            null
                        )
                    }

                    else -> {
                        // Other topics: log and navigate to home
                        logger.error("Received notification topic - $topic")
                        navigateToHome()
                    }
                }
            }
        } else if (deeplinkUri?.path == "/settings") {
            // This branch is checked before the general path branch, so /settings never goes
            // through network resolution.
            logger.error("Biometrics Deeplink url - navigating to More menu **")

            // Deep link to the More tab
            val deeplinkUri: Uri = Uri.Builder()
                .scheme("vzhome")
                .authority("tab-more")
                .build()
            ea_2.R(navigator, deeplinkUri, null)
        } else if (deeplinkUri?.path != null) {
            // Any other path may need a network request to resolve, so resolution runs on
            // Dispatchers.IO inside the activity's lifecycleScope, which cancels it when the
            // activity is destroyed. ResolveDeepLinkSuspend switches back to the main thread
            // before navigating or running this fallback.
            val onFallBack: () -> Unit = { navigateToHome() }
            navigator.lifecycleScope.launch(Dispatchers.IO) {
                ResolveDeepLinkSuspend(deeplinkUri, this@DeepLinkHandler, onFallBack).invoke()
            }
        } else {
            // Reached when there is no deep-link extra, the extras lack any of the four push keys,
            // and the data URI has no path.
            navigateToHome()
        }
    }

    /**
     * Shared fallback, also passed to ResolveDeepLinkSuspend, which runs it on the main thread.
     */
    fun navigateToHome() {
        logger.error("Moving to home fragment")
        navigator.navigateTo(R.id.HomeFragment, null)
    }
}
