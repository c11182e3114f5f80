package config;

/** The app's build switches: this is a release build, so the developer options are off. */
public final class BuildFlags {
    public static final boolean DEV_OPTION = false;

    private BuildFlags() {
    }
}
