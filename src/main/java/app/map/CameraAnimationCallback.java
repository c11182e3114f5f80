/*
 * Contract for a camera animation step: it is told the map once it is ready, or it is cancelled.
 */
package app.map;

public interface CameraAnimationCallback {
    void onMapReady(com.google.android.gms.maps.GoogleMap googleMap);
    void cancel();
}
