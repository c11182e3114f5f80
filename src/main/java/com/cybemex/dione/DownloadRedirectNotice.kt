package com.cybemex.dione

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/**
 * Subtitle slot of the Wi-Fi Backup hand-off (SpeedTestKeys.speedTestStartKey), beside its title
 * [TelviLiaTitleContent]: where the app is missing, the hand-off leads to its download.
 */
internal object DownloadRedirectNotice : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) = composer.runComposable {
        Text(text = "If the app is not installed, you will be taken to its download page.")
    }
}
