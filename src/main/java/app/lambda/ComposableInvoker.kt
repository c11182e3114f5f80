package app.lambda

import androidx.compose.runtime.Composer
import ui.ViewUtils

class ComposableInvoker(@JvmField val enabled: Boolean, @JvmField val content: () -> Unit, @JvmField val changed: Int, @JvmField val defaults: Int): (Any?, Any?) -> Unit {
    override fun invoke(p0: Any?, p1: Any?) {
        // Bit 0 of defaults means enabled was left out, so it takes its default (true).
        val enabledValue = if (defaults and 1 != 0) true else enabled

        ViewUtils.invokeComposable(p0 as Composer) { ViewUtils.BackHandler(enabledValue, content) }
    }
}
