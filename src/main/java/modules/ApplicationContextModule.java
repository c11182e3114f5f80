package modules;

import android.content.Context;

/**
 * Holds the application context that the component hands to the objects it builds.
 */
public final class ApplicationContextModule {
    public final Context applicationContext;

    public ApplicationContextModule(Context applicationContext) {
        this.applicationContext = applicationContext;
    }
}
