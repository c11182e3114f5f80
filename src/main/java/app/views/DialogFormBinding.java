package app.views;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import binding.Binding;

public final class DialogFormBinding implements Binding {

    public final EditText input;

    public final TextView label;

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
        this.input = editText;
        this.label = textView2;
    }
}
