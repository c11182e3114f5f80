/*
 * A suspend function object that ignores its coroutine scope and returns the result of
 * WebUtils.buildPunchOutParams.
 */
package com.pelvatix.homeapp.common.utils

import kotlinx.coroutines.CoroutineScope as k0_2
import webview.bridge.WebUtils

internal class SuspendAction : suspend (k0_2) -> Any? {

    override suspend operator fun invoke(scope: k0_2): Any? {
        return WebUtils.buildPunchOutParams()
    }
}
