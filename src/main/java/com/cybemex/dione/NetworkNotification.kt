package com.cybemex.dione

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.cybemex.dione.vds.core.VDSNotification
import com.cybemex.dione.vds.utils.NotificationType
import com.cybemex.dione.vds.utils.Surface

/**
 * The banner of the customize network page: [title] and [subtitle], styled by [banner], the
 * outcome of the last network request (success, error, or information while none came back).
 */
@Composable
fun NetworkNotification(
    surface: Surface,
    title: String,
    subtitle: String,
    banner: UiState,
    onDismiss: () -> Unit,
) {
    val type = when (banner) {
        UiState.Success -> NotificationType.Success
        UiState.Error -> NotificationType.Error
        else -> NotificationType.Info
    }
    VDSNotification(
        onCloseButtonClick = onDismiss,
        title = { Text(text = title) },
        inAppMessage = subtitle,
        modifier = Modifier.fillMaxWidth(),
        surface = surface,
        type = type,
        subtitle = { Text(text = subtitle) },
    )
}
