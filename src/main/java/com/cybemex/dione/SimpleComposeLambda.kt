package com.cybemex.dione

import androidx.compose.runtime.Composer

/**
 * The restart block of ProvideViewHost: composes it again with the changed flags it was first
 * called with, bit 0 set.
 */
class SimpleComposeLambda(private val changed: Int) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, flags: Int) {
        ProvideViewHost.ProvideViewHost(composer, changed or 1)
    }
}
