package com.cybemex.dione

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import com.cybemex.dione.vds.core.VDSButton
import com.cybemex.dione.vds.utils.Size
import com.cybemex.dione.vds.utils.Surface
import com.cybemex.dione.vds.utils.Use

/**
 * The small "Try again" button of an in-app message; the ColumnScope it is given is not used.
 */
class RetryButtonContent2(
    @JvmField val retryAction: () -> Unit,
    @JvmField val surface: Surface,
    @JvmField val linkState: State<*>,
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        // Reuse the remembered click handler unless the action changed
        val onClick = remember(retryAction) { retryAction }
        // linkState.value must be a String, or the cast for the analytics map throws.
        VDSButton(
            onClick = onClick,
            size = Size.Small,
            surface = surface,
            use = Use.Secondary,
            label = "Try again",
            analyticsLabel = "Try again",
            analyticsAddData = hashMapOf(
                "vzdl.events.clickedinappmsg" to "1",
                "vzdl.Link.inAppMessage" to (linkState.value as String)
            )
        )
    }
}
