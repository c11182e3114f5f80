package text.emoji;

import android.text.Editable;

import androidx.annotation.NonNull;

import emoji.WatchedEditable;

/** Builds editables that carry the layout's change watcher class when it could be found. */
public final class WatcherEditableFactory extends Editable.Factory
{
  public static volatile WatcherEditableFactory instance;

  public static Class watcherClass;

  public static final Object lock = new Object();

  @NonNull
  @Override
  public Editable newEditable(@NonNull CharSequence source)
  {
    Class watcher = watcherClass;
    return (watcher != null ? (new WatchedEditable(watcher, source)) : super.newEditable(source));
  }
}
