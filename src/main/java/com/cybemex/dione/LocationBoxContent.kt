/*
 * Shows a circular map of the antenna area beneath a canvas that draws antenna markers and lets
 * the user drag the selected one. The camera follows the given location, and the canvas appears
 * only for a valid selected index. Drags update the shared marker list, and the draw callback
 * receives that list along with the selected-point and card-offset states passed in.
 */
package com.cybemex.dione

import android.location.Location
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.dp
import com.cybemex.dione.compass.data.model.AntennaDto
import com.cybemex.dione.vds.designTokens.VDSTheme

class LocationBoxContent(
    private val antennaState: com.google.maps.android.compose.CameraPositionState,
    private val mapOptions: com.google.maps.android.compose.MapProperties,
    private val location: Location,
    private val selectedIndex: Int,
    private val antennas: List<AntennaDto>,
    private val zoom: Float,
    private val markerState: androidx.compose.runtime.snapshots.SnapshotStateList<LabelPosition>,
    private val onAntennaClick: (Int) -> Unit,
    private val selectedState: androidx.compose.runtime.MutableState<Offset>,
    private val cardState: androidx.compose.runtime.MutableFloatState,
){
    @Composable
    operator fun invoke(component: BoxWithConstraintsScope) {
        with(component) {
            // Map takes three quarters of the available size.
            com.google.maps.android.compose.GoogleMap(
                modifier = Modifier
                    .height((component.maxHeight.value * 0.75).dp)
                    .align(androidx.compose.ui.Alignment.Center)
                    .clip(androidx.compose.foundation.shape.CircleShape),
                cameraPositionState = antennaState,
                properties = mapOptions,
            )

            // Keyed on location, so the camera move runs again only when a different location
            // arrives, not on every recomposition.
            androidx.compose.runtime.LaunchedEffect(location) {
                MoveCameraToLocation(antennaState, location)
            }

            val measurer = androidx.compose.ui.text.rememberTextMeasurer()
            val textStyle = VDSTheme.typography.titleLargeBold
            // The palette colour's packed value as a Long is passed to the draw callback and also
            // keys its remember.
            val labelColor = VDSTheme.colors.palette.blue38.value.toLong()
            // Without a valid selection no canvas is drawn, so an empty antenna list or an index
            // of -1 leaves the map alone on screen.
            if (selectedIndex in antennas.indices) {
                Canvas(
                    modifier = Modifier
                        .matchParentSize()
                        .pointerInput(selectedIndex, zoom) {
                            detectDragGestures { change, dragAmount ->
                                change.consume()
                                // Each drag delta moves the selected entry of markerState, with
                                // zoom passed along, after the change is marked as consumed.
                                markerState.translateBy(
                                    selectedIndex,
                                    Offset(dragAmount.x, dragAmount.y),
                                    zoom
                                )
                            }
                        },
                    onDraw = remember(
                        zoom,
                        measurer,
                        textStyle,
                        selectedIndex,
                        labelColor
                    ) {
                        // Built again only when a remember key changes; markerState, selectedState
                        // and cardState are not keys, so they are passed as the same objects.
                        CanvasDotIndicator(
                            dotSize = zoom,
                            nodes = markerState,
                            center = selectedState,
                            xOffsetState = cardState,
                            textMeasurer = measurer,
                            textStyle = textStyle,
                            selectedIndex = selectedIndex,
                            activeColor = labelColor
                        )
                    }
                )
            }
        }
    }
}
