package compose

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.lifecycle.LifecycleOwner

/** The composition local that gives the current [LifecycleOwner]. */
typealias LifecycleOwnerLocal = ProvidableCompositionLocal<LifecycleOwner>
