/*
 * Wraps one MapState reference so it can be passed on as a single object.
 */
package app.map;

public final class MapStateHolderWrapper {
    public final MapState state;

    public MapStateHolderWrapper(MapState state) {
        this.state = state;
    }
}
