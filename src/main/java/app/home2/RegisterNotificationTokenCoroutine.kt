package app.home2

import app.dispatch2.TaskDispatcher
import app.push.ClearCacheAction
import storage.CacheQueries
import app.switchmap.CamelNotificationManager
import app.switchmap.CamelPushHelper
import com.google.android.gms.internal.mlkit_vision_barcode.j9_2
import com.pelvatix.homeapp.common.utils.ConfigUtil
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref

/**
 * Coroutine for registering the notification token with the Camel notification manager.
 * Fetches the token from the Firebase SDK when no cached token is available,
 * then subscribes to the outage notification topics.
 */
internal suspend fun CoroutineScope.registerNotificationTokenCoroutine(viewModel: HomeViewModel) {
    // The holder object is passed to the fetch callback below, so both share one token slot.
    val token = Ref.ObjectRef<String>()

    // Cached Firebase token
    token.element = CacheQueries.getPersistent("FBToken")?.value ?: ""

    // Only a non-blank token is masked as "***"; a blank one is logged as is.
    viewModel.logger.error("registerCamelNotification current token [${if (token.element.isBlank()) token.element else "***"}] ")

    // The literal text "null", in any case, counts as no token and also triggers a fresh fetch.
    if (token.element.isBlank() || token.element.equals("null", ignoreCase = true)) {
        val logger = viewModel.logger
        logger.error("registerCamelNotification token is blank. Fetching token from FirebaseSDK")

        // Any exception from the fetch is logged and swallowed, so topic subscription below still
        // runs.
        try {
            (af.h_2.c().b(dg.f_2::class.java) as dg.e_2).value
                .n(TaskDispatcher(this, token, viewModel, 11))
        } catch (e: Throwable) {
            logger.warn("FirebaseInstallations-getToken() failed with exception: $e")
        }
    } else {
        // Token present - register with Camel
        (viewModel.notificationManager as CamelNotificationManager).registerWithLock()
    }

    // Subscribe to outage notification topics
    val topics = CamelPushHelper.getManager().getTopics()
    val logger = viewModel.logger
    logger.debug("subscribeToOutageNotificationTopics outageNotificationEnabled: ${ConfigUtil.isOutageNotificationEnabled()}")
    logger.debug("subscribeToOutageNotificationTopics topics: $topics")

    // The outage flag is only logged above; every topic is subscribed whether or not registration
    // ran.
    topics.forEach { topic ->
        j9_2.s().h.l(ClearCacheAction(topic, 1))
    }
}
