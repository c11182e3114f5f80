package app.connection;

public interface ConnectionStateListener
{
    /** Called when the controller is connected to the service. */
    void onConnected();

    void setState(int state);
}
