package app.config

/** Access to the remote configuration service. */
object RemoteConfigStore {
    @JvmStatic
    fun getInstance(): ServiceProvider = RemoteConfig.getService()
}
