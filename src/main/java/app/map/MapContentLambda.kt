/*
 * Waits for a GoogleMap on the given MapView, then runs the map's listener content in a child
 * composition whose applier works on that map. That composition is kept alive until the calling
 * coroutine is cancelled. The map must be resolved first because MapApplier is built from it.
 * Disposal sits in finally, so cancelling the caller always tears the composition down.
 */
package app.map

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionImpl
import com.google.android.gms.internal.mlkit_vision_barcode.t9_2
import com.google.maps.android.compose.MapApplier
import androidx.compose.runtime.State as i3_2
import androidx.compose.runtime.CompositionContext as u_2
import kotlin.coroutines.suspendCoroutine
import com.google.android.gms.maps.GoogleMap as b_2
import com.google.android.gms.maps.MapView as c_2

suspend fun MapContentLambda(
    mapView: c_2,
    parentComposition: u_2,
    mapId: String,
    mapOptions: MapStateHolder,
    styleId: Int,
    onMapLoaded: i3_2<*>,
    onCameraMove: i3_2<*>,
    onMarkerClick: i3_2<*>,
    onMapClick: i3_2<*>,
    onMapLongClick: i3_2<*>,
    onInfoWindowClick: i3_2<*>,
) {
    // Suspends until the continuation held by MapReadyCallback is resumed with the map.
    val map =
        suspendCoroutine<b_2> { continuation ->
            val callback = MapReadyCallback(continuation)
            t9_2.e("getMapAsync() must be called on the main thread")
            // Hand the callback over right away once the map exists, otherwise queue it
            val delegate = mapView.a
            val createdDelegate = delegate.a
            if (createdDelegate != null) {
                createdDelegate.a(callback)
            } else {
                delegate.i.add(callback)
            }
        }
    val content =
        @Composable {
            MapListeners(
                mapId = mapId,
                mapOptions = mapOptions,
                styleId = styleId,
                onMapLoaded = onMapLoaded,
                onCameraMove = onCameraMove,
                onMarkerClick = onMarkerClick,
                onMapClick = onMapClick,
                onMapLongClick = onMapLongClick,
                onInfoWindowClick = onInfoWindowClick,
            )
        }

    // The composition's parent is the caller's CompositionContext, so this content is tied to the
    // surrounding composition.
    val applier = MapApplier(map, mapView)
    val composition = CompositionImpl(parentComposition, applier)
    composition.n(content)
    try {
        // Suspends until the surrounding scope is cancelled
        jq.a()
    } finally {
        composition.dispose()
    }
}
