@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package com.cybemex.dione

import androidx.compose.runtime.ComposerImpl
import com.google.android.gms.internal.mlkit_vision_barcode.l2_2
import com.cybemex.dione.vds.utils.Surface
import androidx.compose.runtime.Composer as n_2
import androidx.navigation.NavHostController as l0_2

class BarcodeScannerContent(
    val scanner: DioneFragment,
    val onResult: l0_2
) : Function3<Surface, n_2, Int, Unit> {
    /**
     * The surface argument is not read. The scanner's back handler and onResult drive l2_2.c.
     */
    override fun invoke(surface: Surface, composer: n_2, changed: Int) {
        // If the 0x51 bits equal 16, no tracked parameter changed, which permits a skip.
        if ((changed and 0x51) == 16 && (composer as ComposerImpl).skipping) {
            composer.skipToGroupEnd()
        } else {
            l2_2.c(
                DioneFragment.getBackHandler(scanner).a(),
                onResult,
                null,
                null,
                null,
                null,
                null,
                null,
                composer,
                72,
                252
            )
        }
    }
}
