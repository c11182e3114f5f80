package app.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Only the four text views can be reached from this binding. They are bound by argument position.
 */
public final class QuadTextBinding implements ViewBinding {
    public final TextView firstTextView;

    public final TextView secondTextView;

    public final TextView thirdTextView;

    public final TextView fourthTextView;

    /**
     * All four text arguments share a type, so a swap among them still compiles.
     */
    public QuadTextBinding(final LinearLayout rootView, final TextView firstTextView, final TextView secondTextView,
            final TextView thirdTextView, final TextView fourthTextView) {
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.thirdTextView = thirdTextView;
        this.fourthTextView = fourthTextView;
    }
}
