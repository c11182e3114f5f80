package app.reflect;

import android.content.Context;

/**
 * Keeps the application context it is given at start-up, and hands the text it is given on
 * unchanged from its decode helpers (the keys are not used).
 */
public final class AppInitializer {
    private static volatile Context application;

    private AppInitializer() {
    }

    public static void initApplication(Context context) {
        application = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** Runs before a caller hands an intent on; the application is already kept by then. */
    public static void initialize() {
    }

    public static String decode(String text, short key1, short key2) { return text; }
    public static String decodeString(String text, short key1, short key2) { return text; }
}
