/*
 * Holds a WebView under a ConstraintLayout root. Both views are stored as passed, and getRoot
 * returns the root.
 */
package app.binding;

import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class WebViewBinding2 implements ViewBinding {
    public final ConstraintLayout rootLayout;

    public final WebView webView;

    public WebViewBinding2(final ConstraintLayout rootLayout, final WebView webView) {
        this.rootLayout = rootLayout;
        this.webView = webView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
