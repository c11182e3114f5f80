package app.modes;

public abstract class TypeTokenHolder {
    /**
     * A single shared instance, created when the class loads.
     */
    public static final com.google.common.reflect.a_2 typeReflector = new com.google.common.reflect.a_2();
}
