/*
 * An immutable set of ten map UI toggles taken from a bit mask, with value semantics: equality and
 * hashing compare every flag, and toString lists all ten by name. For example, 1023 enables all
 * ten settings and 0 disables all of them.
 */
package app.map;

import java.util.Objects;

public final class MapUiSettings {
    public final boolean compassEnabled;
    public final boolean indoorLevelPickerEnabled;
    public final boolean mapToolbarEnabled;
    public final boolean myLocationButtonEnabled;
    public final boolean rotationGesturesEnabled;
    public final boolean scrollGesturesEnabled;
    public final boolean scrollGesturesEnabledDuringRotateOrZoom;
    public final boolean tiltGesturesEnabled;
    public final boolean zoomControlsEnabled;
    public final boolean zoomGesturesEnabled;

    // Each bit of flags enables one setting, in field order starting from the lowest bit.
    public MapUiSettings(int flags) {
        // Example: flags 5 (binary 101) sets compassEnabled and mapToolbarEnabled and leaves
        // indoorLevelPickerEnabled false.
        this.compassEnabled = (flags & 1) != 0;
        this.indoorLevelPickerEnabled = (flags & 2) != 0;
        this.mapToolbarEnabled = (flags & 4) != 0;
        this.myLocationButtonEnabled = (flags & 8) != 0;
        this.rotationGesturesEnabled = (flags & 16) != 0;
        this.scrollGesturesEnabled = (flags & 32) != 0;
        this.scrollGesturesEnabledDuringRotateOrZoom = (flags & 64) != 0;
        this.tiltGesturesEnabled = (flags & 128) != 0;
        this.zoomControlsEnabled = (flags & 256) != 0;
        // Bits above 512 are ignored, so 1024 gives the same settings as 0.
        this.zoomGesturesEnabled = (flags & 512) != 0;
    }

    @Override
    public boolean equals(Object obj) {
        // Null and objects of any other type fail the instanceof test and return false.
        if (obj instanceof MapUiSettings) {
            MapUiSettings mapUISettings = (MapUiSettings) obj;
            // Compares all ten booleans, so instances built from different masks are equal
            // whenever their low ten bits match, such as 1 and 1025.
            return this.compassEnabled == mapUISettings.compassEnabled && this.indoorLevelPickerEnabled == mapUISettings.indoorLevelPickerEnabled && this.mapToolbarEnabled == mapUISettings.mapToolbarEnabled && this.myLocationButtonEnabled == mapUISettings.myLocationButtonEnabled && this.rotationGesturesEnabled == mapUISettings.rotationGesturesEnabled && this.scrollGesturesEnabled == mapUISettings.scrollGesturesEnabled && this.scrollGesturesEnabledDuringRotateOrZoom == mapUISettings.scrollGesturesEnabledDuringRotateOrZoom && this.tiltGesturesEnabled == mapUISettings.tiltGesturesEnabled && this.zoomControlsEnabled == mapUISettings.zoomControlsEnabled && this.zoomGesturesEnabled == mapUISettings.zoomGesturesEnabled;
        }
        return false;
    }

    public int hashCode() {
        // Hashes the same ten fields that equals compares, so equal objects share a hash;
        // Objects.hash boxes each boolean into an array first.
        return Objects.hash(this.compassEnabled, this.indoorLevelPickerEnabled, this.mapToolbarEnabled, this.myLocationButtonEnabled, this.rotationGesturesEnabled, this.scrollGesturesEnabled, this.scrollGesturesEnabledDuringRotateOrZoom, this.tiltGesturesEnabled, this.zoomControlsEnabled, this.zoomGesturesEnabled);
    }

    public String toString() {
        // Fields appear in declaration order, giving for example
        // MapUiSettings(compassEnabled=true, ..., zoomGesturesEnabled=false).
        StringBuilder sb = new StringBuilder("MapUiSettings(compassEnabled=");
        sb.append(this.compassEnabled);
        sb.append(", indoorLevelPickerEnabled=");
        sb.append(this.indoorLevelPickerEnabled);
        sb.append(", mapToolbarEnabled=");
        sb.append(this.mapToolbarEnabled);
        sb.append(", myLocationButtonEnabled=");
        sb.append(this.myLocationButtonEnabled);
        sb.append(", rotationGesturesEnabled=");
        sb.append(this.rotationGesturesEnabled);
        sb.append(", scrollGesturesEnabled=");
        sb.append(this.scrollGesturesEnabled);
        sb.append(", scrollGesturesEnabledDuringRotateOrZoom=");
        sb.append(this.scrollGesturesEnabledDuringRotateOrZoom);
        sb.append(", tiltGesturesEnabled=");
        sb.append(this.tiltGesturesEnabled);
        sb.append(", zoomControlsEnabled=");
        sb.append(this.zoomControlsEnabled);
        sb.append(", zoomGesturesEnabled=");
        sb.append(this.zoomGesturesEnabled);
        sb.append(')');
        return sb.toString();
    }
}
