/*
 * Draws one antenna's label, centred in a box that fills the space it is given, as a composable
 * lambda that the caller invokes with the current Composer. The label is the title of the antenna
 * at the stored index. When that title is null, a letter worked out from the index is used
 * instead.
 */
package com.cybemex.dione

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.cybemex.dione.compass.data.model.AntennaDto
import com.cybemex.dione.vds.designTokens.VDSTheme
import androidx.compose.foundation.layout.fillMaxSize

internal class AntennaItem(
    private val index: Int,
    private val antennas: List<AntennaDto>
) : Function2<Composer, Int, Unit> {

    /**
     * The index must lie within the antennas list, or the lookup throws. The composition key is
     * not used. With a null title, index 0 gives character code 65, which is 'A', and index 2
     * gives 67, which is 'C'.
     */
    override fun invoke(
        currentComposer: Composer,
        currentCompositionKey: Int
    ) {
        currentComposer.runComposable {
        Box(
            modifier = Modifier.fillMaxSize(1f),
            contentAlignment = androidx.compose.ui.Alignment.TopStart
        ) {
            Text(
                // Antennas without a title are labelled A, B, C... by position
                text = antennas[index].title ?: (65 + index).toChar().toString(),
                modifier = Modifier.align(androidx.compose.ui.Alignment.Center),
                style = VDSTheme.typography.titleLargeBold
            )
        }
        }
    }
}
