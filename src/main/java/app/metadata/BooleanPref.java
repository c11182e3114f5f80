package app.metadata;

import android.content.SharedPreferences;

import com.google.android.gms.common.internal.Preconditions;

/**
 * Keeps one boolean preference under a non-empty key in the owner's SharedPreferences and caches
 * it in value. getValue reads storage once, falling back to defaultValue, and setValue writes
 * through and updates the cache.
 */
public final class BooleanPref {

    public final AppState owner;
    public final String key;
    public final boolean defaultValue;
    public boolean value;
    public boolean loaded;

    public BooleanPref(AppState owner, String key, boolean defaultValue) {
        this.owner = owner;

        Preconditions.checkNotEmpty(key);
        this.key = key;
        this.defaultValue = defaultValue;
    }

    /**
     * apply saves in the background. loaded is not set here, so the first later getValue still
     * reads storage once.
     */
    public final void setValue(boolean value) {
        SharedPreferences.Editor editor = owner.getPreferences().edit();
        editor.putBoolean(key, value);
        editor.apply();
        this.value = value;
    }

    public final boolean getValue() {
        // After the first load, changes made to this key by other code are not seen.
        if (!loaded) {
            loaded = true;
            SharedPreferences preferences = owner.getPreferences();
            value = preferences.getBoolean(key, defaultValue);
        }
        return value;
    }

}
