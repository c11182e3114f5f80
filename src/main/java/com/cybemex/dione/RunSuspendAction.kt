/*
 * Suspend block that ignores its scope and suspends until action.handle() finishes.
 */
package com.cybemex.dione

import async.LaunchScope

class RunSuspendAction(private val action: BleDevice) : suspend (LaunchScope) -> Unit {
    override suspend fun invoke(scope: LaunchScope) {
        action.handle()
    }
}
