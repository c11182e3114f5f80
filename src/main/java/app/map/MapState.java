package app.map;

/** The state of a map composition: its node, UI settings, properties and camera. */
public interface MapState {
}
