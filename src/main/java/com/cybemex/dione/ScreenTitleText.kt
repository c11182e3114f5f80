package com.cybemex.dione

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.cybemex.dione.common.HostAppEventBridge

/**
 * Column title showing the screen's title: the navigation title the host app shows for the
 * current page (empty while none is set).
 */
object ScreenTitleText : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(scope: ColumnScope) {
        Text(text = HostAppEventBridge.navTitle.value ?: "")
    }
}
