package app.config

/** A failure of the remote configuration service; [code] tells what went wrong. */
open class ConfigError @JvmOverloads constructor(message: String, val code: Int = 0, cause: Throwable? = null) :
    Exception(message, cause)
