/*
 * Builds row content with one dark Continue button whose click goes to StatusActionLambda with the
 * enabled, loading and view model values; weight(1f) needs the RowScope receiver.
 */
package com.cybemex.dione

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.cybemex.dione.vds.core.VDSButton
import com.cybemex.dione.vds.utils.Surface

fun ContinueButtonGroupContent(
    enabled: Boolean,
    callback: SpeedTestViewModel,
    loading: Boolean
): @Composable RowScope.() -> Unit = {
    VDSButton(
        onClick = StatusActionLambda(enabled, callback, loading),
        modifier = Modifier.weight(1f),
        surface = Surface.Dark,
        label = "Continue"
    )
}
