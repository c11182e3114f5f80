/*
 * Coroutine body that waits 100 ms, logs the survey submission through Helper.L, and then tells
 * the SetupViewModel through onSurveySubmitted.
 */
package com.cybemex.dione

import com.cybemex.dione.common.Helper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class SurveySubmitJob(
    private val listener: SetupViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        delay(100L)
        Helper.L.d("Survey submitted", "PostSetupSurveySubmitted")
        listener.onSurveySubmitted()
    }


}
