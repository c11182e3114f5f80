/*
 * Builds the signal status menu screen and a clickable icon row. SignalStatusScreen makes three
 * GatewayLightItem entries and passes them, with the view model and surface, to ListScreenLayout
 * through click, header, footer and list-content helpers. SurfaceIconRow draws one entry as a
 * VDSSurface whose accessibility description is the entry's text.
 */
package com.cybemex.dione

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import com.cybemex.dione.defaultTopBar
import com.cybemex.dione.vds.R
import com.cybemex.dione.vds.core.VDSSurface
import com.cybemex.dione.vds.utils.Surface

object SignalStatusScreens {
    @Composable
    fun SignalStatusScreen(viewModel: SpeedTestViewModel, surface: Surface) {

        // The first entry has no icons, and the second and third both route to
        // NavRoutes.signalStrength, differing only in icons and label.
        val menuItems = listOf(
            GatewayLightItem(null, "System status", NavRoutes.systemStatusLights,
            ),
            GatewayLightItem(
                listOf(R.drawable.cell_signal),
                "Signal strength",
                NavRoutes.signalStrength,
            ),
            GatewayLightItem(
               listOf( R.drawable.cell_signal,R.drawable.wifi),
                "Signal strength & Wi-Fi status",
                NavRoutes.signalStrength
            )
        )

        ListScreenLayout(
            ContentState(true),
            SignalStatusNavClick(viewModel),
            defaultTopBar(),
            header = { SignalStatusHeader(surface) },
            footer = { SignalStatusFooter(viewModel) },
            content = SignalStatusListContent(menuItems, surface, viewModel)
        )
    }

    @Composable
    fun SurfaceIconRow(
        icons: List<Int>,
        description: String,
        onClick: ViewModelLaunchAction,
        surface: Surface,
        modifier: Modifier
    ) {
        // The description is added as semantics on top of the caller's modifier rather than
        // replacing it.
        VDSSurface(
            onClick = onClick,
            content = { ListItemContent(description, icons) },
            modifier = modifier.semantics { contentDescription = description },
            surface = surface
        )
    }

}
