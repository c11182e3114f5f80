package app.tasks;

import android.os.LocaleList;

/** Reads a comma-separated list of language tags ("en-US,fr-FR"). */
public final class LocaleTagParser {
    private LocaleTagParser() {
    }

    public static LocaleList fromTag(String tags) {
        return LocaleList.forLanguageTags(tags == null ? "" : tags);
    }
}
