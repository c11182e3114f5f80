/*
 * Keeps one reference to a Compose map applier so it can be passed to other code.
 */
package app.map;

import com.google.maps.android.compose.MapApplier;

public final class MapApplierHolder {
    public final MapApplier applier;

    public MapApplierHolder(MapApplier mapApplier) {
        this.applier = mapApplier;
    }
}
