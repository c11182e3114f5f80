/*
 * Camera permission callback: a grant navigates to the QR scan state, and a denial stores the
 * camera permission name as status message only while that message is empty.
 */
package com.cybemex.dione

import android.Manifest

internal class CameraPermissionResultLambda(private val viewModel: BleViewModel): Function1<Boolean, Unit> {
    override fun invoke(granted: Boolean) {
        if (granted) {
            viewModel.navigate(BleScreenStates.bleScanQRState, NoOpScopeLambda)
        }

        if(!granted && viewModel.statusMessage.value == ""){
            viewModel.statusMessage.value = Manifest.permission.CAMERA
        }
    }
}
