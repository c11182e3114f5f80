package text.emoji;

import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.emoji2.text.EmojiCompat;

import java.lang.ref.WeakReference;

/**
 * Turns the emoji typed into {@code editText} into emoji spans while it is enabled. When emoji
 * data is still loading, {@code callback} waits for it and then updates the whole text.
 */
public final class EmojiTextWatcher implements TextWatcher
{
  public final EditText editText;

  public boolean enabled = true;

  public EmojiCompat.InitCallback callback;

  public EmojiTextWatcher(EditText editText)
  {
    this.editText = editText;
  }

  @Override
  public void onTextChanged(CharSequence text, int start, int before, int after)
  {
    if (editText.isInEditMode() || !enabled || !EmojiCompat.isConfigured()) {
      return;
    }
    // Only added text is processed.
    if (before <= after && text instanceof Spannable) {
      switch (EmojiCompat.get().getLoadState()) {
        case EmojiCompat.LOAD_STATE_SUCCEEDED:
          EmojiCompat.get().process(text, start, start + after);
          break;
        case EmojiCompat.LOAD_STATE_LOADING:
        case EmojiCompat.LOAD_STATE_DEFAULT:
          if (callback == null) {
            callback = new SpansCallback(editText);
          }
          EmojiCompat.get().registerInitCallback(callback);
          break;
        default:
          break;
      }
    }
  }

  @Override
  public void beforeTextChanged(CharSequence text, int start, int count, int after)
  {
  }

  @Override
  public void afterTextChanged(Editable text)
  {
  }

  /** Once emoji data has loaded, puts emoji spans over the whole text and keeps the selection. */
  public static void updateEmojiSpans(EditText editText, int loadState)
  {
    if (loadState == EmojiCompat.LOAD_STATE_SUCCEEDED && editText != null && editText.isAttachedToWindow()) {
      Editable text = editText.getEditableText();
      int selectionStart = Selection.getSelectionStart(text);
      int selectionEnd = Selection.getSelectionEnd(text);
      EmojiCompat.get().process(text);
      if (selectionStart >= 0 && selectionEnd >= 0) {
        Selection.setSelection(text, selectionStart, selectionEnd);
      } else if (selectionStart >= 0) {
        Selection.setSelection(text, selectionStart);
      } else if (selectionEnd >= 0) {
        Selection.setSelection(text, selectionEnd);
      }
    }
  }

  private static final class SpansCallback extends EmojiCompat.InitCallback
  {
    private final WeakReference<EditText> editText;

    SpansCallback(EditText editText)
    {
      this.editText = new WeakReference<>(editText);
    }

    @Override
    public void onInitialized()
    {
      updateEmojiSpans(editText.get(), EmojiCompat.LOAD_STATE_SUCCEEDED);
    }
  }
}
