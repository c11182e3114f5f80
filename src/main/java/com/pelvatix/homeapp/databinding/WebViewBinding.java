/*
 * Holds the views of the web view layout: a container ConstraintLayout, a WebView and a
 * ProgressBar. inflate passes the layout's root to bind. bind finds the three by id in that order
 * and builds the binding, or throws a NullPointerException naming the first id it could not find.
 * The root is the layout's ConstraintLayout.
 */
package com.pelvatix.homeapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.pelvatix.homeapp.R;

/**
 * The views of layout {@code fragment_webview}, looked up by id; a missing view fails the binding.
 */
public final class WebViewBinding implements ViewBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout authWebViewContainer;

    @NonNull
    public final android.webkit.WebView webView;

    @NonNull
    public final android.widget.ProgressBar webViewprogress;

    public WebViewBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
            @NonNull androidx.constraintlayout.widget.ConstraintLayout authWebViewContainer,
            @NonNull android.webkit.WebView webView,
            @NonNull android.widget.ProgressBar webViewprogress) {
        this.rootView = rootView;
        this.authWebViewContainer = authWebViewContainer;
        this.webView = webView;
        this.webViewprogress = webViewprogress;
    }

    @Override
    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WebViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only supplies layout params, and addView below attaches the
        // root. A true attachToParent therefore needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_webview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WebViewBinding bind(@NonNull View rootView) {
        int id = 0;
        // Each failed lookup breaks here with id on the view just tried. With authWebViewContainer
        // found but webView missing, the message names webView, and webViewprogress is never
        // looked up.
        missing: {
            id = R.id.authWebViewContainer;
            androidx.constraintlayout.widget.ConstraintLayout authWebViewContainer = rootView.findViewById(id);
            if (authWebViewContainer == null) {
                break missing;
            }
            id = R.id.webView;
            android.webkit.WebView webView = rootView.findViewById(id);
            if (webView == null) {
                break missing;
            }
            id = R.id.webViewprogress;
            android.widget.ProgressBar webViewprogress = rootView.findViewById(id);
            if (webViewprogress == null) {
                break missing;
            }
            // Runs only when all three views were found. rootView must be a ConstraintLayout, or
            // the cast throws ClassCastException.
            return new WebViewBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, authWebViewContainer, webView, webViewprogress);
        }
        // getResourceName turns the numeric id into its package:id/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }
}
