/*
 * Column-scoped content that shows the current string in textState.
 */
package com.cybemex.dione

import androidx.compose.foundation.layout.ColumnScope as d0_2
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState

class NotificationTextLambda2(
    private val textState: MutableState<String>
) : Function3<d0_2, Composer, Int, Unit> {

    override fun invoke(receiver: d0_2, composer: Composer, changed: Int) = composer.runComposable {
        // Reading textState.value during composition means any new string assigned to it
        // recomposes this Text.
        Text(textState.value)
    }
}
