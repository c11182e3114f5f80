/*
 * Suspending block that calls i9_2.m with the given scope, two nulls, the value 3 and a block that
 * runs collectFlowSuspend with the lazily held SpeedTestViewModel and the fragment.
 */
package com.cybemex.dione

import kotlinx.coroutines.CoroutineScope

class LaunchJobSuspendLambda(
    private val onDisconnectDelegate: Lazy<*>,
    private val fragment: DioneFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        com.google.android.gms.internal.mlkit_vision_barcode.i9_2.m(
            scope,
            null,
            null,
            { @Suppress("UNCHECKED_CAST") collectFlowSuspend(onDisconnectDelegate as Lazy<SpeedTestViewModel>, fragment) },
            3
        )
    }
}
