package com.cybemex.dione

import android.location.Location
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.CameraPositionState

/**
 * Moves the camera onto [location] at zoom 17, animated with the default duration (Int.MAX_VALUE:
 * the map's own); a failure of the camera update is rethrown to the caller.
 */
suspend fun MoveCameraToLocation(cameraController: CameraPositionState, location: Location) {
    val latLng = LatLng(location.latitude, location.longitude)
    cameraController.animate(CameraUpdateFactory.newLatLngZoom(latLng, 17.0f), Int.MAX_VALUE)
}
