package com.cybemex.dione

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.cybemex.dione.vds.designTokens.VDSTheme

class StatusTextLambda(private val params: Map<String, Any?>) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Text(
            text = params["text2"] as String?
                ?: "Wait up to 10 minutes until the system status light stops blinking white. Then select Continue.",
            style = VDSTheme.typography.bodyLargeRegular,
        )
    }
}
