package app.tasks;

import collection.WeakRefList;
import locales.LocaleResult;

/**
 * The delegates of the app's open activities, held weakly, with the app locales last requested
 * and whether the locales were synced with the platform once.
 */
public abstract class BleApi {
    public static final WeakRefList devices = new WeakRefList();

    public static LocaleResult cachedResult;

    public static boolean initialized;
}
