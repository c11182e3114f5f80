/*
 * Draws nothing: invoke ignores both the composer and the changed flags.
 */
package com.cybemex.dione

import androidx.compose.runtime.Composer

object PlaceholderContent2 : Function2<Composer, Int, Unit> {
  override fun invoke(composer: Composer, changed: Int) {
    // Just a placeholder
  }
}
