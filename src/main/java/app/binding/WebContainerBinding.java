/*
 * Pairs a ConstraintLayout root with a WebView. The constructor stores both views, and getRoot
 * returns the root.
 */
package app.binding;

import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class WebContainerBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;

    public final WebView webView;

    public WebContainerBinding(final ConstraintLayout rootLayout, final WebView webView) {
        this.rootLayout = rootLayout;
        this.webView = webView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
