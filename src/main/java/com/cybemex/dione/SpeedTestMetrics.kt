/*
 * Builds the speed test metrics help screen. A styled text holds three terms, each a bold heading
 * line followed by a plain explanation. It is wrapped in a content state and shown in the metrics
 * layout with a title, a subtitle and a back action that returns home.
 */
package com.cybemex.dione

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import com.cybemex.dione.vds.utils.Surface

@Composable
fun ShowSpeedTestMetrics(viewModel: SpeedTestViewModel, surface: Surface) {
    val annotatedString = buildAnnotatedString {

        // Each bold heading ends in a newline so its explanation starts on a new line, and each
        // explanation but the last ends with a blank line to separate the entries.
        withStyle(
            style = (SpanStyle(fontWeight = FontWeight.Bold))
        ) {
            append("Download speed\n")
        }

        append("The rate at which data is transferred  from the internet to your device. It’s measured in bytes per second.\n\n")

        withStyle(
            style = (SpanStyle(fontWeight = FontWeight.Bold))
        ) {
            append("Upload speed\n")
        }

        append("The rate at which data is transferred from your device to the internet. It’s measured in bytes per second.\n\n")

        withStyle(
            style = (SpanStyle(fontWeight = FontWeight.Bold))
        ) {
            append("Latency time\n")
        }

        append("The time it takes for your input to receive a response. This is important when you want an immediate response, like when participating in online meetings or playing video games. It’s measured in milliseconds (ms).")
    }

        VDSMetrics(
            text = ContentState(annotatedString),
            surface = surface,
            onBack = {
                viewModel.navigateHome()
            },
            title = "Speed test metrics",
            subtitle = "What do these metrics mean?",
        )

}
