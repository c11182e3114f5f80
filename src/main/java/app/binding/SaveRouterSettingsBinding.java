/*
 * Holds the save-router-settings screen's views, one of them a nested BannerBinding for the banner
 * layout. inflate inflates detached, optionally attaches the root to the parent, then calls bind.
 * bind looks up six ids in order and either builds the binding or throws, naming the first id that
 * is absent. Four getters return existing fields under the names the fragment uses.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelvatix.homeapp.R;
import com.pelvatix.homeapp.common.utils.SecondaryButton;
import com.pelvatix.homeapp.common.view.ToolTipTextView;

/**
 * The views of layout {@code fragment_save_router_settings}, looked up by id; a missing required view fails the binding.
 */
public final class SaveRouterSettingsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView automaticDescriptionText;

    @NonNull
    public final Switch automaticSettingsSwitch;

    /**
     * A child binding, not a view: bind finds the view with R.id.banner and wraps it with
     * BannerBinding.bind, so the banner's views are reached through this object.
     */
    @NonNull
    public final BannerBinding banner;

    @NonNull
    public final TextView lastBackupTextview;

    @NonNull
    public final SecondaryButton manualButton;

    @NonNull
    public final ToolTipTextView saveRouterSettingsTextview;

    /**
     * Stores references only; bind is the path that checks each one exists first.
     */
    public SaveRouterSettingsBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView automaticDescriptionText,
            @NonNull Switch automaticSettingsSwitch,
            @NonNull BannerBinding banner,
            @NonNull TextView lastBackupTextview,
            @NonNull SecondaryButton manualButton,
            @NonNull ToolTipTextView saveRouterSettingsTextview) {
        this.rootView = rootView;
        this.automaticDescriptionText = automaticDescriptionText;
        this.automaticSettingsSwitch = automaticSettingsSwitch;
        this.banner = banner;
        this.lastBackupTextview = lastBackupTextview;
        this.manualButton = manualButton;
        this.saveRouterSettingsTextview = saveRouterSettingsTextview;
    }

    // The names the fragment uses for these views.
    public TextView getTvLastSaved() {
        // Returns lastBackupTextview itself; none of the four getters does a lookup.
        return lastBackupTextview;
    }

    public TextView getTvAutoSaveDescription() {
        return automaticDescriptionText;
    }

    public ToolTipTextView getTooltipTitle() {
        return saveRouterSettingsTextview;
    }

    public SecondaryButton getBtnSaveManual() {
        return manualButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SaveRouterSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SaveRouterSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflated root comes back for bind. With attachToParent
        // true, the parent must not be null, or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.fragment_save_router_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SaveRouterSettingsBinding bind(@NonNull View rootView) {
        // The first missing view is reported by its resource name.
        int id;
        // A failed lookup leaves this block with id set to the missing view's id; falling through
        // to the return means all six were found. Example: every view is present except
        // manualButton. Then id equals R.id.manualButton when the block is left, and the message
        // names it.
        missingId: {
            id = R.id.automaticDescriptionText;
            TextView automaticDescriptionText = ViewBindings.findChildViewById(rootView, id);
            if (automaticDescriptionText == null) {
                break missingId;
            }

            id = R.id.automaticSettingsSwitch;
            Switch automaticSettingsSwitch = ViewBindings.findChildViewById(rootView, id);
            if (automaticSettingsSwitch == null) {
                break missingId;
            }

            id = R.id.banner;
            View bannerView = ViewBindings.findChildViewById(rootView, id);
            if (bannerView == null) {
                break missingId;
            }
            // Runs after the null check, so BannerBinding.bind never receives null. The banner's
            // own views are bound before the remaining ids here are checked.
            BannerBinding banner = BannerBinding.bind(bannerView);

            id = R.id.lastBackupTextview;
            TextView lastBackupTextview = ViewBindings.findChildViewById(rootView, id);
            if (lastBackupTextview == null) {
                break missingId;
            }

            id = R.id.manualButton;
            SecondaryButton manualButton = ViewBindings.findChildViewById(rootView, id);
            if (manualButton == null) {
                break missingId;
            }

            id = R.id.saveRouterSettingsTextview;
            ToolTipTextView saveRouterSettingsTextview = ViewBindings.findChildViewById(rootView, id);
            if (saveRouterSettingsTextview == null) {
                break missingId;
            }

            // The root is cast only after all lookups succeed; a root that is not a
            // ConstraintLayout throws ClassCastException rather than the missing-view error.
            return new SaveRouterSettingsBinding((ConstraintLayout) rootView, automaticDescriptionText, automaticSettingsSwitch, banner, lastBackupTextview, manualButton, saveRouterSettingsTextview);
        }
        // Turns the stored integer id into its package:type/entry resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
