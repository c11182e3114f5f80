package com.cybemex.dione

import coroutine.LaunchScope

class RunSuspendAction(private val action: PairingHandler) : suspend (LaunchScope) -> Unit {
    override suspend fun invoke(scope: LaunchScope) {
        action.handle()
    }
}
