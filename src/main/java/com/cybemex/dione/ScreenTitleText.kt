package com.cybemex.dione

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.cybemex.dione.common.HostAppEventBridge
import androidx.compose.runtime.Composer

/**
 * Column title showing the screen's title: the navigation title the host app shows for the
 * current page (empty while none is set).
 */
object ScreenTitleText : Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) = composer.runComposable {
        Text(text = HostAppEventBridge.navTitle.value ?: "")
    }
}
