/*
 * Holds typed references to the edit Wi-Fi details screen's views: the name and password fields,
 * their char-limit error texts, the security type spinner, the progress views and the save button.
 * inflate produces the layout root and passes it to bind. bind looks up twelve required views in a
 * fixed order and throws for the first one missing. The root here is a LinearLayout, not a
 * ConstraintLayout, and bind casts to that type.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelvatix.homeapp.R;
import com.pelvatix.homeapp.common.utils.PrimaryButton;

/**
 * The views of layout {@code fragment_edit_wifi_details}, looked up by id; a missing required view fails the binding.
 */
public final class EditWifiDetailsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final PrimaryButton btnSaveChanges;

    @NonNull
    public final EditText edtWifiName;

    @NonNull
    public final EditText edtWifiPassword;

    /**
     * linearProgress, a LinearLayout, and progressBar are separate views with separate ids, and
     * both must be present.
     */
    @NonNull
    public final LinearLayout linearProgress;

    @NonNull
    public final ImageView networkTooltipIcon;

    @NonNull
    public final TextView passwordStrength;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final Spinner securityTypeSpinner;

    @NonNull
    public final TextView subHeaderTitle;

    @NonNull
    public final TextView tvErrorWifiNameCharLimit;

    @NonNull
    public final TextView tvErrorWifiPasswordCharLimit;

    /**
     * A ConstraintLayout nested below the LinearLayout root, found by id like the other views.
     */
    @NonNull
    public final ConstraintLayout wifiPasswordContainer;

    public EditWifiDetailsBinding(@NonNull LinearLayout rootView,
            @NonNull PrimaryButton btnSaveChanges,
            @NonNull EditText edtWifiName,
            @NonNull EditText edtWifiPassword,
            @NonNull LinearLayout linearProgress,
            @NonNull ImageView networkTooltipIcon,
            @NonNull TextView passwordStrength,
            @NonNull ProgressBar progressBar,
            @NonNull Spinner securityTypeSpinner,
            @NonNull TextView subHeaderTitle,
            @NonNull TextView tvErrorWifiNameCharLimit,
            @NonNull TextView tvErrorWifiPasswordCharLimit,
            @NonNull ConstraintLayout wifiPasswordContainer) {
        this.rootView = rootView;
        this.btnSaveChanges = btnSaveChanges;
        this.edtWifiName = edtWifiName;
        this.edtWifiPassword = edtWifiPassword;
        this.linearProgress = linearProgress;
        this.networkTooltipIcon = networkTooltipIcon;
        this.passwordStrength = passwordStrength;
        this.progressBar = progressBar;
        this.securityTypeSpinner = securityTypeSpinner;
        this.subHeaderTitle = subHeaderTitle;
        this.tvErrorWifiNameCharLimit = tvErrorWifiNameCharLimit;
        this.tvErrorWifiPasswordCharLimit = tvErrorWifiPasswordCharLimit;
        this.wifiPasswordContainer = wifiPasswordContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EditWifiDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes are not resolved against one, and the
        // caller must place the view itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EditWifiDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater's return value the layout root, as bind expects, while
        // a given parent still provides layout params.
        View root = inflater.inflate(R.layout.fragment_edit_wifi_details, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EditWifiDetailsBinding bind(@NonNull View rootView) {
        // The first missing view is reported by its resource name.
        int id;
        // id is set before every lookup, so after a break it names the view that was not found.
        // Order decides which of several missing views is reported: btnSaveChanges comes before
        // wifiPasswordContainer.
        missingId: {
            id = R.id.btnSaveChanges;
            // findChildViewById searches below the root, never the root itself; null means the id
            // is absent from this layout.
            PrimaryButton btnSaveChanges = ViewBindings.findChildViewById(rootView, id);
            if (btnSaveChanges == null) {
                break missingId;
            }

            id = R.id.edtWifiName;
            EditText edtWifiName = ViewBindings.findChildViewById(rootView, id);
            if (edtWifiName == null) {
                break missingId;
            }

            id = R.id.edtWifiPassword;
            EditText edtWifiPassword = ViewBindings.findChildViewById(rootView, id);
            if (edtWifiPassword == null) {
                break missingId;
            }

            // linear_progress is snake_case while most ids here are camelCase; each R constant
            // must match the layout's id exactly.
            id = R.id.linear_progress;
            LinearLayout linearProgress = ViewBindings.findChildViewById(rootView, id);
            if (linearProgress == null) {
                break missingId;
            }

            id = R.id.network_tooltip_icon;
            ImageView networkTooltipIcon = ViewBindings.findChildViewById(rootView, id);
            if (networkTooltipIcon == null) {
                break missingId;
            }

            id = R.id.password_strength;
            TextView passwordStrength = ViewBindings.findChildViewById(rootView, id);
            if (passwordStrength == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.securityTypeSpinner;
            Spinner securityTypeSpinner = ViewBindings.findChildViewById(rootView, id);
            if (securityTypeSpinner == null) {
                break missingId;
            }

            id = R.id.subHeaderTitle;
            TextView subHeaderTitle = ViewBindings.findChildViewById(rootView, id);
            if (subHeaderTitle == null) {
                break missingId;
            }

            id = R.id.tvErrorWifiNameCharLimit;
            TextView tvErrorWifiNameCharLimit = ViewBindings.findChildViewById(rootView, id);
            if (tvErrorWifiNameCharLimit == null) {
                break missingId;
            }

            id = R.id.tvErrorWifiPasswordCharLimit;
            TextView tvErrorWifiPasswordCharLimit = ViewBindings.findChildViewById(rootView, id);
            if (tvErrorWifiPasswordCharLimit == null) {
                break missingId;
            }

            id = R.id.wifiPasswordContainer;
            ConstraintLayout wifiPasswordContainer = ViewBindings.findChildViewById(rootView, id);
            if (wifiPasswordContainer == null) {
                break missingId;
            }

            // Reached only when all twelve lookups succeeded; the cast throws ClassCastException
            // if the root is not a LinearLayout.
            return new EditWifiDetailsBinding((LinearLayout) rootView, btnSaveChanges, edtWifiName, edtWifiPassword, linearProgress, networkTooltipIcon, passwordStrength, progressBar, securityTypeSpinner, subHeaderTitle, tvErrorWifiNameCharLimit, tvErrorWifiPasswordCharLimit, wifiPasswordContainer);
        }
        // Gives the id's full package:type/entry name, for example one ending in
        // id/edtWifiPassword when that field is missing.
        String missingId = rootView.getResources().getResourceName(id);
        // Failing here means no binding with a null field is ever returned.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
