/*
 * Inflates the factory-reset screen and binds its banner, cancel and continue buttons, three radio
 * buttons, a radio group, description texts, a header with a tooltip, a backup spinner and a
 * layout. bind looks the views up by id in a fixed order and throws, naming the first one absent.
 * The constructor stores them and also fills three alias fields with the same radio button
 * objects. Getters add further names: most return stored fields, while the restore button and
 * backup label are searched in the view tree on each call.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelvatix.homeapp.R;
import com.pelvatix.homeapp.common.utils.PrimaryButton;
import com.pelvatix.homeapp.common.view.ToolTipTextView;

/**
 * The views of layout {@code fragment_factory_reset_router}, looked up by id; a missing required view fails the binding.
 */
public final class FactoryResetRouterBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final BannerBinding banner;

    @NonNull
    public final TextView btnCancel;

    /**
     * getResetButton returns this same button, so "reset" and "continue" name one view.
     */
    @NonNull
    public final PrimaryButton continueButton;

    @NonNull
    public final AppCompatRadioButton factoryResetAllRadioBtn;

    @NonNull
    public final AppCompatRadioButton factoryResetCredRadioBtn;

    @NonNull
    public final TextView factoryResetDesc;

    @NonNull
    public final TextView factoryResetWithCredentialsDesc;

    /**
     * Found under R.id.header_title; getTooltip returns this same view.
     */
    @NonNull
    public final ToolTipTextView headerTitle;

    @NonNull
    public final RadioGroup radioFactoryReset;

    /**
     * Returned by getRestoreFromBackupDesc. The second description below has no getter alias.
     */
    @NonNull
    public final TextView restoreFromBackupDesc1;

    @NonNull
    public final TextView restoreFromBackupDesc2;

    @NonNull
    public final AppCompatRadioButton restoreFromBackupRadioBtn;

    @NonNull
    public final Spinner savedBackupSpinner;

    @NonNull
    public final LinearLayout selectSecurityLayout;

    /** The three reset choices under the names the click handler uses. */
    @NonNull
    public final AppCompatRadioButton restoreBackupOption;
    /**
     * Same object as factoryResetCredRadioBtn, assigned in the constructor.
     */
    @NonNull
    public final AppCompatRadioButton keepCredentialsOption;
    /**
     * Same object as factoryResetAllRadioBtn, assigned in the constructor.
     */
    @NonNull
    public final AppCompatRadioButton resetAllOption;

    public FactoryResetRouterBinding(@NonNull ConstraintLayout rootView,
            @NonNull BannerBinding banner,
            @NonNull TextView btnCancel,
            @NonNull PrimaryButton continueButton,
            @NonNull AppCompatRadioButton factoryResetAllRadioBtn,
            @NonNull AppCompatRadioButton factoryResetCredRadioBtn,
            @NonNull TextView factoryResetDesc,
            @NonNull TextView factoryResetWithCredentialsDesc,
            @NonNull ToolTipTextView headerTitle,
            @NonNull RadioGroup radioFactoryReset,
            @NonNull TextView restoreFromBackupDesc1,
            @NonNull TextView restoreFromBackupDesc2,
            @NonNull AppCompatRadioButton restoreFromBackupRadioBtn,
            @NonNull Spinner savedBackupSpinner,
            @NonNull LinearLayout selectSecurityLayout) {
        this.rootView = rootView;
        this.banner = banner;
        this.btnCancel = btnCancel;
        this.continueButton = continueButton;
        this.factoryResetAllRadioBtn = factoryResetAllRadioBtn;
        this.factoryResetCredRadioBtn = factoryResetCredRadioBtn;
        this.factoryResetDesc = factoryResetDesc;
        this.factoryResetWithCredentialsDesc = factoryResetWithCredentialsDesc;
        this.headerTitle = headerTitle;
        this.radioFactoryReset = radioFactoryReset;
        this.restoreFromBackupDesc1 = restoreFromBackupDesc1;
        this.restoreFromBackupDesc2 = restoreFromBackupDesc2;
        this.restoreFromBackupRadioBtn = restoreFromBackupRadioBtn;
        // The three alias fields point at the same button objects as restoreFromBackupRadioBtn,
        // factoryResetCredRadioBtn and factoryResetAllRadioBtn. Checking or reading a button under
        // either name touches one view; the aliases are not looked up separately.
        this.restoreBackupOption = restoreFromBackupRadioBtn;
        this.keepCredentialsOption = factoryResetCredRadioBtn;
        this.resetAllOption = factoryResetAllRadioBtn;
        this.savedBackupSpinner = savedBackupSpinner;
        this.selectSecurityLayout = selectSecurityLayout;
    }

    // The names the fragment uses for these views.
    public ToolTipTextView getTooltip() {
        // Returns the header view found as R.id.header_title, typed as ToolTipTextView.
        return headerTitle;
    }

    public PrimaryButton getResetButton() {
        return continueButton;
    }

    /**
     * Unlike the fields, this is searched with findViewById on every call, and bind never checks
     * it. So it returns null when no view with R.id.restoreButton exists under the root, and no
     * missing-view exception reports its absence. A view of another type there fails with
     * ClassCastException at the return.
     */
    public PrimaryButton getRestoreButton() {
        return rootView.findViewById(R.id.restoreButton);
    }

    public TextView getBackupLabel() {
        // Same per-call lookup as getRestoreButton: the result is null when the layout has no
        // R.id.backupLabel.
        return rootView.findViewById(R.id.backupLabel);
    }

    public TextView getRestoreFromBackupDesc() {
        return restoreFromBackupDesc1;
    }

    public TextView getFactoryResetCredDesc() {
        return factoryResetWithCredentialsDesc;
    }

    public TextView getFactoryResetAllDesc() {
        return factoryResetDesc;
    }

    public ConstraintLayout getRootLayout() {
        // Returns the same root as getRoot, under another name.
        return rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FactoryResetRouterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FactoryResetRouterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is only used for layout params here; the root is added to parent on the next
        // line, and only when attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_factory_reset_router, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FactoryResetRouterBinding bind(@NonNull View rootView) {
        // The first missing view is reported by its resource name.
        int id;
        // id tracks the lookup in progress. For example, if the layout has banner, btnCancel and
        // continueButton but not factoryResetAllRadioBtn, three lookups succeed, id is left at
        // R.id.factoryResetAllRadioBtn, and the thrown message names that resource.
        missingId: {
            id = R.id.banner;
            View bannerView = ViewBindings.findChildViewById(rootView, id);
            if (bannerView == null) {
                break missingId;
            }
            // The banner is bound into its own BannerBinding before the remaining lookups. An
            // exception from that bind propagates at once, before this method checks any later id.
            BannerBinding banner = BannerBinding.bind(bannerView);

            id = R.id.btnCancel;
            TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.continueButton;
            PrimaryButton continueButton = ViewBindings.findChildViewById(rootView, id);
            if (continueButton == null) {
                break missingId;
            }

            id = R.id.factoryResetAllRadioBtn;
            AppCompatRadioButton factoryResetAllRadioBtn = ViewBindings.findChildViewById(rootView, id);
            if (factoryResetAllRadioBtn == null) {
                break missingId;
            }

            id = R.id.factoryResetCredRadioBtn;
            AppCompatRadioButton factoryResetCredRadioBtn = ViewBindings.findChildViewById(rootView, id);
            if (factoryResetCredRadioBtn == null) {
                break missingId;
            }

            id = R.id.factoryResetDesc;
            TextView factoryResetDesc = ViewBindings.findChildViewById(rootView, id);
            if (factoryResetDesc == null) {
                break missingId;
            }

            id = R.id.factoryResetWithCredentialsDesc;
            TextView factoryResetWithCredentialsDesc = ViewBindings.findChildViewById(rootView, id);
            if (factoryResetWithCredentialsDesc == null) {
                break missingId;
            }

            id = R.id.header_title;
            ToolTipTextView headerTitle = ViewBindings.findChildViewById(rootView, id);
            if (headerTitle == null) {
                break missingId;
            }

            id = R.id.radioFactoryReset;
            RadioGroup radioFactoryReset = ViewBindings.findChildViewById(rootView, id);
            if (radioFactoryReset == null) {
                break missingId;
            }

            id = R.id.restoreFromBackupDesc1;
            TextView restoreFromBackupDesc1 = ViewBindings.findChildViewById(rootView, id);
            if (restoreFromBackupDesc1 == null) {
                break missingId;
            }

            id = R.id.restoreFromBackupDesc2;
            TextView restoreFromBackupDesc2 = ViewBindings.findChildViewById(rootView, id);
            if (restoreFromBackupDesc2 == null) {
                break missingId;
            }

            id = R.id.restoreFromBackupRadioBtn;
            AppCompatRadioButton restoreFromBackupRadioBtn = ViewBindings.findChildViewById(rootView, id);
            if (restoreFromBackupRadioBtn == null) {
                break missingId;
            }

            id = R.id.savedBackupSpinner;
            Spinner savedBackupSpinner = ViewBindings.findChildViewById(rootView, id);
            if (savedBackupSpinner == null) {
                break missingId;
            }

            id = R.id.selectSecurityLayout;
            LinearLayout selectSecurityLayout = ViewBindings.findChildViewById(rootView, id);
            if (selectSecurityLayout == null) {
                break missingId;
            }

            // The cast requires the root to be a ConstraintLayout; another root type throws
            // ClassCastException here.
            return new FactoryResetRouterBinding((ConstraintLayout) rootView, banner, btnCancel, continueButton, factoryResetAllRadioBtn, factoryResetCredRadioBtn, factoryResetDesc, factoryResetWithCredentialsDesc, headerTitle, radioFactoryReset, restoreFromBackupDesc1, restoreFromBackupDesc2, restoreFromBackupRadioBtn, savedBackupSpinner, selectSecurityLayout);
        }
        // getResourceName turns the last tried id into a name of the form package:type/entry for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
