/*
 * Builds a signal strength screen where the user picks how many bars the device shows. Picking
 * three or two bars leads to the ready route when isTelviLia is true and to welcome otherwise.
 * Picking one bar always leads to the weak signal route. Retry, click handling, title and
 * analytics are wired to the speed test view model and the surface.
 */
package com.cybemex.dione

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import com.cybemex.dione.fwa.R
import com.cybemex.dione.vds.utils.Surface

@Composable
fun SignalStrengthPicker(
    speedTestViewModel: SpeedTestViewModel,
    surface: Surface,
) {
    val context = LocalContext.current

    // Read once when this enters composition, so later changes in the view model do not re-route
    // the items until the composable leaves and re-enters.
    val isTelviLia = remember { speedTestViewModel.isTelviLia() }
    SignalStrengthScreen(
        signalBars =  SignalBarsComposable(),
        onAnalyticsEvent = { speedTestViewModel.sendAnalyticsEvent() },
        signalReadResponse =  ScreenState(true),
        onRetry =  SignalStrengthAction(surface),
        shortModifier =  ClickHandlerLambda(speedTestViewModel, context),
        titleContent = LightsExplainedContent(speedTestViewModel),
        bottomContent =  LazyImageTitleItems(
            listOf(
                SignalStrengthItem(
                    R.drawable.dione_signal_3_bars, "3 bars", if (isTelviLia) NavRoutes.telviLiaReady else NavRoutes.welcome, SignalBars.THREE_BARS
                ),

                SignalStrengthItem(
                    R.drawable.dione_signal_2_bars, "2 bars", if (isTelviLia) NavRoutes.telviLiaReady else NavRoutes.welcome, SignalBars.TWO_BARS
                ),

                SignalStrengthItem(
                    R.drawable.dione_signal_1_bar, "1 bar", NavRoutes.titanWeakSignal, SignalBars.ONE_BAR
                )
            ),surface,speedTestViewModel
        ),


    )

}
