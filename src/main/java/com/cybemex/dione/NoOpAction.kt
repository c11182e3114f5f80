/*
 * Shared callback that does nothing when called, exposed as the single INSTANCE.
 */
package com.cybemex.dione

import kotlin.jvm.internal.Lambda

class NoOpAction : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
    }

    companion object {
        @JvmField
        val INSTANCE = NoOpAction()
    }
}
