package app.lambda

import androidx.compose.runtime.Composer
import ui.ViewUtils

class ComposableInvoker(@JvmField val enabled: Boolean, @JvmField val content: () -> Unit, @JvmField val changed: Int, @JvmField val defaults: Int): (Any?, Any?) -> Unit {
    override fun invoke(p0: Any?, p1: Any?) {
        // Bit 0 of the changed mask is set. Defaults pass through unchanged.
        val changed1 = changed or 1

        ViewUtils.backHandler(enabled, content, p0 as Composer, changed1, defaults)
    }
}
