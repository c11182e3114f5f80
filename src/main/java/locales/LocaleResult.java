package locales;

import android.os.LocaleList;

/** The app locales found: a {@link LocaleListHolder} in {@link #value}; {@link #EMPTY} holds none. */
public final class LocaleResult {
    public static final LocaleResult EMPTY = new LocaleResult(new LocaleListHolder(LocaleList.getEmptyLocaleList()));

    public final Object value;

    public LocaleResult(Object value) {
        this.value = value;
    }
}
