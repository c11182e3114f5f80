package app.home2

import app.dispatch2.TaskDispatcher
import storage.CacheQueries
import app.switchmap.CamelNotificationManager
import app.switchmap.CamelPushHelper
import com.google.firebase.installations.FirebaseInstallations
import com.google.firebase.messaging.FirebaseMessaging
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
    viewModel.logger14.error("registerCamelNotification current token [${if (token.element.isBlank()) token.element else "***"}] ")

    // The literal text "null", in any case, counts as no token and also triggers a fresh fetch.
    if (token.element.isBlank() || token.element.equals("null", ignoreCase = true)) {
        val logger = viewModel.logger14
        logger.error("registerCamelNotification token is blank. Fetching token from FirebaseSDK")

        // Any exception from the fetch is logged and swallowed, so topic subscription below still
        // runs.
        try {
            FirebaseInstallations.getInstance().getToken(false)
                .addOnCompleteListener { TaskDispatcher(this, token, viewModel, 11).onComplete(it) }
        } catch (e: Throwable) {
            logger.warn("FirebaseInstallations-getToken() failed with exception: $e")
        }
    } else {
        // Token present - register with Camel
        (viewModel.notificationManager as CamelNotificationManager).registerWithLock()
    }

    // Subscribe to outage notification topics
    val topics = CamelPushHelper.getManager().getTopics()
    val logger = viewModel.logger14
    logger.debug("subscribeToOutageNotificationTopics outageNotificationEnabled: ${ConfigUtil.isOutageNotificationEnabled()}")
    logger.debug("subscribeToOutageNotificationTopics topics: $topics")

    // The outage flag is only logged above; every topic is subscribed whether or not registration
    // ran.
    topics.forEach { topic ->
        FirebaseMessaging.getInstance().subscribeToTopic(topic)
    }
}
