/*
 * Singleton network state for being connected; toString returns the label Connected.
 */
package app.network;

public final class ConnectedState extends NetworkStateValue {

    public static final ConnectedState INSTANCE = new ConnectedState();

    @Override
    public final String toString() {
        return "Connected";
    }
}
