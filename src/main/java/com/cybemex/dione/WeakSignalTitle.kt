/*
 * Column-scoped composable content that shows one fixed line of text saying the Gateway found a
 * weak signal; a single shared instance serves every use.
 */
package com.cybemex.dione

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

object WeakSignalTitle : Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) = composer.runComposable {
        with(scope) {
            Text("The Gateway found a weak signal.")
        }
    }
}
