/*
 * Fills a lazy list with a title item and a buttons item, and adds a footer plus a trailing empty
 * item only when isScrollable returns true for the keyboard state.
 */
package com.cybemex.dione

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

class LazyListContent(
  private val titleContent: @Composable () -> Unit,
  private val buttonsContent: @Composable () -> Unit,
  private val keyboardVisible: MutableState<Boolean>,
  private val footerContent: @Composable () -> Unit
) : Function1<LazyListScope, Unit> {
  override  fun invoke(scope: LazyListScope) {
    scope.item { titleContent() }
    scope.item { buttonsContent() }
    if (isScrollable(keyboardVisible)) {
      scope.item { footerContent() }
      scope.item { }
    }
  }
}
