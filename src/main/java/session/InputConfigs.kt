package session

/** The input configuration of a reprocessing session. */
typealias InputConfigs = androidx.camera.camera2.internal.compat.params.InputConfigurationCompat
