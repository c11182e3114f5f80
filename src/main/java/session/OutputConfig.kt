package session

import androidx.camera.camera2.internal.compat.params.OutputConfigurationCompat

/** One output of a capture session: [impl] is its surface configuration. */
class OutputConfig(@JvmField val impl: OutputConfigurationCompat)
