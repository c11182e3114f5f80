/*
 * Stacks the permission page's three slots in one column, with the theme's x4 padding on every
 * side and an x6 gap between the slots.
 */
package com.cybemex.dione

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.cybemex.dione.vds.designTokens.VDSTheme

/** The permission page: header, content, footer, one under the other. */
@Composable
fun PermissionLayout(
    header: @Composable () -> Unit,
    modifier: Modifier,
    footer: @Composable () -> Unit,
    content: @Composable () -> Unit
) {
    // The padding is added after the caller's modifier, so it sits inside the size the caller
    // sets.
    Column(
        modifier = modifier.padding(VDSTheme.space.x4),
        verticalArrangement = Arrangement.spacedBy(VDSTheme.space.x6)
    ) {
        // The call order sets the on-screen order, so the content slot sits between header and
        // footer whatever the parameter order.
        header()
        content()
        footer()
    }
}
