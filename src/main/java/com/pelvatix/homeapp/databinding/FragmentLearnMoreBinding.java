/*
 * Holds the five child views of the fragment_learn_more layout under its RelativeLayout root: two
 * icons, a header text, a PrimaryButton and a RecyclerView. inflate builds the tree and bind looks
 * each view up by id in field order. bind throws a NullPointerException that names the first id
 * not found, so a binding returned by bind has every field set.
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
 * The views of layout {@code fragment_learn_more}, looked up by id; a missing view fails the binding.
 */
public final class FragmentLearnMoreBinding implements ViewBinding {
    @NonNull
    public final android.widget.RelativeLayout rootView;

    @NonNull
    public final android.widget.ImageView closeScreen;

    @NonNull
    public final android.widget.ImageView backIcon;

    @NonNull
    public final android.widget.TextView headerText;

    @NonNull
    public final com.pelvatix.homeapp.common.utils.PrimaryButton okayBtn;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerViewActivityFAQ;

    /**
     * Stores the five views as given, without lookups or null checks.
     */
    public FragmentLearnMoreBinding(@NonNull android.widget.RelativeLayout rootView,
            @NonNull android.widget.ImageView closeScreen,
            @NonNull android.widget.ImageView backIcon,
            @NonNull android.widget.TextView headerText,
            @NonNull com.pelvatix.homeapp.common.utils.PrimaryButton okayBtn,
            @NonNull androidx.recyclerview.widget.RecyclerView recyclerViewActivityFAQ) {
        this.rootView = rootView;
        this.closeScreen = closeScreen;
        this.backIcon = backIcon;
        this.headerText = headerText;
        this.okayBtn = okayBtn;
        this.recyclerViewActivityFAQ = recyclerViewActivityFAQ;
    }

    @Override
    @NonNull
    public android.widget.RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLearnMoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLearnMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated against parent so the root gets layout params from it, but attached only by the
        // next lines.
        View root = inflater.inflate(R.layout.fragment_learn_more, parent, false);
        // parent must be non-null when attachToParent is true, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLearnMoreBinding bind(@NonNull View rootView) {
        // Each lookup writes its id here before searching, so after a break it identifies the
        // missing view.
        int id = 0;
        // A break ends this block early and goes to the throw below; checks run in the order
        // written, so the first missing one is reported.
        missing: {
            // The id is spelled close_screen in the layout while the field is closeScreen, so the
            // error for this view names close_screen.
            id = R.id.close_screen;
            android.widget.ImageView closeScreen = rootView.findViewById(id);
            if (closeScreen == null) {
                break missing;
            }
            id = R.id.backIcon;
            android.widget.ImageView backIcon = rootView.findViewById(id);
            if (backIcon == null) {
                break missing;
            }
            id = R.id.headerText;
            android.widget.TextView headerText = rootView.findViewById(id);
            if (headerText == null) {
                break missing;
            }
            id = R.id.okayBtn;
            com.pelvatix.homeapp.common.utils.PrimaryButton okayBtn = rootView.findViewById(id);
            if (okayBtn == null) {
                break missing;
            }
            id = R.id.recyclerViewActivityFAQ;
            androidx.recyclerview.widget.RecyclerView recyclerViewActivityFAQ = rootView.findViewById(id);
            if (recyclerViewActivityFAQ == null) {
                break missing;
            }
            // Reached only when all five views were found; the cast is unchecked and throws
            // ClassCastException for a root that is not a RelativeLayout.
            return new FragmentLearnMoreBinding((android.widget.RelativeLayout) rootView, closeScreen, backIcon, headerText, okayBtn, recyclerViewActivityFAQ);
        }
        // For example, with no okayBtn in the tree, id holds R.id.okayBtn and the message reports
        // its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }
}
