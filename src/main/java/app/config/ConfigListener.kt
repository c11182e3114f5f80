package app.config

/** Told of real-time changes of the remote configuration, or of a failure to listen for them. */
interface ConfigListener {
    fun onConfigUpdate(update: ConfigUpdate)

    fun onConfigError(error: ConfigError)
}
