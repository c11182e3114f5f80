/*
 * Lays out the antenna-placement choices in a full-width, centered column. A primary "Use 5G
 * Compass" button runs NavigateOnClickLambda with the view model and reports an analytics flag. A
 * text link below it runs AntennaResetAction instead.
 */
package com.cybemex.dione

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.cybemex.dione.vds.core.VDSButton
import com.cybemex.dione.vds.core.VDSTextLink
import com.cybemex.dione.vds.designTokens.VDSTheme
import androidx.compose.foundation.layout.fillMaxWidth

class FiveGCompassContent(
    private val handlers: AntennaViewModel,
) : Function2<Composer, Int, Unit> {
  override fun invoke(composer: Composer, changed: Int) {
      LoweredContent.invoke(composer) {
                Column(
                    modifier = Modifier.fillMaxWidth(1f),
                    verticalArrangement = androidx.compose.foundation.layout.Arrangement.Center,
                    horizontalAlignment = androidx.compose.ui.Alignment.CenterHorizontally
                ) {
                    // Built inside the composable, so a fresh single-entry map marking the compass
                    // click with "1" is created on every recomposition and sent with the button's
                    // analytics data.
                    val analyticsEvents = hashMapOf("vzdl.events.fivegCompassClicked" to "1")
                    VDSButton(
                        onClick = NavigateOnClickLambda(handlers),
                        modifier = androidx.compose.foundation.layout.c_2.s(
                            Modifier.fillMaxWidth(1f),
                            VDSTheme.space.x4.value,
                            0f,
                            2
                        ),
                        label = "Use 5G Compass",
                        analyticsAddData = analyticsEvents
                    )
                    // Its modifier passes VDSTheme.space.x3 as the second value, where the button
                    // passes x4 as the first.
                    VDSTextLink(
                        onClick = AntennaResetAction(handlers),
                        modifier = androidx.compose.foundation.layout.c_2.s(Modifier, 0f, VDSTheme.space.x3.value, 1),
                        label = "Choose a spot myself"
                    )
                }
        
      }
  }
}
