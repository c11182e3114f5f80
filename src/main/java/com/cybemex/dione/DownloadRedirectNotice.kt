package com.cybemex.dione

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * Subtitle slot of the Wi-Fi Backup hand-off (SpeedTestKeys.speedTestStartKey), beside its title
 * [TelviLiaTitleContent]: where the app is missing, the hand-off leads to its download.
 */
internal object DownloadRedirectNotice {
    @Composable
    fun ColumnScope.invoke() {
        Text(text = "If the app is not installed, you will be taken to its download page.")
    }
}
