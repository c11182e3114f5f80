/*
 * Tells the user, inside a column, which pairing code was copied to the clipboard.
 */
package com.cybemex.dione

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

class PairingCodeCopiedLambda(private val pairingCodeState: androidx.compose.runtime.State<*>) {

  @Composable
  operator fun invoke(
    scope: androidx.compose.foundation.layout.ColumnScope
  ) {
        // Reading the state here recomposes the text when it changes; a null or non-String value
        // makes the cast throw.
        Text("Pairing code ${pairingCodeState.value as String} copied to clipboard.")

  }
}
