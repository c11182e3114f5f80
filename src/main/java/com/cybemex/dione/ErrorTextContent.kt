/*
 * Renders the given text through VideoPlayer when this object is invoked.
 */
package com.cybemex.dione

import androidx.compose.runtime.Composable

class ErrorTextContent(private val text: String) {
  @Composable
  operator fun invoke() {
    VideoPlayer(text)
  }
}
