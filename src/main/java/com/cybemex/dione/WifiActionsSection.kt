package com.cybemex.dione

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import com.cybemex.dione.vds.core.VDSButton
import com.cybemex.dione.vds.designTokens.VDSTheme
import com.cybemex.dione.vds.utils.Use

/**
 * The actions under the Wi-Fi QR code: "Connect" (this phone joins the network), or the
 * connecting animation while the system dialog is pending, nothing once connected; and
 * "Share Wi-Fi". The QR image is made again whenever its payload [qrCodeValue] changes.
 */
@Composable
fun WifiActionsSection(
    modifier: Modifier,
    qrCodeValue: String,
    updateQrCode: () -> Unit,
    shareWifi: () -> Unit,
    joinWifi: () -> Unit,
    connectEnabled: Boolean,
    connectSuccess: Boolean
) {
    LaunchedEffect(qrCodeValue) {
        updateQrCode()
    }
    val buttonModifier = Modifier
        .fillMaxWidth()
        .padding(horizontal = VDSTheme.space.x4, vertical = VDSTheme.space.x2)
    Column(modifier = modifier) {
        when {
            connectSuccess -> Unit
            connectEnabled -> VDSButton(onClick = joinWifi, modifier = buttonModifier, label = "Connect")
            else -> WifiConnectingAnimation(modifier = buttonModifier)
        }
        VDSButton(onClick = shareWifi, modifier = buttonModifier, use = Use.Secondary, label = "Share Wi-Fi")
    }
}
