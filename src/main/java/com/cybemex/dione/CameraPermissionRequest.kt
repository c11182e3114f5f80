/*
 * When invoked, launches the given launcher with the Android camera permission string, starting
 * the permission request.
 */
package com.cybemex.dione

import androidx.activity.result.ActivityResultLauncher

class CameraPermissionRequest(
    val permissionRequester: ActivityResultLauncher<String>
) : () -> Unit {
    val permission: String = "android.permission.CAMERA"

    override fun invoke() {
        permissionRequester.launch(permission)
    }
}
