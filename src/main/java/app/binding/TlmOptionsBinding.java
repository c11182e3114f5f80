/*
 * Gathers the options screen's views from an inflated fragment_tlm_options tree: a sign-out
 * button, a menu RecyclerView and three text views under a LinearLayout root. inflate builds the
 * tree and calls bind. bind looks up each view, stops at the first one missing and otherwise
 * builds the binding. The constructor then copies five of the views into second fields under other
 * names.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.pelvatix.homeapp.R;

/**
 * The views of layout {@code fragment_tlm_options}, looked up by id; a missing view fails the binding.
 */
public final class TlmOptionsBinding implements ViewBinding {
    @NonNull
    public final android.widget.LinearLayout rootView;

    @NonNull
    public final com.pelvatix.homeapp.common.utils.SecondaryButton btnSignOut;

    @NonNull
    public final android.widget.TextView moreText;

    @NonNull
    public final android.widget.TextView releaseNotes;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView tlmRecyclerview;

    @NonNull
    public final android.widget.TextView versionText;

    /** The same views under the names the More screen uses: the heading, the menu list, the
     *  sign-out button (account) and the release notes link. */
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView menuList;
    @NonNull
    public final com.pelvatix.homeapp.common.utils.SecondaryButton accountButton;
    @NonNull
    public final android.widget.TextView signButton;

    /**
     * Each alias is the same object as its source field: rootLayout is rootView, titleText is
     * moreText, menuList is tlmRecyclerview, accountButton is btnSignOut and signButton is
     * releaseNotes. versionText has no alias.
     */
    public TlmOptionsBinding(@NonNull android.widget.LinearLayout rootView,
            @NonNull com.pelvatix.homeapp.common.utils.SecondaryButton btnSignOut,
            @NonNull android.widget.TextView moreText,
            @NonNull android.widget.TextView releaseNotes,
            @NonNull androidx.recyclerview.widget.RecyclerView tlmRecyclerview,
            @NonNull android.widget.TextView versionText) {
        this.rootView = rootView;
        this.btnSignOut = btnSignOut;
        this.moreText = moreText;
        this.releaseNotes = releaseNotes;
        this.tlmRecyclerview = tlmRecyclerview;
        this.versionText = versionText;
        this.rootLayout = rootView;
        this.titleText = moreText;
        this.menuList = tlmRecyclerview;
        this.accountButton = btnSignOut;
        this.signButton = releaseNotes;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TlmOptionsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and does not attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TlmOptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent true requires a non-null parent, because addView is called on it after
        // inflation.
        View root = inflater.inflate(R.layout.fragment_tlm_options, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TlmOptionsBinding bind(@NonNull View rootView) {
        // id starts at 0 but is set before every lookup, so the error path reports the id of the
        // lookup that failed.
        int id = 0;
        missing: {
            id = R.id.btnSignOut;
            // View.findViewById also matches rootView itself, not only its descendants. Assigning
            // the generic result throws ClassCastException if the view found has another type.
            com.pelvatix.homeapp.common.utils.SecondaryButton btnSignOut = rootView.findViewById(id);
            if (btnSignOut == null) {
                break missing;
            }
            id = R.id.more_text;
            android.widget.TextView moreText = rootView.findViewById(id);
            if (moreText == null) {
                break missing;
            }
            id = R.id.releaseNotes;
            android.widget.TextView releaseNotes = rootView.findViewById(id);
            if (releaseNotes == null) {
                break missing;
            }
            id = R.id.tlmRecyclerview;
            androidx.recyclerview.widget.RecyclerView tlmRecyclerview = rootView.findViewById(id);
            if (tlmRecyclerview == null) {
                break missing;
            }
            id = R.id.versionText;
            android.widget.TextView versionText = rootView.findViewById(id);
            if (versionText == null) {
                break missing;
            }
            // Reached only when all five lookups succeeded. The root must be a LinearLayout or the
            // cast throws.
            return new TlmOptionsBinding((android.widget.LinearLayout) rootView, btnSignOut, moreText, releaseNotes, tlmRecyclerview, versionText);
        }
        // Example: with no releaseNotes view, btnSignOut and more_text are found, id is
        // R.id.releaseNotes, and the message ends in id/releaseNotes.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }
}
