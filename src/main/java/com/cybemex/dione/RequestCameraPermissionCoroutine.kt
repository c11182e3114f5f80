/*
 * Requests the camera permission through an activity result launcher.
 */
package com.cybemex.dione

import android.Manifest
import androidx.activity.compose.ManagedActivityResultLauncher

internal class RequestCameraPermissionCoroutine(
    private val permissionRequester: ManagedActivityResultLauncher<String, Boolean>,
) {
    suspend fun requestCameraPermission() {
        // Returns right away; the result goes to the launcher's registered callback, not to this
        // caller.
        permissionRequester.launch(Manifest.permission.CAMERA)
    }
}
