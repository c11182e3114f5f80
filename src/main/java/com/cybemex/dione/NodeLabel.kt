package com.cybemex.dione

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.cybemex.dione.compass.data.model.AntennaDto

/** The label inside a node of the antenna row: the antenna's title (blank when it has none). */
@Composable
fun NodeLabel(index: Int, antennas: List<AntennaDto>) {
    Text(text = antennas.getOrNull(index)?.title.orEmpty())
}
