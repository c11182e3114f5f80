/*
 * Column content that shows one hint line, chosen by selectingAntenna: false gives the
 * list-of-antennas message and true asks the user to pick another antenna.
 */
package com.cybemex.dione

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

class AntennaHintLambda(private val selectingAntenna: Boolean) : Function3<ColumnScope, Composer?, Int, Unit> {
    override fun invoke(
        scope: ColumnScope,
        composer: Composer?,
        index: Int
    ) {
        composer.runComposable {
        Text(if (!selectingAntenna) "Here are the 5G antennas in your area." else "Select another antenna.")
        }
    }
}
