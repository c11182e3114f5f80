/*
 * Checked exception for Bluetooth failures that carries only a message.
 */
package bluetooth.errors;

public final class BluetoothException extends Exception {

    public BluetoothException(String message) {
        super(message);
    }
}
