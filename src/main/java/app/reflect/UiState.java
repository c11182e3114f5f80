package app.reflect;

/** The flag value that {@link CodecUtil#setFlag} records. */
public final class UiState {
    private UiState() {
    }

    public static int counter;
}
