/*
 * Renders the tool-tip page's fixed bold title as a lowered slot for a column.
 */
package com.cybemex.dione

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.runtime.Composer

/** Bold title slot of the tool-tip page. */
object ScreenRefreshLambda : Function3<ColumnScope, Composer, Int, Unit> {
    /**
     * Neither the column scope nor the changed flags are used; the title never changes.
     */
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) = composer.runComposable {
        Text(text = "More information", fontWeight = FontWeight.Bold)
    }
}
