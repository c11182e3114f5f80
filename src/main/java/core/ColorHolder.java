package core;

/** A shared holder, created when its class is first used. */
public final class ColorHolder {

    public static final ColorHolder INSTANCE = new ColorHolder();

    private ColorHolder() {
    }
}
