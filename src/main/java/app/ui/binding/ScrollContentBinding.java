/*
 * View binding pairing a ScrollView root with its LinearLayout content; getRoot returns the
 * ScrollView, and both views are passed in rather than inflated here.
 */
package app.ui.binding;

import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.viewbinding.ViewBinding;

public final class ScrollContentBinding implements ViewBinding {
    @Override
    public ScrollView getRoot() {
        return scrollView;
    }

    public final LinearLayout contentLayout;
    public final ScrollView scrollView;

    public ScrollContentBinding(ScrollView scrollView, LinearLayout linearLayout) {
        this.scrollView = scrollView;
        this.contentLayout = linearLayout;
    }
}
