/*
 * Effect body that returns a new BleConnectionDisposable wrapping the captured listenable future
 * each time the effect starts.
 */
package com.cybemex.dione

import com.google.common.util.concurrent.ListenableFuture as a_2
import androidx.compose.runtime.DisposableEffectScope
import kotlin.jvm.internal.Lambda

class DisposableEffectLambda(val listener: a_2<*>) : Lambda<Any>(1), Function1<DisposableEffectScope, Any> {
	override operator fun invoke(scope: DisposableEffectScope): Any = BleConnectionDisposable(listener)
}
