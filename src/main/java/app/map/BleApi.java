package app.map;

/** A node of the map's composition; it is told when it is attached to, removed from or cleared off the map. */
public interface BleApi {
    default void onAttached() {
    }

    default void onRemoved() {
    }

    default void onCleared() {
    }
}
