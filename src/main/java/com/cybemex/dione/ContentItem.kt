/*
 * Builds one lazy-list item as a column, spaced by VDSTheme.space.x3, with an optional Wi-Fi
 * section above a share tile. Below Android 14 the Wi-Fi section is left out entirely. On Android
 * 14 or newer, showConnectPrompt chooses between a loading shimmer and the Wi-Fi status tile. The
 * same spacing value serves two purposes: it is the shimmer's height, and it is handed to the
 * DpChangeListener attached to the status tile, which reports to onChanged.
 */
package com.cybemex.dione

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import com.cybemex.dione.vds.core.VDSSurface
import com.cybemex.dione.vds.core.MediumTileContainerShape as mediumTileContainerShape
import com.cybemex.dione.vds.designTokens.VDSTheme
import com.cybemex.dione.vds.utils.Surface

/**
 * Lazy-list item with a Wi-Fi section and a share tile. The Wi-Fi section is either a loading
 * shimmer of the status tile's last measured height or the status tile.
 */
internal class ContentItem(
    private val showConnectPrompt: Boolean,
    private val onShowPrompt: (Boolean) -> Unit,
    private val onHidePrompt: (Boolean) -> Unit,
    private val spacing: Float,
    private val surface: Surface,
    private val density: Density,
    private val onChanged: SizeStateLambda,
    private val connectEnabled: Boolean,
    private val isConnected: Boolean,
    private val ssid: String,
    private val onConnect: ConnectWifiSuggestionAction,
    private val onSecondary: ShareChooserAction
) : Function3<LazyItemScope, Composer, Int, Unit> {

    override fun invoke(
        scope: LazyItemScope,
        currentComposer: Composer,
        currentCompositionKey: Int
    ) {
        currentComposer.runComposable {
        Column(
            verticalArrangement = Arrangement.spacedBy(VDSTheme.space.x3),
            horizontalAlignment = androidx.compose.ui.Alignment.Start
        ) {
            // The shimmer shows only on Android 14 or newer while the prompt is requested.
            if (isAndroid14OrNewer() && showConnectPrompt) {
                // Both callbacks run during composition, each time this branch composes, rather
                // than in response to a user action. onShowPrompt receives true and onHidePrompt
                // receives false.
                onShowPrompt(true)
                onHidePrompt(false)
                // spacing is read directly as dp, so a spacing of 120f gives a shimmer 120.dp
                // tall.
                LoadingShimmer(height = Dp(spacing))
            } else {
                // This branch is reached when the prompt is not requested or when the device is
                // older than Android 14. The status tile is drawn only in the first case.
                if (isAndroid14OrNewer()) {
                    // A Light surface gets the secondaryLight background, and every other surface
                    // gets secondaryDark. The tile's own showConnectPrompt comes from
                    // connectEnabled, not from this item's showConnectPrompt, which only chooses
                    // between shimmer and tile.
                    VDSSurface(
                        shape = mediumTileContainerShape,
                        containerColor = if (surface == Surface.Light) VDSTheme.colors.background.secondaryLight else VDSTheme.colors.background.secondaryDark,
                        modifier = androidx.compose.ui.layout.a0_2.n(
                            Modifier,
                            remember(density, spacing, onChanged) {
                                // remember keeps the same DpChangeListener across recompositions
                                // while density, spacing and onChanged stay equal. It builds a new
                                // listener when any of the three changes.
                                DpChangeListener(density, spacing, onChanged)
                            }
                        ).fillMaxWidth().padding(horizontal = VDSTheme.space.x4),
                        surface = surface,
                        content = {
                            WifiStatusContent(
                                showConnectPrompt = connectEnabled,
                                isConnected = isConnected,
                                connectedSsid = ssid,
                                onConnect = onConnect,
                                surface = surface
                            ).Content()
                        }
                    )
                }
            }

            // The share tile is drawn in every case, after the Wi-Fi section. It uses the same
            // shape and colour choice but has no size listener, and its share click goes to
            // onSecondary.
            VDSSurface(
                shape = mediumTileContainerShape,
                containerColor = if (surface == Surface.Light) VDSTheme.colors.background.secondaryLight else VDSTheme.colors.background.secondaryDark,
                modifier = Modifier.fillMaxWidth().padding(horizontal = VDSTheme.space.x4),
                surface = surface,
                content = {
                    ShareMessageContent(
                        onShareClick = onSecondary,
                        surface = surface
                    )
                }
            )
        }
        }
    }
}
