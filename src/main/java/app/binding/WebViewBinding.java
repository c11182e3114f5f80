/*
 * Holds a ConstraintLayout root with a web view and a progress bar, set once through the
 * constructor and exposed as public final fields; getRoot returns the root.
 */
package app.binding;

import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class WebViewBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final WebView webView;
    public final ProgressBar progressBar;

    public WebViewBinding(ConstraintLayout constraintLayout, WebView webView, ProgressBar progressBar) {
        this.rootView = constraintLayout;
        this.webView = webView;
        this.progressBar = progressBar;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
