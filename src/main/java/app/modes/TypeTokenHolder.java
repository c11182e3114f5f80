package app.modes;

public abstract class TypeTokenHolder {
    /**
     * A single shared instance, created when the class loads. It is handed out for results that
     * were already settled, so disposing it has nothing to stop.
     */
    public static final Subscription typeReflector = () -> { };
}
