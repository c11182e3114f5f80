package app.views;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import binding.Binding;

public final class ScrollFormBinding implements Binding {

    public final EditText input;

    public final TextView label;

    public ScrollFormBinding(
        ScrollView scrollView,
        ImageView imageView,
        Button button,
        EditText editText,
        TextView textView,
        TextView textView2,
        TextView textView3
    ) {
        this.input = editText;
        this.label = textView3;
    }
}
