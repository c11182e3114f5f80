/*
 * Serves as the registered wrapper that turns a PrimitiveSet of Aead entries into one AeadWrapper;
 * its input and output primitive classes are both Aead.
 */
package app.crypto.aead;

import crypto.Aead;
import crypto.PrimitiveWrapper;

import primitives.PrimitiveSet;

import java.util.logging.Logger;

public final class AeadWrapperFactory implements PrimitiveWrapper {
    /**
     * Shared with AeadWrapper, which logs failed prefix-matched decryptions through it.
     */
    public static final Logger logger = Logger.getLogger(AeadWrapperFactory.class.getName());

    public static final AeadWrapperFactory INSTANCE = new AeadWrapperFactory();

    @Override // crypto.PrimitiveWrapper
    public Class getPrimitiveClass() {
        return Aead.class;
    }

    @Override // crypto.PrimitiveWrapper
    public Object wrap(PrimitiveSet primitives) {
        return new AeadWrapper(primitives);
    }

    @Override // crypto.PrimitiveWrapper
    public Class getInputPrimitiveClass() {
        return Aead.class;
    }
}
