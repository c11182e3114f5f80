package app.dispatch

import app.switchmap.CamelNotificationApi
import app.switchmap.CamelNotificationManager

/** Provides the push notification manager to the home screen view models the component builds. */
object DispatcherFactory {
    @JvmStatic
    fun create(): CamelNotificationApi = CamelNotificationManager()
}
