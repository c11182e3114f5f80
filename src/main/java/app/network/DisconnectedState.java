/*
 * Singleton network state for being disconnected; toString returns the label Disconnected.
 */
package app.network;

public final class DisconnectedState extends NetworkStateValue {

    public static final DisconnectedState INSTANCE = new DisconnectedState();

    @Override
    public final String toString() {
        return "Disconnected";
    }
}
