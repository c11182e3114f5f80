package app.network;

/** Whether the device is on Wi-Fi: {@link ConnectedState} or {@link DisconnectedState}. */
public abstract class NetworkStateValue {
}
