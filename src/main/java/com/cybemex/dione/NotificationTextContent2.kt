/*
 * Column-scoped composable content that takes the text held in a mutable state and hands it to
 * c5_2.b with fixed arguments and the current composer.
 */
package com.cybemex.dione

import androidx.compose.foundation.layout.ColumnScope as d0_2
import androidx.compose.material3.c5_2
import androidx.compose.runtime.Composer

public class NotificationTextContent2(@JvmField val textState: androidx.compose.runtime.MutableState<String>) :
    Function3<d0_2, Composer, Int, Unit> {
    override fun invoke(
        columnScope: d0_2,
        composer: Composer,
        changed: Int
    ) {
        // The text is read from textState.value during composition, so this content recomposes
        // when the text changes. The column scope and the incoming changed value are not used.
        c5_2.b(
            textState.value,
            null,
            0L,
            0L,
            null,
            null,
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            null,
            composer,
            0,
            0,
            131070
        );
    }
}
