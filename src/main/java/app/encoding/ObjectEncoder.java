package app.encoding;

/** Writes an object field by field, through an {@link ObjectEncoderContext}. */
public interface ObjectEncoder<T> extends ValueEncoderBase<T, ObjectEncoderContext> {
}
