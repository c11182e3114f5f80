package emoji;

import android.text.SpannableStringBuilder;

/**
 * An editable built for a layout whose change watcher class is known; it keeps that class with the
 * text and otherwise edits like a SpannableStringBuilder.
 */
public final class WatchedEditable extends SpannableStringBuilder {
    public final Class watcherClass;

    public WatchedEditable(Class watcherClass, CharSequence text) {
        super(text);
        this.watcherClass = watcherClass;
    }
}
