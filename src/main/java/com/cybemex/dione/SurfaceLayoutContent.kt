/*
 * Calls SurfaceBackground directly with the stored surface and the caller's composer, passing
 * q9_2.a the stored changedBits with bit 0 set by or 1.
 */
package com.cybemex.dione

import androidx.compose.runtime.Composer
import com.google.android.gms.internal.mlkit_vision_barcode.q9_2
import com.cybemex.dione.vds.utils.Surface

class SurfaceLayoutContent(
    private val surface: Surface,
    private val changedBits: Int,
) : Function2<Composer, Int, Unit> {
  override fun invoke(composer: Composer, changed: Int) {
            SurfaceBackground(surface, composer, q9_2.a(changedBits or 1))
        
  }
  
}
