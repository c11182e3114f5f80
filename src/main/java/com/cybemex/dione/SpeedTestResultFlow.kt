package com.cybemex.dione

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Starts a speed test with [params] and gives its answer as a flow of screen states: a
 * ContentState when the request went through, an ErrorState when it failed.
 */
fun NewInstallSource.speedTestResult(params: HashMap<String, String>): Flow<Any?> =
    flow { SpeedTestStarter(this@speedTestResult, params)(this) }
