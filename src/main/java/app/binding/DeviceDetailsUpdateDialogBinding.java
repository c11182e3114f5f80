/*
 * Holds the views of the device details update dialog as public final fields, filled once by the
 * constructor from views that were already found, and gives them back under the getter names the
 * dialog code calls. The binding never searches the view hierarchy except for the screenshot
 * label, which is looked up from the root on each call. Several getters alias one field, so a
 * change made through one name shows through the other.
 */
package app.binding;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.pelvatix.homeapp.common.utils.PrimaryButton;

/**
 * The views of layout {@code fragment_device_details_update_dialog}: the nickname, device type and
 * location editors with their labels, spinners and limit errors, the progress bar and the buttons;
 * the screenshot label is looked up from the root when asked for.
 */
public final class DeviceDetailsUpdateDialogBinding implements androidx.viewbinding.ViewBinding {
    /**
     * The dialog's root view. getRoot returns it, and getScreenshotLabelView searches beneath it.
     */
    public final ConstraintLayout root;
    public final ConstraintLayout bottomLayout;
    public final TextView cancelBtn;
    public final ImageView closeIcon;
    public final TextView customLocationLabel;
    public final ConstraintLayout deviceTypeConstrain;
    public final TextView deviceTypeLabel;
    public final Spinner deviceTypeSpinner;
    public final TextView deviceTypeText;
    public final ConstraintLayout editConstrain;
    public final TextView editText;
    public final EditText edtCustomLocation;
    public final EditText edtNickname;
    public final ConstraintLayout locationConstrain;
    public final TextView locationLabel;
    public final RelativeLayout locationListSpinner;
    public final TextView locationText;
    public final Spinner locationTypeSpinner;
    public final ConstraintLayout nameConstrain;
    public final TextView nicknameLabel;
    public final ProgressBar progressBar;
    public final PrimaryButton saveBtn;
    /**
     * One view serves both getNicknameCharLimitView and getNicknameErrorView, so text set as a
     * limit notice and text set as an error land in the same TextView.
     */
    public final TextView nameLimitError;
    /**
     * This view is reached only through the field, since no getter returns it, unlike the nickname
     * error.
     */
    public final TextView locationLimitError;

    /**
     * Stores every argument as given, with no null checks. The argument order must match the field
     * list: most parameters share a type, so a swapped pair would still compile and bind the wrong
     * view.
     */
    public DeviceDetailsUpdateDialogBinding(ConstraintLayout root, ConstraintLayout bottomLayout, TextView cancelBtn, ImageView closeIcon, TextView customLocationLabel, ConstraintLayout deviceTypeConstrain, TextView deviceTypeLabel, Spinner deviceTypeSpinner, TextView deviceTypeText, ConstraintLayout editConstrain, TextView editText, EditText edtCustomLocation, EditText edtNickname, ConstraintLayout locationConstrain, TextView locationLabel, RelativeLayout locationListSpinner, TextView locationText, Spinner locationTypeSpinner, ConstraintLayout nameConstrain, TextView nicknameLabel, ProgressBar progressBar, PrimaryButton saveBtn, TextView nameLimitError, TextView locationLimitError) {
        this.root = root;
        this.bottomLayout = bottomLayout;
        this.cancelBtn = cancelBtn;
        this.closeIcon = closeIcon;
        this.customLocationLabel = customLocationLabel;
        this.deviceTypeConstrain = deviceTypeConstrain;
        this.deviceTypeLabel = deviceTypeLabel;
        this.deviceTypeSpinner = deviceTypeSpinner;
        this.deviceTypeText = deviceTypeText;
        this.editConstrain = editConstrain;
        this.editText = editText;
        this.edtCustomLocation = edtCustomLocation;
        this.edtNickname = edtNickname;
        this.locationConstrain = locationConstrain;
        this.locationLabel = locationLabel;
        this.locationListSpinner = locationListSpinner;
        this.locationText = locationText;
        this.locationTypeSpinner = locationTypeSpinner;
        this.nameConstrain = nameConstrain;
        this.nicknameLabel = nicknameLabel;
        this.progressBar = progressBar;
        this.saveBtn = saveBtn;
        this.nameLimitError = nameLimitError;
        this.locationLimitError = locationLimitError;
    }

    // The names the dialog fragment uses for the views above.
    public ConstraintLayout getNicknameGroup() {
        return nameConstrain;
    }

    public ConstraintLayout getDeviceTypeEditGroup() {
        return deviceTypeConstrain;
    }

    /**
     * The location group goes by a room name here, as do the location spinner and its wrapper
     * below.
     */
    public ConstraintLayout getRoomNameEditGroup() {
        return locationConstrain;
    }

    public PrimaryButton getSaveButton() {
        return saveBtn;
    }

    public EditText getNicknameEdit() {
        return edtNickname;
    }

    public Spinner getRoomSpinner() {
        return locationTypeSpinner;
    }

    public EditText getLocationEdit() {
        return edtCustomLocation;
    }

    public RelativeLayout getRoomSpinnerLayout() {
        return locationListSpinner;
    }

    public ImageView getCancellationImgBtn() {
        return closeIcon;
    }

    /**
     * The editText field is a TextView title, not an input. The nickname input is edtNickname.
     */
    public TextView getTvEditNicknameTitle() {
        return editText;
    }

    public TextView getTvNickname() {
        return nicknameLabel;
    }

    public TextView getDeviceTypeEditLink() {
        return deviceTypeText;
    }

    public TextView getTvDeviceTypeTitle() {
        return deviceTypeLabel;
    }

    /**
     * Returns the location heading text, not the location label; getTvLocation returns the label.
     */
    public TextView getTvEditLocationTitle() {
        return locationText;
    }

    public TextView getTvCustomLocation() {
        return customLocationLabel;
    }

    public TextView getTvLocation() {
        return locationLabel;
    }

    public TextView getNicknameCharLimitView() {
        return nameLimitError;
    }

    public TextView getNicknameErrorView() {
        return nameLimitError;
    }

    /**
     * Searched with findViewById on every call rather than stored, so it returns null when the
     * root holds no view with that id, and callers must check for that.
     */
    public TextView getScreenshotLabelView() {
        return root.findViewById(com.pelvatix.homeapp.R.id.screenshotLabel);
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
