package app.config

/** A fetch of the remote configuration was refused because fetches came too often; retry after [throttleEndTimeMillis]. */
class ThrottledException(message: String, val throttleEndTimeMillis: Long) : ConfigError(message)
