/*
 * Single operation mapping bytes to bytes under an int mode.
 */
package crypto;

import java.security.GeneralSecurityException;

public interface KeysetPrimitive {
    byte[] transform(int mode, byte[] data) throws GeneralSecurityException;
}
