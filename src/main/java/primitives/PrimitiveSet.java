package primitives;

import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import crypto.PrimitiveEntry;

/**
 * The primitives of a keyset, grouped by output prefix, with the primary one that new outputs are
 * made with and the keyset's annotations.
 */
public final class PrimitiveSet {

    public final Object primary;

    public final Object annotations;

    private final Map<ByteBuffer, List<PrimitiveEntry>> byPrefix;

    public PrimitiveSet(PrimitiveEntry primary, Object annotations, Map<ByteBuffer, List<PrimitiveEntry>> byPrefix) {
        this.primary = primary;
        this.annotations = annotations;
        this.byPrefix = byPrefix;
    }

    /** The entries whose outputs start with {@code prefix}; empty when there are none. */
    public List getPrimitivesFor(byte[] prefix) {
        List<PrimitiveEntry> entries = byPrefix.get(ByteBuffer.wrap(prefix));
        return entries != null ? entries : Collections.emptyList();
    }
}
