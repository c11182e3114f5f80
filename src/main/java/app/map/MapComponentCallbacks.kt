package app.map

import android.content.ComponentCallbacks
import android.content.res.Configuration
import com.google.android.gms.maps.MapView as c_2

internal class MapComponentCallbacks(private val mapView: c_2) : ComponentCallbacks {
    override fun onConfigurationChanged(config: Configuration) {
        // not used
    }

    /** Forwards the low-memory signal to the map, which passes it to its remote map once that exists. */
    override fun onLowMemory() {
        mapView.onLowMemory()
    }
}
