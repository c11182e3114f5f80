package app.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvatix.homeapp.common.utils.PrimaryButton;

import androidx.viewbinding.ViewBinding;

/**
 * Three text views and a primary button. Only these four can be reached from this binding.
 */
public final class TextButtonsBinding implements ViewBinding {
    public final PrimaryButton primaryButton;

    public final TextView firstTextView;

    public final TextView secondTextView;

    public final TextView thirdTextView;

    /**
     * The text views are bound by position. The primary button comes last, after the three texts.
     */
    public TextButtonsBinding(final LinearLayout rootView, final TextView firstTextView,
            final TextView secondTextView, final TextView thirdTextView, final PrimaryButton primaryButton) {
        this.primaryButton = primaryButton;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.thirdTextView = thirdTextView;
    }
}
