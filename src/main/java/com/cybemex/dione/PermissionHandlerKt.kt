/*
 * Builds a permission screen and its dialog. Header, footer and content come from a content map
 * looked up by the destination's crossPlatformId. The content gets a launcher whose results go to
 * PermissionResultAction. A non-blank status from the view model is treated as a permission name:
 * it opens PermissionDialog and sends one analytics nav event tagged with the "<id>:popup" page
 * name. PermissionDialog offers Skip and Settings, and back presses and outside taps do not close
 * it.
 */
package com.cybemex.dione

import android.app.Activity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.window.DialogProperties
import androidx.core.app.ActivityCompat
import com.google.gson.JsonObject
import com.cybemex.dione.vds.designTokens.VDSTheme

@Composable
fun PermissionScreen(viewModel: SetupViewModel, message: String?) {

    // The context is cast to Activity further down, so this screen must be hosted directly in an
    // Activity or the cast throws.
    val context = LocalContext.current

    val status by viewModel.getStatusFlow().collectAsState()

    // These remember blocks have no keys, so they are computed once. A later change to message
    // does not update destination, the content map or pageName.
    val destination = remember { AppRoutes.findCommand(message) }
    val permissionRationalMap = remember { BaseViewModel.getContentMap(viewModel, destination?.crossPlatformId) }
    // For example, a crossPlatformId of "wifi" gives "wifi:popup", and a missing destination gives
    // ":popup".
    val pageName = remember { (destination?.crossPlatformId ?: "") + ":popup" }

    val launcher = rememberLauncherForActivityResult(androidx.activity.result.contract.ActivityResultContracts.RequestPermission(), PermissionResultAction(viewModel = viewModel))

    PermissionLayout(
        header = { PermissionHeader(permissionRationalMap) },
        modifier = Modifier.fillMaxSize(),
        footer = { PermissionFooter(permissionRationalMap) },
        content = { PermissionContent(launcher, viewModel) }
    )

    // A blank status hides the dialog and skips the analytics event.
    if (status.isNotBlank()) {

        PermissionDialog(
            permissionTextProvider = if (status == "android.permission.CAMERA") {
                Permission()
            } else {
                Permission()
            },
            isPermanentlyDenied = !ActivityCompat.shouldShowRequestPermissionRationale(
                context as Activity,
                status
            ),
            onDismiss = DismissCameraDialogRef(viewModel = viewModel),
            onOkClick = OkClickAction(viewModel = viewModel),
            onSkipClick = ContinueTapAction2(viewModel = viewModel, message = pageName),
            onGoToAppSettingsClick = OpenUrlAndTrackAction(model = viewModel, eventValue = pageName, context = context)
        )
        // This runs in an effect keyed on status, so the event is sent once per non-blank status
        // rather than on every recomposition.
        LaunchedEffect(status) {
            val event = JsonObject()
            // The event carries only the page-detail property, set to the popup page name.
            event.addProperty("vzdl.page.detail", pageName)
            viewModel.analytics.sendNavEvent(event)
        }

    }
}

/**
 * Skip is the confirm button and Settings is the dismiss button. The body text depends on whether
 * the permission counts as permanently denied.
 */
@Composable
fun PermissionDialog(
    permissionTextProvider: Permission,
    isPermanentlyDenied: Boolean,
    onDismiss: () -> Unit,
    onOkClick: () -> Unit,
    onSkipClick: () -> Unit,
    onGoToAppSettingsClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    val theme = VDSTheme
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = onSkipClick) {
                Text(text = "Skip")
            }
        },
        modifier = modifier,
        dismissButton = {
            TextButton(onClick = onGoToAppSettingsClick) {
                Text(text = "Settings")
            }
        },
        title = { Text(text = "Permission Needed") },
        text = { Text(text = permissionTextProvider.getDescription(isPermanentlyDenied)) },
        containerColor = theme.colors.background.primaryLight,
        titleContentColor = theme.colors.elements.primaryOnLight,
        textContentColor = theme.colors.elements.secondaryOnLight,
        properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false)
    )
}
