/*
 * Adapts a one-argument callback into a no-argument action that always passes
 * AppRoutes.backCommand.
 */
package com.cybemex.dione

import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1

class ActionInvoker(private val callback: Function1<Any?, Unit>) : Function0<Unit> {
    override fun invoke() {
        callback(AppRoutes.backCommand)
    }
}
