package app.map;

public interface CameraAnimationCallback {
    void onMapReady(rc.b_2 googleMap);
    void cancel();
}
