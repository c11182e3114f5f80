/*
 * Wraps a text view's input connection so deletions around the cursor go first to EmojiCompat,
 * which removes a whole emoji when the range touches one; the wrapped connection deletes as usual
 * only when EmojiCompat reports it handled nothing.
 */
package text.emoji;

import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.widget.TextView;

import androidx.emoji2.text.EmojiCompat;

/** An input connection that deletes whole emoji when the keyboard deletes around the cursor. */
public final class BaseItemHolder extends InputConnectionWrapper
{
  private final TextView textView;

  public BaseItemHolder(TextView textView, InputConnection inputConnection, EditorInfo editorInfo)
  {
    super(inputConnection, false);
    this.textView = textView;
    // EmojiCompat.get() throws unless EmojiCompat is configured, so the editor info is only
    // updated after this check.
    if (EmojiCompat.isConfigured()) {
      EmojiCompat.get().updateEditorInfo(editorInfo);
    }
  }

  @Override
  public boolean deleteSurroundingText(int beforeLength, int afterLength)
  {
    return EmojiCompat.handleDeleteSurroundingText(this, textView.getEditableText(), beforeLength, afterLength, false)
        || super.deleteSurroundingText(beforeLength, afterLength);
  }

  @Override
  public boolean deleteSurroundingTextInCodePoints(int beforeLength, int afterLength)
  {
    // The last argument true makes EmojiCompat read both lengths as code points rather than chars.
    return EmojiCompat.handleDeleteSurroundingText(this, textView.getEditableText(), beforeLength, afterLength, true)
        || super.deleteSurroundingTextInCodePoints(beforeLength, afterLength);
  }
}
