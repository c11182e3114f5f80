/*
 * Shows a column's title text from the texts map under key "text1", falling back to a fixed
 * instruction about the Gateway's blinking light when that key is absent.
 */
package com.cybemex.dione

import androidx.compose.foundation.layout.ColumnScope as d0_2
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer

class TitleTextContent2(
    private val texts: Map<String, String>,
) : Function3<d0_2, Composer, Int, Unit> {
  override fun invoke(scope: d0_2, composer: Composer, changed: Int) {
          composer.runComposable {
          Text(
              text = texts["text1"]
                  ?: "If there’s a blinking round white light on the front of the Gateway, wait for it to stop."
          )
          }
      
  }
}
