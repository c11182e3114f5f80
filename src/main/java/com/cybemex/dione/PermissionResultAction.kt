package com.cybemex.dione

import android.Manifest

/**
 * Result of the camera permission request: granted clears the status, refused makes the camera
 * permission the status (PermissionScreen then shows its dialog).
 */
class PermissionResultAction(private val viewModel: SetupViewModel) : (Boolean) -> Unit {
    override fun invoke(result: Boolean) {
        viewModel.statusMessage.value = if (result) "" else Manifest.permission.CAMERA
    }
}
