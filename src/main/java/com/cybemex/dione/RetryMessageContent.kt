package com.cybemex.dione

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.cybemex.dione.vds.designTokens.VDSTheme

object RetryMessageContent : @Composable () -> Unit {
    @Composable
    override operator fun invoke() {
        Text(
            text = "If it\u2019s not available now, you can finish setup without it and try again later. ",
            style = VDSTheme.typography.bodyLargeRegular
        )
    }

}
