/*
 * Builds the Gateway lights help screen: three accordion sections (system status, signal strength
 * and Wi-Fi status), each a titled list of light patterns with a drawable and a meaning.
 * PowerLightsScreen gathers the content map, the expanded flags and the listeners, and hands them
 * to LightsStatusList. That function puts LazyColumnBuilder in a lazy list, and
 * StatusAccordionItem draws one section with VDSAccordionItem. The expanded flags sit in a
 * snapshot list indexed by section position and shared with FlagSetter. The order of the sections
 * passed down must therefore match the order in which the flags were created.
 */
package com.cybemex.dione

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import com.cybemex.dione.fwa.R
import com.cybemex.dione.vds.core.VDSAccordionItem
import com.cybemex.dione.vds.utils.Surface
import androidx.compose.runtime.snapshots.SnapshotStateList as w_2

@Composable
fun PowerLightsScreen(viewModel: SpeedTestViewModel, surface: Surface, id: String?) {
    // Remembered, so the lookup runs once for as long as this composable stays in the composition.
    // If it yields null, the content map is requested with a null cross-platform id.
    val command = remember { AppRoutes.findCommand(id) }
    val contentMap = remember {
        viewModel.getContentMap(command?.crossPlatformId)
    }

    // Remembered, so the list survives recompositions and Compose observes reads of it. Below, it
    // is filled only while empty, with one false flag per section: index 0 is system status, 1 is
    // signal strength and 2 is Wi-Fi status.
    val expandedStates = remember { w_2<Boolean>() }

    val isTelviLia = remember { viewModel.isTelviLia() }

    val systemStatus = SystemLightsTitleItem(
        R.drawable.dione_system_lights,
        "System status",
        listOf(
            SystemLightsContentItem(
                R.drawable.dione_blinking_white,
                "Blinking white",
                "Powering on or updating software"
            ),
            SystemLightsContentItem(R.drawable.dione_solid_red, "Solid red", "No signal in this location"),
            SystemLightsContentItem(R.drawable.dione_blinking_red, "Blinking red", "SIM error")
        )
    )

    val signalStrength = SystemLightsTitleItem(
        R.drawable.dione_signal_3_bars,
        "Signal strength",
        listOf(
            SystemLightsContentItem(R.drawable.dione_signal_3_bars, "3 bars", "Excellent signal"),
            SystemLightsContentItem(R.drawable.dione_signal_2_bars, "2 bars", "Good signal"),
            SystemLightsContentItem(R.drawable.dione_signal_1_bar, "1 bar", "Fair signal")
        )
    )

    // With isTelviLia true the list holds five entries in this order: Solid white, Solid red,
    // Blinking red, Blinking blue, No light. Otherwise it holds four.
    val wifiItems = mutableListOf<SystemLightsContentItem>().apply {
        add(SystemLightsContentItem(R.drawable.dione_wifi_status_solid_white, "Solid white", "Active internet"))
        add(SystemLightsContentItem(R.drawable.dione_wifi_status_blinking_red, "Blinking red", "Activation error"))
        add(SystemLightsContentItem(R.drawable.dione_wifi_status_blinking_blue, "Blinking blue", "WPS pairing"))
        // A null drawable marks the one state that has no light to show.
        add(SystemLightsContentItem(null, "No light", "Activation in progress"))
        // Wi-Fi Backup adds its entry right after the first one
        if (isTelviLia) add(1, SystemLightsContentItem(R.drawable.dione_wifi_status_solid_red, "Solid red", "Wi-Fi Backup inactive"))
    }
    val wifiStatus = SystemLightsTitleItem(R.drawable.dione_wifi_status, "Wi-Fi status", wifiItems)

    // One collapsed flag per section
    if (expandedStates.isEmpty()) expandedStates.addAll(listOf(systemStatus, signalStrength, wifiStatus).map { it: SystemLightsTitleItem -> false })

    val modifier = Modifier
        .fillMaxWidth(1f)
        .background(surface.surfaceColor, RectangleShape)

    // Created anew on every recomposition, unlike flagSetter, which is remembered together with
    // the flag list it updates.
    val antennaListener = AntennaListener(viewModel)
    val flagSetter = remember { FlagSetter(expandedStates) }

    LightsStatusList(
        antennaListener,
        surface,
        modifier,
        listOf(systemStatus, signalStrength, wifiStatus),
        expandedStates,
        contentMap,
        flagSetter
    )
}

@Composable
fun LightsStatusList(
    antennaListener: AntennaListener,
    surface: Surface,
    modifier: Modifier,
    list: List<SystemLightsTitleItem>,
    expandedStates: w_2<Boolean>,
    map: Map<String, Any?>,
    flagSetter: FlagSetter
) {
    // Remembered, so the list keeps its scroll offset across recompositions.
    val listState = rememberLazyListState()

    Column(modifier = modifier) {

        LazyColumn(
            modifier = Modifier.fillMaxSize(1f),
            state = listState, 
            content = LazyColumnBuilder(list, antennaListener, map, surface, expandedStates, flagSetter),
        )
    }
}

/**
 * Renders one section as a VDS accordion item. BaseItemHolder supplies the header row and
 * VdsAccordionItemContent the body, both built from the same item; expanded and listener are
 * passed through unchanged.
 */
@Composable
internal fun StatusAccordionItem(surface: Surface, expanded: Boolean, listener: CheckedChangeListener, item: SystemLightsTitleItem, modifier: Modifier) {
    VDSAccordionItem(
        surface,
        expanded,
        listener,
        BaseItemHolder(item) as @Composable RowScope.() -> Unit,
        modifier,
        content = VdsAccordionItemContent(item) as @Composable ColumnScope.() -> Unit,
    )
}
