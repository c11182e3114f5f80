/*
 * Lazy-list item wrapper that only invokes its content composable.
 */
package com.cybemex.dione

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

@Composable
fun LazyItemScope.LazyItemHost(content: @Composable () -> Unit) {
    content()
}
