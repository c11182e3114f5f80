package app.binding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * A list footer: only its root view is bound.
 */
public final class FooterBinding implements ViewBinding {
    public final View rootView;

    public FooterBinding(final View rootView) {
        this.rootView = rootView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
