/*
 * Draws a Wi-Fi details card from top to bottom: a name row, a password row with a Show/Hide
 * toggle, a divider, and then either a loading shimmer or a customize link. The composable keeps
 * no state of its own. The caller owns password visibility and must pass the new flag back in as
 * isPasswordVisible before the toggle has any visible effect. Once the link is laid out, its
 * height in Dp is compared with progress and reported through onLinkHeightMeasured when the two
 * differ.
 */
package com.cybemex.dione

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.cybemex.dione.fwa.R
import com.cybemex.dione.vds.core.VDSLine
import com.cybemex.dione.vds.core.VDSTextLink
import com.cybemex.dione.vds.designTokens.VDSTheme
import com.cybemex.dione.vds.utils.Surface

/**
 * progress has two roles: while focused it goes to LoadingShimmer, and otherwise it is the height
 * the measured link is compared against. density turns the link's pixel height into Dp.
 */
@Composable
fun WifiInfoContent(
    surface: Surface,
    focused: Boolean,
    progress: Dp,
    onCustomize: () -> Unit,
    density: Density,
    onLinkHeightMeasured: (Dp) -> Unit,
    wifiName: String,
    isPasswordVisible: Boolean,
    password: String,
    onTogglePasswordVisibility: (Boolean) -> Unit
) {
    // The outer column adds no spacing between its children, so the gaps between sections come
    // only from the padding set on each child.
    Column(
        modifier = Modifier.Companion
            .fillMaxWidth()
            .padding(VDSTheme.space.x4)
    ) {
        Row(
            modifier = Modifier.Companion.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(VDSTheme.space.x3),
            verticalAlignment = Alignment.Top,
        ) {
            // Because contentDescription is null, accessibility services treat the icon as
            // decorative. The Unspecified tint keeps the drawable's own colors.
            Icon(
                painter = painterResource(R.drawable.dione_wifi_four_bars),
                contentDescription = null,
                modifier = Modifier.Companion.height(24.dp).width(24.dp),
                tint = Color.Companion.Unspecified,
            )

            // The label and the name sit x1 apart, and the column adds x1 above and below.
            Column(
                modifier = Modifier.Companion.padding(vertical = VDSTheme.space.x1),
                verticalArrangement = Arrangement.spacedBy(VDSTheme.space.x1),
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = "Wi-Fi name",
                    color = VDSTheme.colors.elements.secondaryOnLight,
                    style = VDSTheme.typography.bodySmallRegular,
                    overflow = TextOverflow.Ellipsis,
                    modifier = Modifier.Companion.padding(end = 8.dp)
                )
                Text(
                    text = wifiName,
                    style = VDSTheme.typography.bodyLargeRegular,
                    overflow = TextOverflow.Ellipsis,
                    modifier = Modifier.Companion.padding(end = 8.dp)
                )
            }
        }

        // This top padding is the only gap between the name row and the password row.
        Row(
            modifier = Modifier.Companion
                .fillMaxWidth()
                .padding(top = VDSTheme.space.x2),
            horizontalArrangement = Arrangement.spacedBy(VDSTheme.space.x3),
            verticalAlignment = Alignment.Top,
        ) {
            Icon(
                painter = painterResource(R.drawable.dione_lock_closed),
                contentDescription = null,
                modifier = Modifier.Companion.height(20.dp).width(20.dp),
                tint = Color.Companion.Unspecified,
            )
            // Unlike the name column, this column pads all four sides by x1, not only top and
            // bottom.
            Column(
                modifier = Modifier.Companion.padding(VDSTheme.space.x1),
                verticalArrangement = Arrangement.spacedBy(VDSTheme.space.x1),
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = "Wi-Fi password",
                    color = VDSTheme.colors.elements.secondaryOnLight,
                    style = VDSTheme.typography.bodySmallRegular,
                    overflow = TextOverflow.Ellipsis,
                    modifier = Modifier.Companion.padding(end = 8.dp)
                )

                Row(
                    modifier = Modifier.Companion.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The hidden form is a fixed dot string, so its length never shows how long
                    // the password is. weight(1f) gives the text the row's leftover width, which
                    // keeps the toggle at the right edge.
                    Text(
                        text = if (isPasswordVisible) password else ". . . . . . . . . . . .",
                        style = if (isPasswordVisible) VDSTheme.typography.bodyLargeRegular else VDSTheme.typography.bodyLargeBold,
                        modifier = Modifier.Companion.weight(1f).padding(end = 8.dp)
                    )

                    // A click sends the negated flag; for example, tapping Show sends true. The
                    // label changes only after the caller recomposes with that value.
                    Text(
                        text = if (isPasswordVisible) "Hide" else "Show",
                        style = VDSTheme.typography.bodyMediumRegular,
                        textDecoration = TextDecoration.Underline,
                        modifier = Modifier.Companion
                            .padding(end = 8.dp)
                            .clickable(onClick = { onTogglePasswordVisibility(!isPasswordVisible) })
                    )
                }
            }
        }

        // A 1 dp full-width divider separates the credentials from the action below it.
        VDSLine(
            modifier = Modifier.Companion
                .padding(top = VDSTheme.space.x4, bottom = VDSTheme.space.x2)
                .fillMaxWidth()
                .height(1.dp),
            surface = surface
        )
        // While focused, the shimmer takes the link's place, so nothing is measured or reported in
        // that state.
        if (focused) {
            LoadingShimmer(progress, 0.dp)
        } else {
            // The link runs onCustomize directly, and onGloballyPositioned runs again after each
            // layout that moves or resizes it.
            VDSTextLink(
                label = "Customize name and password",
                onClick = onCustomize,
                modifier = Modifier.Companion.onGloballyPositioned { coordinates ->
                    // Report the link's laid-out height when it differs from the current one
                    val height = with(density) { coordinates.size.height.toDp() }
                    // Once the caller passes the reported height back as progress, later layouts
                    // send nothing. For example, a 20.dp link with progress at 20.dp triggers no
                    // call.
                    if (height != progress) onLinkHeightMeasured(height)
                },
                contentPadding = PaddingValues(horizontal = VDSTheme.space.x1)
            )
        }
    }
}
