/*
 * Navigation destination content that runs ContinueContent for the held BleViewModel on the light
 * surface through LoweredContent.
 */
package com.cybemex.dione

import com.cybemex.dione.ContinueContent
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import com.cybemex.dione.vds.utils.Surface

class DetailScreenContent(
    private val content: BleViewModel
) : (AnimatedContentScope, NavBackStackEntry, Composer, Int) -> Unit {
    /**
     * The scope, back-stack entry and change flags go unused, and the composer is the only
     * argument passed on.
     */
    override fun invoke(scope: AnimatedContentScope, st: NavBackStackEntry, composer: Composer, changed: Int) {

        LoweredContent.invoke(composer) { ContinueContent(content, Surface.Light) }
    }
}
