package app.config

/** Access to the remote configuration service. */
object RemoteConfigProvider {
    @JvmStatic
    fun get(): ServiceProvider = RemoteConfig.getService()
}
