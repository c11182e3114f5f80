/*
 * Lazy-list item content that shows a VDSErrorScreen. Its back action is an ActionInvoker wrapping
 * onRetry, and its refresh is EmptyUnitLambda2. The wrapper is remembered, so it is rebuilt only
 * when onRetry changes.
 */
package com.cybemex.dione

import androidx.compose.foundation.lazy.LazyItemScope as b_2
import androidx.compose.runtime.Composer
import com.cybemex.dione.vds.core.VDSErrorScreen

class ErrorScreenContent(@JvmField val onRetry: Function1<*, *>) :
        Function3<b_2, Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
            itemScope: b_2,
            composer: Composer,
            changed: Int,
    ) {
        LoweredContent.invoke(composer) {
            // Mask 0x51 keeps bits 0, 4 and 6. The screen is skipped only when bit 4 alone is set
            // and the composer is skipping.
            if (((changed and 0x51) != 16) || !composer.skipping) {
                // This start must stay paired with the endReplaceableGroup below around the
                // remembered slot.
                composer.startReplaceableGroup(-212783955)
                val retryChanged = composer.changed(onRetry)
                val value = onRetry
                var content = composer.rememberedValue()
                // Composer.Empty means nothing has been stored yet, as on first composition, so
                // the wrapper is created then as well.
                if (retryChanged || content === Composer.Empty) {
                    content = ActionInvoker(value as kotlin.jvm.functions.Function1<Any?, Unit>)
                    composer.updateRememberedValue(content)
                }
                composer.endReplaceableGroup()

                VDSErrorScreen(back = content as Function0<Unit>, refresh = EmptyUnitLambda2)
            } else {
                composer.skipToGroupEnd()
            }
        }
    }
}
