package app.switchmap

object CamelPushHelper {
	private val manager by lazy {
		CamelNotificationManager()
	}

	fun getManager(): CamelNotificationManager = manager

	// Tries a second time when the first unregister attempt fails
	suspend fun tryUnregister() {
		// A false result also covers not being registered, which is retried too.
		manager.unregister().takeIf { !it }?.let { manager.unregister() }
	}
}
