package crypto;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;

/** Gives ciphers by transformation name, such as "AES/GCM/NoPadding", from the platform's providers. */
public final class CipherFactory {

    public static final CipherFactory INSTANCE = new CipherFactory();

    public final Provider provider = new Provider();

    private CipherFactory() {
    }

    /** Looks ciphers up by transformation name. */
    public static final class Provider {
        public Object get(String transformation) throws GeneralSecurityException {
            return Cipher.getInstance(transformation);
        }
    }
}
