package com.cybemex.dione

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import androidx.compose.runtime.Composer

/** Restarts the loading spinner; resId holds the changed flags of the restarted call. */
class ResourceIconContent(private val resId: Int) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override operator fun invoke(composer: Composer, changed: Int) {
        LoweredContent.invoke(composer) { LoadingIndicator() }
    }
}
