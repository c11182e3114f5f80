package com.cybemex.dione

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.cybemex.dione.vds.designTokens.VDSTheme

/** Image slot of the camera permission page (PermissionKeys.cameraPermission): an empty top band. */
object CameraPermissionContent : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        composer.runComposable {
            Spacer(modifier = Modifier.fillMaxWidth().height(VDSTheme.space.x6))
        }
    }
}
