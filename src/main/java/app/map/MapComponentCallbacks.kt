package app.map

import android.content.ComponentCallbacks
import android.content.res.Configuration
import android.os.RemoteException
import com.google.android.gms.maps.model.RuntimeRemoteException as e0_2
import com.google.android.gms.maps.MapView as c_2

internal class MapComponentCallbacks(private val mapView: c_2) : ComponentCallbacks {
    override fun onConfigurationChanged(config: Configuration) {
        // not used
    }

    /**
     * Does nothing until the map delegate exists; a remote failure is rethrown wrapped in e0_2.
     */
    override fun onLowMemory() {
        val createdDelegate = mapView.a.a
        if (createdDelegate != null) {
            try {
                // Forwards the low-memory signal to the remote map (transaction code 6)
                val remote = createdDelegate.b
                remote.D(remote.B(), 6)
            } catch (e: RemoteException) {
                throw e0_2(e)
            }
        }
    }
}
