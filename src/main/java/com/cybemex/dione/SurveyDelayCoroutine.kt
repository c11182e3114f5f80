/*
 * Coroutine body that waits 100 ms, logs a debug line, then tells the view model to show the
 * survey.
 */
package com.cybemex.dione

import com.cybemex.dione.common.Helper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class SurveyDelayCoroutine(private val viewModel: SetupViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        delay(100)
        Helper.L.d("Survey screen", "PostSetupSurvey")
        viewModel.showSurvey()
    }
}
