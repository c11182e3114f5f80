/*
 * Inflates the EULA layout and gathers its accept button, decline button, web view and nested
 * banner into one binding. Both inflate overloads end in bind. bind looks up each view by id in a
 * fixed order and either builds the binding or throws, naming the first id it could not find. The
 * banner is an included layout, so its view goes to BannerBinding.bind to get a nested binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelvatix.homeapp.R;
import com.pelvatix.homeapp.common.utils.PrimaryButton;
import com.pelvatix.homeapp.common.utils.SecondaryButton;

/**
 * The views of layout {@code fragment_eula}, looked up by id; a missing required view fails the binding.
 */
public final class EulaBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final PrimaryButton acceptButton;

    @NonNull
    public final BannerBinding banner;

    @NonNull
    public final SecondaryButton declineButton;

    @NonNull
    public final WebView webView;

    public EulaBinding(@NonNull ConstraintLayout rootView,
            @NonNull PrimaryButton acceptButton,
            @NonNull BannerBinding banner,
            @NonNull SecondaryButton declineButton,
            @NonNull WebView webView) {
        this.rootView = rootView;
        this.acceptButton = acceptButton;
        this.banner = banner;
        this.declineButton = declineButton;
        this.webView = webView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EulaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EulaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params for the
        // root from parent without adding it. The add happens on the next line, and only on
        // request. When attachToParent is true, parent must be non-null.
        View root = inflater.inflate(R.layout.fragment_eula, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EulaBinding bind(@NonNull View rootView) {
        // The first missing view is reported by its resource name.
        int id;
        // Each step sets id before its lookup, so after a break id still holds the id that failed.
        // For example, a layout without declineButton passes the first two lookups, leaves id at
        // R.id.declineButton, and the message carries that resource name.
        missingId: {
            id = R.id.acceptButton;
            PrimaryButton acceptButton = ViewBindings.findChildViewById(rootView, id);
            if (acceptButton == null) {
                break missingId;
            }

            id = R.id.banner;
            View bannerView = ViewBindings.findChildViewById(rootView, id);
            if (bannerView == null) {
                break missingId;
            }
            BannerBinding banner = BannerBinding.bind(bannerView);

            id = R.id.declineButton;
            SecondaryButton declineButton = ViewBindings.findChildViewById(rootView, id);
            if (declineButton == null) {
                break missingId;
            }

            id = R.id.webView;
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            // The cast requires the inflated root to be a ConstraintLayout; any other root type
            // throws ClassCastException here.
            return new EulaBinding((ConstraintLayout) rootView, acceptButton, banner, declineButton, webView);
        }
        // getResourceName returns a name of the form package:type/entry for the last tried id, and
        // that name is appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
