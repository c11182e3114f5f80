package defaults2;

public abstract class Defaults {

    /**
     * The shared default settings.
     */
    public static final DefaultSettings DEFAULT = new DefaultSettings();
}
