package locales;

import android.os.LocaleList;

/** The locales of an app, as the platform lists them. */
public final class LocaleListHolder {
    public final LocaleList list;

    public LocaleListHolder(LocaleList list) {
        this.list = list;
    }
}
