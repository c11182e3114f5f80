/*
 * Renders LoadingIndicator with the stored state, surface, click action, title and hint through
 * composer.runComposable; changedBits and defaultBits are kept as fields but not passed on here.
 */
package com.cybemex.dione

import androidx.compose.runtime.Composer
import com.google.android.gms.internal.mlkit_vision_barcode.q9_2
import com.cybemex.dione.vds.utils.Surface

class SurfaceActionContent(
    private val state: AnimatedUiState,
    private val surface: Surface,
    private val onClick: () -> Unit,
    private val title: String,
    private val hint: String,
    private val changedBits: Int,
    private val defaultBits: Int,
) : Function2<Composer, Int, Unit> {
  override fun invoke(composer: Composer, changed: Int) {
        composer.runComposable { LoadingIndicator(state, surface, onClick, title, hint) }
    }
  
}
