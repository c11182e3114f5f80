/*
 * Shows the map's text1 entry as column text, defaulting to instructions for moving the Gateway.
 */
package com.cybemex.dione

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

class TitleTextLambda(
  private val textArgs: kotlin.collections.Map<String, Any?>
) {

  @Composable
  operator fun invoke(
    scope: androidx.compose.foundation.layout.ColumnScope
  ) {
        Text(
            text = textArgs["text1"] as String? ?: "Move the Gateway to a new location and plug it into a power outlet."
        )

  }
}
