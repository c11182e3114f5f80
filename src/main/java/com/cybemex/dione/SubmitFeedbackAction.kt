package com.cybemex.dione

import com.google.android.gms.internal.mlkit_vision_barcode.i9_2
import com.cybemex.dione.newInstall.data.AttributeItem
import kotlin.jvm.internal.Lambda

/**
 * Feedback submit handler. With a positive rating it sends the rating and comments by one of three
 * routes, then navigates to FEEDBACK_COMPLETE.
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
            // Only sets the error flag. It never clears it, and no navigation or sending happens
            // on this path.
            showRatingError.value = true
        } else {
            val flow = FlowType.UNKNOWN
            val id = viewModel.getFlowState().id
            // The reposition flow makes two separate i9_2.m calls on viewModel.dispatcher: one
            // saves the survey timestamp and one sends the feedback log.
            if ("reposition" == id) {
                i9_2.m(
                    androidx.lifecycle.f1_2.f(viewModel),
                    viewModel.dispatcher,
                    null,
                    RepoSurveyTimestampSaver(viewModel, null),
                    2
                )
                // The rating is sent as text, so 4 becomes "4.0". The timestamp stays a Long in
                // epoch milliseconds.
                val fbRating = rating.value.toFloat().toString()
                val fbMsg = comments.value
                val timestamp1 = java.lang.System.currentTimeMillis()

                val linkedHashMap =
                    hashMapOf("feedbackRating" to fbRating, "feedbackComments" to fbMsg,
                        "timeStamp" to timestamp1)
                i9_2.m(
                    androidx.lifecycle.f1_2.f(viewModel),
                    viewModel.dispatcher,
                    null,
                    SendFeedbackLogCoroutine(viewModel, linkedHashMap, null),
                    2
                )
            } else {
                val applicationContext = viewModel.application
                // A shared PrefsStore is created on first use and kept in PrefsStore.instance.
                // Later calls reuse it.
                var prefsStore = PrefsStore.instance
                if (prefsStore == null) {
                    prefsStore = PrefsStore(applicationContext)
                    PrefsStore.instance = prefsStore
                }
                PrefsUtil.initialize(prefsStore)
                val intentId = viewModel.getIntentState().id
                val sliceFlow = IntentType.UNKNOWN
                if (intentId == "telviLia") {
                    val feedbackRating2 = rating.value.toFloat().toString()
                    val feedbackMessage2 = comments.value
                    val payload2 = hashMapOf("intent" to "telviLia",
                        "additionalLineInfo" to mapOf("feedbackRating" to feedbackRating2,
                            "feedbackComments" to feedbackMessage2))

                    // Extra parameters are merged after the fixed keys, so an entry named intent
                    // or additionalLineInfo replaces them.
                    payload2.putAll(viewModel.extraParameters)
                    i9_2.m(
                        androidx.lifecycle.f1_2.f(viewModel),
                        jq.z0_2.c,
                        null,
                        AnalyticsFetchLambda(viewModel, payload2, null),
                        2
                    )
                } else {
                    val fbRating = rating.value.toFloat().toString()
                    val fbMsg = comments.value
                    val map = arrayOf(AttributeItem("fbRating", fbRating),
                        AttributeItem("fbMsg", fbMsg))

                    // The two ratings are sent as an attribute list under the feedbackUpdate step.
                    val map1 = hashMapOf("processStep" to "feedbackUpdate",
                        "attributeList" to listOf(*map))
                    i9_2.m(
                        androidx.lifecycle.f1_2.f(viewModel),
                        jq.z0_2.c,
                        null,
                        FetchParamsTask(viewModel, map1, null),
                        2
                    )
                }

            }
            // Reached on every route whenever the rating is above zero.
            viewModel.navigate(ScreenRoute.FEEDBACK_COMPLETE, NoOpScopeLambda)
        }
    }
}
