/*
 * Renders the given text through VideoPlayer when invoked.
 */
package com.cybemex.dione

import androidx.compose.runtime.Composable

class StatusTextContent(private val text: String) {
  @Composable
  operator fun invoke() {
    VideoPlayer(text)
  }
}
