package text.emoji;

import android.text.method.KeyListener;
import android.text.method.NumberKeyListener;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.holder.FileUriResolver;
import base.ModuleDescriptor;
import emoji.EmojiRegistry;

import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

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
        if (WatcherEditableFactory.instance == null) {
          WatcherEditableFactory factory = new WatcherEditableFactory();
          try {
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
    if (textWatcher.enabled != enabled) {
      if (textWatcher.callback != null) {
        EmojiRegistry compat = EmojiRegistry.get();
        EmojiInitCallback listener = textWatcher.callback;

        compat.getClass();
        FileUriResolver.requireNonNull(listener, "initCallback cannot be null");

        ReentrantReadWriteLock lock = compat.initLock;

        ((ReadWriteLock) lock).writeLock().lock();

        try {
          compat.initCallbacks.remove(listener);
        } finally {
          ((ReadWriteLock) lock).writeLock().unlock();
        }
      }

      textWatcher.enabled = enabled;

      if (textWatcher.enabled) {
        int state = EmojiRegistry.get().getLoadState();
        EmojiTextWatcher.updateEmojiSpans(textWatcher.editText, state);
      }
    }
  }
}
