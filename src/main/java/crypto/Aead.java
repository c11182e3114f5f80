package crypto;

/** Authenticated encryption with associated data. */
public interface Aead extends com.google.crypto.tink.Aead {
}
