package crypto;

import primitives.PrimitiveSet;

/** Wraps the primitives of a keyset into one primitive that uses the right key for each call. */
public interface PrimitiveWrapper {
    /** The type of the wrapped primitive. */
    Class getPrimitiveClass();

    /** The type of the primitives of the keyset. */
    Class getInputPrimitiveClass();

    Object wrap(PrimitiveSet primitives) throws java.security.GeneralSecurityException;
}
