/*
 * Shows a thank-you screen after feedback, with a title at the top and one full-width button at
 * the bottom. feedbackScreen picks the button label from the view model's plan code. It then hands
 * the modifier, the label and a click handler built from the view model to feedbackButton, which
 * lays them out in a column.
 */
package com.cybemex.dione

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.cybemex.dione.vds.core.VDSButton
import com.cybemex.dione.vds.designTokens.VDSTheme

internal object FeedbackThanksScreen {

    @Composable
    fun feedbackScreen(viewModel: SetupViewModel) {
        // Full width with x4 horizontal padding; this modifier sits on the whole column, so the
        // title and the button share these insets.
        val feedbackThanksScreenModifier: Modifier = Modifier.fillMaxWidth().padding(horizontal = VDSTheme.space.x4)
        var label = "Continue"

        // Only the "telviLia" state swaps the label; every other state keeps "Continue".
        if (viewModel.plan.code == "telviLia") {
            label = "Close"
        }

        // The click handler is built from the view model, so what the button does depends on that
        // model.
        feedbackButton(feedbackThanksScreenModifier, label, RepositionActionLambda(viewModel))
    }

    @Composable
    fun feedbackButton(
        modifier: Modifier,
        label: String,
        clickHandler: RepositionActionLambda
    ) {
        Column(modifier = modifier) {
            Spacer(modifier = Modifier.height(VDSTheme.space.x4))
            Text(
                "Thanks for your feedback.",
                style = VDSTheme.typography.titleXLargeRegular
            )
            // Pushes the button to the bottom of the column
            Spacer(modifier = Modifier.weight(1f))
            VDSButton(
                onClick = clickHandler,
                modifier = Modifier.fillMaxWidth(),
                label = label
            )

            // Keeps an x8 gap below the button.
            Spacer(modifier = Modifier.height(VDSTheme.space.x8))
        }
    }
}
