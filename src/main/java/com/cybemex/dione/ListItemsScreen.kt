/*
 * Forwards the list, key, click action, background surface and modifier unchanged to
 * SignalStatusScreens.SurfaceIconRow, which does all the drawing.
 */
package com.cybemex.dione

import androidx.compose.runtime.Composable
import com.cybemex.dione.vds.utils.Surface

@Composable
fun ListItemsScreen(
    listModel: List<Int>,
    listValueKey: String,
    deviceOnClick: ViewModelLaunchAction,
    backgroundColor: Surface,
    modifier: androidx.compose.ui.Modifier
) {
    SignalStatusScreens.SurfaceIconRow(listModel, listValueKey, deviceOnClick, backgroundColor, modifier)
}
