package compose

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.lifecycle.LifecycleOwner

/** A static composition local of the lifecycle owner; [defaultFactory] gives the value where none is provided. */
@Suppress("FunctionName")
fun StaticLocal(defaultFactory: () -> LifecycleOwner): LifecycleOwnerLocal = staticCompositionLocalOf(defaultFactory)
