package callback;

/** How a format in use was given to the decoder, beside the format itself. */
public final class FormatState {
}
