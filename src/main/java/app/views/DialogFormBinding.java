/*
 * Holds the views of a form laid out in a LinearLayout, exposing the root, an input field and a
 * label.
 */
package app.views;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class DialogFormBinding implements ViewBinding {

    public final LinearLayout rootView;

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public final EditText input;

    public final TextView label;

    /** The error message line (the same view as label). */
    public final TextView error;

    /**
     * Only the first, fifth and seventh views are kept; the image, both buttons and the other two
     * text views are discarded.
     */
    public DialogFormBinding(
        LinearLayout linearLayout,
        ImageView imageView,
        Button button,
        Button button2,
        EditText editText,
        TextView textView,
        TextView textView2,
        TextView textView3
    ) {
        this.rootView = linearLayout;
        this.input = editText;
        this.label = textView2;
        this.error = textView2;
    }
}
