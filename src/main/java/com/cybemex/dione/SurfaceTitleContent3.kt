/*
 * Composable title content that, unless it may be skipped, calls VDSTitleLookup for the given
 * surface as a tilelet, with a modifier from c_2.s and subtitle and title slots taken from
 * PermissionKeys.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package com.cybemex.dione

import androidx.compose.foundation.layout.c_2
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier
import com.cybemex.dione.vds.core.VDSTitleLookup
import com.cybemex.dione.vds.designTokens.VDSTheme
import com.cybemex.dione.vds.utils.Surface
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.ColumnScope

class SurfaceTitleContent3(
    private val colorScheme: Surface,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, arg: Int) {
        // Skipping needs both the bits under mask 0xb to equal 2 and the composer to be skipping;
        // otherwise the title is composed.
        if ((arg and 0xb) == 2 && (composer as ComposerImpl).skipping) {
            (composer as ComposerImpl).skipToGroupEnd()
        } else {
            composer.runComposable {
                VDSTitleLookup(
                    colorScheme,
                    c_2.s(
                        Modifier,
                        VDSTheme.space.x4,
                        0.0f,
                        2,
                    ),
                    subtitle = PermissionKeys.locationPermission as @Composable () -> Unit,
                    tilelet = true,
                    title = PermissionKeys.bluetoothPermission as @Composable ColumnScope.() -> Unit,
                )
            }
        }
    }
}
