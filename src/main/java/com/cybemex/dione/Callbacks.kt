package com.cybemex.dione

import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.cybemex.dione.vds.core.VDSButton
import com.cybemex.dione.vds.utils.Surface
import kotlin.jvm.internal.Ref

/**
 * The "Yes" button of the Bluetooth permission prompt: it marks the shared flag and asks for
 * [permissions] through the permission launcher. Its partner, NoButtonWithFlag, clears the flag.
 */
class Callbacks(
    private val surface: Surface,
    private val flag: Ref.BooleanRef,
    private val launcher: ActivityResultLauncher<Array<String>>,
    private val permissions: Array<String>
) {
    @Composable
    operator fun invoke(scope: RowScope) {
        val onClick = remember(flag, launcher, permissions) {
            {
                flag.element = true
                launcher.launch(permissions)
            }
        }
        VDSButton(
            onClick = onClick,
            modifier = with(scope) { Modifier.weight(1f) },
            surface = surface,
            label = "Yes"
        )
    }
}
