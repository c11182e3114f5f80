package session

import androidx.camera.camera2.internal.compat.params.SessionConfigurationCompat

/** A capture session to create: its [impl] holds the outputs and the session configuration. */
class SessionConfig(configuration: SessionConfigurationCompat) {
    @JvmField
    val impl = Impl(configuration.outputConfigurations.map { OutputConfig(it) }, configuration)

    /** The outputs of the session and its configuration (type, executor, state callback, input). */
    class Impl(
        @JvmField val outputs: List<OutputConfig>?,
        @JvmField val configuration: SessionConfigurationCompat,
    )
}
