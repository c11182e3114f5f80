/*
 * Wraps another key listener so that key-down events go first to EmojiCompat, which deletes a
 * whole emoji when a delete key meets one; only events it leaves unhandled reach the wrapped
 * listener, while key-up, other keys, meta-state clearing and the input type pass straight
 * through.
 */
package text.emoji;

import android.text.Editable;
import android.text.method.KeyListener;
import android.view.KeyEvent;
import android.view.View;

import androidx.emoji2.text.EmojiCompat;

/** A key listener that deletes a whole emoji at once and passes every other key to {@code listener}. */
public final class ConnectedDevicesHolder implements KeyListener
{
  private final KeyListener listener;

  public ConnectedDevicesHolder(KeyListener listener)
  {
    this.listener = listener;
  }

  @Override
  public int getInputType()
  {
    return listener.getInputType();
  }

  @Override
  public boolean onKeyDown(View view, Editable content, int keyCode, KeyEvent event)
  {
    // The order matters: once EmojiCompat handles the event, the wrapped listener never sees it,
    // so the same key press cannot delete a second time.
    return EmojiCompat.handleOnKeyDown(content, keyCode, event) || listener.onKeyDown(view, content, keyCode, event);
  }

  @Override
  public boolean onKeyUp(View view, Editable content, int keyCode, KeyEvent event)
  {
    return listener.onKeyUp(view, content, keyCode, event);
  }

  @Override
  public boolean onKeyOther(View view, Editable content, KeyEvent event)
  {
    return listener.onKeyOther(view, content, event);
  }

  @Override
  public void clearMetaKeyState(View view, Editable content, int states)
  {
    listener.clearMetaKeyState(view, content, states);
  }
}
