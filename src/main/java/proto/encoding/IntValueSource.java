package proto.encoding;

/**
 * Implementors that have no registered encoder are written as this int, and a zero is omitted.
 */
public interface IntValueSource {
    /**
     * Return the int constant value.
     */
    public int intValue();
}
