package com.cybemex.dione

import android.Manifest
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** The permission page's action: Allow asks for the camera permission through [launcher]. */
@Composable
fun PermissionContent(launcher: ManagedActivityResultLauncher<String, Boolean>, viewModel: SetupViewModel) {
    Button(onClick = {
        viewModel.statusMessage.value = ""
        launcher.launch(Manifest.permission.CAMERA)
    }) {
        Text(text = "Allow")
    }
}
