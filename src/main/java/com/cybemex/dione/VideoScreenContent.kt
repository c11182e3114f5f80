/*
 * Wraps one call to VideoScreenLayout.ScreenContent as a two-argument function object that takes a
 * Composer and an Int. Every other argument is held as a field, so each invocation repeats the
 * call with the same values.
 */
package com.cybemex.dione

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.Modifier
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Lambda

class VideoScreenContent(
    val items: ContentState,
    val onDestinationClick: Function1<*, *>,
    val topContent: androidx.compose.runtime.internal.ComposableLambda,
    val modifier: Modifier,
    val bottomContent: androidx.compose.runtime.internal.ComposableLambda,
    val loadingContent: Function3<*, *, *, *>,
    val emptyContent: Function3<*, *, *, *>,
    val listState: LazyListState,
    val onBack: Function1<*, *>,
    val changedFlags: Int,
    val defaultFlags: Int
) : Lambda<Unit>(2), Function2<androidx.compose.runtime.Composer, Int, Unit> {

    override fun invoke(composer: androidx.compose.runtime.Composer, changed: Int): Unit {
        // The stored changedFlags, with its lowest bit set, is passed through q9_2.a and used in
        // place of the changed argument, which this method ignores.
        val updatedFlags = com.google.android.gms.internal.mlkit_vision_barcode.q9_2.a(changedFlags or 1)
        VideoScreenLayout.ScreenContent(
            items,
            onDestinationClick,
            topContent,
            modifier,
            bottomContent,
            loadingContent,
            emptyContent,
            listState,
            onBack,
            composer,
            updatedFlags,
            defaultFlags
        )
    }
}
