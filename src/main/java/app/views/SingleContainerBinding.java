package app.views;

import android.widget.LinearLayout;

import binding.Binding;

public final class SingleContainerBinding implements Binding {

    public final LinearLayout container;

    public SingleContainerBinding(LinearLayout linearLayout) {
        this.container = linearLayout;
    }
}
