/*
 * Composable lambda that shows the fixed 24-hour setup-session notice at 16 sp. It takes only the
 * font weight from the theme's bodyLargeRegular style.
 */
package com.cybemex.dione

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp
import com.cybemex.dione.vds.designTokens.VDSTheme

val SetupSessionText: @Composable () -> Unit = {
    Text(
        "This setup session will last for 24 hours. After it ends, use the app to start and keep track of your Wi-Fi Backup sessions.",
        fontSize = 16.sp,
        fontWeight = VDSTheme.typography.bodyLargeRegular.fontWeight
    )
}
