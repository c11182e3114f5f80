package app.tasks;

import android.app.LocaleManager;
import android.os.LocaleList;

/** The app locales the platform keeps for the app (Android 13 and later). */
public final class ActivityHistoryRepository {
    private ActivityHistoryRepository() {
    }

    /** The app's locales, from the platform's locale manager. */
    public static LocaleList getLocales(Object localeManager) {
        return ((LocaleManager) localeManager).getApplicationLocales();
    }

    /** Hands the app's locales to the platform's locale manager. */
    public static void setLocales(Object localeManager, LocaleList locales) {
        ((LocaleManager) localeManager).setApplicationLocales(locales);
    }
}
