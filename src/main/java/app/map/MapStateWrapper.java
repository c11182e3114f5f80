/*
 * Same shape as MapStateHolderWrapper, holding one MapState reference.
 */
package app.map;

public final class MapStateWrapper {
    public final MapState state;

    public MapStateWrapper(MapState state) {
        this.state = state;
    }
}
