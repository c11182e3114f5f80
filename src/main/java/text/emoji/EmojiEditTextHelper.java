/*
 * Hooks emoji handling into an EditText. The constructor attaches a text watcher and installs one
 * process-wide editable factory. The two wrap methods put key listeners and input connections
 * inside emoji-aware wrappers without wrapping twice. setEnabled turns the watcher on or off, and
 * on re-enable it reruns span updates for the existing text using EmojiCompat's current load
 * state.
 */
package text.emoji;

import android.text.method.KeyListener;
import android.text.method.NumberKeyListener;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.emoji2.text.EmojiCompat;

import base.ModuleDescriptor;

public final class EmojiEditTextHelper extends ModuleDescriptor
{
  public final EditText editText;

  public final EmojiTextWatcher watcher;

  public EmojiEditTextHelper(@NonNull EditText editText)
  {
    super(17);

    this.editText = editText;
    watcher = new EmojiTextWatcher(editText);
    this.editText.addTextChangedListener(watcher);
    // The shared factory is created once, together with the lookup of the layout's change watcher class.
    if (WatcherEditableFactory.instance == null) {
      synchronized (WatcherEditableFactory.lock) {
        // Checked again under the lock so that two helpers built at once create only one factory.
        // The field is volatile, so the unlocked first check sees a fully set factory and the
        // watcherClass written before it.
        if (WatcherEditableFactory.instance == null) {
          WatcherEditableFactory factory = new WatcherEditableFactory();
          try {
            // If this lookup throws, watcherClass is left as it was and the factory is still
            // published; WatcherEditableFactory then falls back to plain editables.
            WatcherEditableFactory.watcherClass = Class.forName(
                "android.text.DynamicLayout$ChangeWatcher",
                false,
                WatcherEditableFactory.class.getClassLoader()
            );
          } catch (Throwable ignored) { }
          WatcherEditableFactory.instance = factory;
        }
      }
    }
    this.editText.setEditableFactory(WatcherEditableFactory.instance);
  }

  @Override
  public final KeyListener wrapKeyListener(@Nullable KeyListener listener)
  {
    // A listener already of the wrapper type is returned as is, which avoids nesting. Null stays
    // null, and NumberKeyListener instances are left unwrapped; every other listener is wrapped.
    return (
        listener instanceof ConnectedDevicesHolder
            ? listener
            : (listener == null
                ? null
                : (listener instanceof NumberKeyListener
                    ? listener
                    : (new ConnectedDevicesHolder(listener))))
    );
  }

  @NonNull
  @Override
  public final InputConnection wrapInputConnection(
      @NonNull InputConnection inputConnection,
      @NonNull EditorInfo editorInfo
  )
  {
    // An input connection already of the wrapper type is returned unchanged, so repeated calls do
    // not stack wrappers.
    return (
        inputConnection instanceof BaseItemHolder
            ? inputConnection
            : (new BaseItemHolder(editText, inputConnection, editorInfo))
    );
  }

  @Override
  public final void setEnabled(boolean enabled)
  {
    EmojiTextWatcher textWatcher = this.watcher;
    // Setting the current state again does nothing.
    if (textWatcher.enabled != enabled) {
      if (textWatcher.callback != null) {
        // Any registered init callback is removed whichever way the flag changes.
        EmojiCompat.get().unregisterInitCallback(textWatcher.callback);
      }

      textWatcher.enabled = enabled;

      if (textWatcher.enabled) {
        int state = EmojiCompat.get().getLoadState();
        // On enabling, spans for text already in the field are updated with the current
        // EmojiCompat load state.
        EmojiTextWatcher.updateEmojiSpans(textWatcher.editText, state);
      }
    }
  }
}
