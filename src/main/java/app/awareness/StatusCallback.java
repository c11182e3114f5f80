/*
 * Callback interface with one method for an enabled-state change and one for a text message.
 */
package app.awareness;

public interface StatusCallback {

    void onEnabledChanged(boolean enabled);

    void onMessage(String message);
}
