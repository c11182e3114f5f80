package crypto;

/**
 * One key of a keyset as a primitive: the primitive, the key id, and the prefix ({@code identifier})
 * that its outputs start with.
 */
public final class PrimitiveEntry {

    public final Object primitive;

    public final byte[] identifier;

    public final int keyId;

    public PrimitiveEntry(Object primitive, byte[] identifier, int keyId) {
        this.primitive = primitive;
        this.identifier = identifier;
        this.keyId = keyId;
    }
}
