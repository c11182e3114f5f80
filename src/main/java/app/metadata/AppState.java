package app.metadata;

import android.content.SharedPreferences;

/** The stored state whose values, such as a {@link BooleanPref}, live in one preferences file. */
public final class AppState {

    private final SharedPreferences preferences;

    public AppState(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public SharedPreferences getPreferences() {
        return preferences;
    }

}
