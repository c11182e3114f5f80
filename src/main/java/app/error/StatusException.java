/*
 * Checked exception that carries an integer error code alongside its message.
 */
package app.error;

import com.google.android.gms.internal.mlkit_vision_barcode.t9_2;

public final class StatusException extends Exception {
    public final int errorCode;

    public StatusException(String str, int i) {
        super(str);
        this.errorCode = i;
        // Both constructors pass the message to t9_2.g after setting the code.
        t9_2.g("Provided message must not be empty.", str);
    }

    public StatusException(String str, Exception exc) {
        super(str, exc);
        // A binding built from a cause always gets error code 13.
        this.errorCode = 13;
        t9_2.g("Provided message must not be empty.", str);
    }
}
