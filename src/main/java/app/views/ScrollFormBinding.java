/*
 * Holds the views of a form inside a ScrollView, exposing the root, the input field and a label.
 */
package app.views;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class ScrollFormBinding implements ViewBinding {

    public final ScrollView rootView;

    @Override
    public ScrollView getRoot() {
        return rootView;
    }

    public final EditText input;

    public final TextView label;

    /**
     * Only the first, fourth and last arguments are kept; the last text view becomes the label.
     */
    public ScrollFormBinding(
        ScrollView scrollView,
        ImageView imageView,
        Button button,
        EditText editText,
        TextView textView,
        TextView textView2,
        TextView textView3
    ) {
        this.rootView = scrollView;
        this.input = editText;
        this.label = textView3;
    }
}
