package com.cybemex.dione

import androidx.compose.runtime.Composer
import com.cybemex.dione.vds.core.VDSErrorScreen

/**
 * What the fragment shows when the SDK could not start (no dependency container): the error
 * screen, whose back leaves through the host activity and whose retry recreates it.
 */
class FallbackContent(private val fragment: DioneFragment) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        LoweredContent.invoke(composer) {
            VDSErrorScreen(
                back = { fragment.activity?.onBackPressedDispatcher?.onBackPressed() },
                refresh = { fragment.activity?.recreate() },
            )
        }
    }
}
