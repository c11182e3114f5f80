/*
 * Same shape as MapApplierHolder: one final reference to a MapApplier.
 */
package app.map;

import com.google.maps.android.compose.MapApplier;

public final class MapApplierWrapper {
    public final MapApplier applier;

    public MapApplierWrapper(MapApplier mapApplier) {
        this.applier = mapApplier;
    }
}
