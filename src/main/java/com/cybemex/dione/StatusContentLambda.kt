/*
 * Composable wrapper that hands its captured ActionState to FeedbackThanksScreen.feedbackScreen on
 * each invocation; changedFlags is unused.
 */
package com.cybemex.dione

import androidx.compose.runtime.Composable

class StatusContentLambda(private val state: ActionState, private val changedFlags: Int) {
    @Composable
    operator fun invoke() {
        FeedbackThanksScreen.feedbackScreen(state)
    }
}
