/*
 * Zero-argument action that submits the feedback form. Without a positive rating it only raises
 * the error flag. Otherwise it sends the rating and comments along one of three paths, chosen by
 * viewModel.getFlow() and then viewModel.plan.code, and navigates to the survey-submitted route.
 * Rating and comments are read from state when invoke runs.
 */
package com.cybemex.dione

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.cybemex.dione.newInstall.data.AttributeItem
import kotlin.jvm.internal.Lambda

/**
 * All three states belong to the caller; invoke reads rating and comments and only ever sets
 * showRatingError to true, never back to false.
 */
class SubmitFeedbackAction(
    val viewModel: SetupViewModel,
    val rating: androidx.compose.runtime.MutableState<Float>,
    val showRatingError: androidx.compose.runtime.MutableState<Boolean>,
    val comments: androidx.compose.runtime.MutableState<String>
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        // A rating is required before the feedback can be sent
        if (rating.value.toFloat() <= 0.0f) {
            // It returns without navigating or launching anything, so the form stays open until a
            // positive rating is given.
            showRatingError.value = true
        } else {
            val id = viewModel.getFlow()
            // The reposition flow launches two separate jobs on viewModel.dispatcher: one
            // saves the survey timestamp and one sends the feedback log.
            if ("reposition" == id) {
                viewModel.viewModelScope.launch(viewModel.dispatcher) { RepoSurveyTimestampSaver(viewModel)(this) }
                // The rating is sent as text, so a rating of 4 becomes "4.0".
                val fbRating = rating.value.toFloat().toString()
                val fbMsg = comments.value
                // Milliseconds since the epoch, taken when invoke runs rather than when the
                // launched job runs.
                val timestamp1 = java.lang.System.currentTimeMillis()

                val linkedHashMap =
                    hashMapOf<String, Any?>("feedbackRating" to fbRating, "feedbackComments" to fbMsg,
                        "timeStamp" to timestamp1)
                viewModel.viewModelScope.launch(viewModel.dispatcher) { SendFeedbackLogCoroutine(viewModel, linkedHashMap)() }
            } else {
                val applicationContext = viewModel.application
                // A shared preferences instance is created on first use and kept in
                // ReflectiveSharedPreferences.instance. Later calls reuse it.
                var prefsStore = ReflectiveSharedPreferences.instance
                if (prefsStore == null) {
                    prefsStore = ReflectiveSharedPreferences(applicationContext)
                    ReflectiveSharedPreferences.instance = prefsStore
                }
                // Only the two non-reposition paths mark the survey as shown.
                with(PrefsUtil) { prefsStore.setSurveyShown() }
                val intentId = viewModel.plan.code
                if (intentId == "telviLia") {
                    val feedbackRating2 = rating.value.toFloat().toString()
                    val feedbackMessage2 = comments.value
                    val payload2 = hashMapOf<String, Any?>("intent" to "telviLia",
                        "additionalLineInfo" to mapOf("feedbackRating" to feedbackRating2,
                            "feedbackComments" to feedbackMessage2))

                    // putAll runs after the two fixed keys are set, so an extraParameters entry
                    // named intent or additionalLineInfo replaces them.
                    payload2.putAll(viewModel.extraParameters)
                    viewModel.viewModelScope.launch(Dispatchers.IO) { AnalyticsFetchLambda(viewModel, payload2)(this) }
                } else {
                    val fbRating = rating.value.toFloat().toString()
                    val fbMsg = comments.value
                    val map = arrayOf(AttributeItem("fbRating", fbRating),
                        AttributeItem("fbMsg", fbMsg))

                    val map1 = hashMapOf("processStep" to "feedbackUpdate",
                        "attributeList" to listOf(*map))
                    viewModel.viewModelScope.launch(Dispatchers.IO) { FetchParamsTask(viewModel, map1).fetch() }
                }

            }
            // Reached for every positive rating. launch returns at once, so navigation does not
            // wait for any of the jobs above.
            viewModel.navigate(ScreenRoute.postSetupSurveySubmitted, NoOpScopeLambda)
        }
    }
}
