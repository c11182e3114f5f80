/*
 * Holds one authentication outcome: a result starting as ERRORAUTH, an optional signature, and a
 * semaphore for waiting on completion.
 */
package app.dialogs;

import com.dorrotro.android.client.asm.sdk.IMatcher;

import java.security.Signature;
import java.util.concurrent.Semaphore;

public final class AuthState {
    public IMatcher.RESULT result;
    public Signature signature;
    public final Semaphore semaphore;

    public AuthState() {
        result = IMatcher.RESULT.ERRORAUTH;
        signature = null;
        // Zero permits means an acquire blocks until a release; fairness serves waiting threads in
        // arrival order.
        semaphore = new Semaphore(0, true);
    }
}
