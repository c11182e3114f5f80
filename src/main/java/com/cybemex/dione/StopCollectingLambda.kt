/*
 * A callback that tells the SetupViewModel to stop collecting each time it is invoked.
 */
package com.cybemex.dione

import kotlin.jvm.functions.Function0

class StopCollectingLambda(private val controller: SetupViewModel) : Function0<Unit> {
    override fun invoke() {
        controller.stopCollecting()
    }
}
