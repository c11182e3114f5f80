/*
 * Holds a feedback button's modifier, label and click action, and Content draws
 * FeedbackThanksScreen.feedbackButton with them inside the supplied composer.
 */
package com.cybemex.dione

import androidx.compose.ui.Modifier as p_2
import com.google.android.gms.internal.mlkit_vision_barcode.q9_2
import androidx.compose.runtime.Composer as n_2

internal class ComposeButtonContent(
    private val modifier: p_2,
    private val label: String,
    private val onClick: RepositionActionLambda,
    private val flags: Int
) {
    fun Content(composer: n_2, changed: Int) {
        composer.runComposable { FeedbackThanksScreen.feedbackButton(modifier, label, onClick) }
    }
}
