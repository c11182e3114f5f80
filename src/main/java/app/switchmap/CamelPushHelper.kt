package app.switchmap

object CamelPushHelper {
	private val notificationManager by lazy {
		CamelNotificationManager()
	}

	fun getManager(): CamelNotificationManager = notificationManager

	// Tries a second time when the first unregister attempt fails
	suspend fun tryUnregister() {
		// A false result also covers not being registered, which is retried too.
		notificationManager.unregister().takeIf { !it }?.let { notificationManager.unregister() }
	}
}
