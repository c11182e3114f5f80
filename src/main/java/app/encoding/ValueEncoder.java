package app.encoding;

/** Writes a value as a single value, through a {@link ValueEncoderContext}. */
public interface ValueEncoder<T> extends ValueEncoderBase<T, ValueEncoderContext> {
}
