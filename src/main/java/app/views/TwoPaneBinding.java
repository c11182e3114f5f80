package app.views;

import android.widget.LinearLayout;

import binding.Binding;

public final class TwoPaneBinding implements Binding {

    public final LinearLayout leftPane;

    public final LinearLayout rightPane;

    public TwoPaneBinding(LinearLayout linearLayout, LinearLayout linearLayout2) {
        this.leftPane = linearLayout;
        this.rightPane = linearLayout2;
    }
}
