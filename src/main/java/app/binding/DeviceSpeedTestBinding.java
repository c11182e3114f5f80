/*
 * Binds the speed-test screen's views, which come in two arrangements. One constructor takes input
 * widgets (a check box, edit texts, an animation and a spinner); the other takes the layout that
 * bind looks up by id. Both fill the same fields, each typed wide enough for either arrangement,
 * and layoutVariant records which path ran. bind checks each required child in a fixed order and
 * either returns a fully populated binding or throws, naming the first id it could not find.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import androidx.viewbinding.ViewBindings;
import com.pelvatix.homeapp.R;
import com.pelvatix.homeapp.common.utils.PrimaryButton;

public final class DeviceSpeedTestBinding implements androidx.viewbinding.ViewBinding {

    /**
     * The screen's root; bind casts the view it is given to this type, so that view must be a
     * ConstraintLayout.
     */
    public final ConstraintLayout rootView;

    public final ConstraintLayout activeDevices;
    /**
     * Typed Button so it can hold either a CheckBox (variant 0) or a PrimaryButton (variant 1).
     */
    public final Button speedTestButton;
    /**
     * These fields are typed View because the two variants pass different widgets (EditText or
     * View, LottieAnimationView or ConstraintLayout, Spinner or ImageView); cast one only after
     * checking layoutVariant.
     */
    public final View divider;
    public final View dividerSpeed;
    public final View downloadContainer;
    public final ImageView downloadIcon;
    public final View fiosIp;
    public final View location;
    public final View speedResultContainer;
    public final View uploadContainer;
    public final View uploadIcon;
    public final TextView downloadSpeed;
    public final TextView downloadSpeedUnit;
    public final TextView latency;
    public final TextView speedTestResultTitle;
    public final TextView speedTestTime;
    public final TextView troubleShoot;
    public final TextView uploadSpeed;
    public final TextView uploadSpeedUnit;
    // Tells which constructor filled the fields: 0 or 1.
    public final int layoutVariant;

    /**
     * Variant 0 is built only by a direct call: no view of it is looked up here. Its argument
     * order differs from the field order, with activeDevices ninth.
     */
    public DeviceSpeedTestBinding(ConstraintLayout rootView, CheckBox speedTestButton,
                           EditText divider, EditText dividerSpeed, LottieAnimationView downloadContainer,
                           ImageView downloadIcon, AppCompatImageView fiosIp, AppCompatImageView location,
                           ConstraintLayout activeDevices, AppCompatButton speedResultContainer,
                           AppCompatButton uploadContainer, Spinner uploadIcon,
                           TextView downloadSpeed, TextView downloadSpeedUnit, TextView latency,
                           TextView speedTestResultTitle, TextView speedTestTime, TextView troubleShoot,
                           TextView uploadSpeed, TextView uploadSpeedUnit) {
        this.layoutVariant = 0;
        this.rootView = rootView;
        this.speedTestButton = speedTestButton;
        this.divider = divider;
        this.dividerSpeed = dividerSpeed;
        this.downloadContainer = downloadContainer;
        this.downloadIcon = downloadIcon;
        this.fiosIp = fiosIp;
        this.location = location;
        this.activeDevices = activeDevices;
        this.speedResultContainer = speedResultContainer;
        this.uploadContainer = uploadContainer;
        this.uploadIcon = uploadIcon;
        this.downloadSpeed = downloadSpeed;
        this.downloadSpeedUnit = downloadSpeedUnit;
        this.latency = latency;
        this.speedTestResultTitle = speedTestResultTitle;
        this.speedTestTime = speedTestTime;
        this.troubleShoot = troubleShoot;
        this.uploadSpeed = uploadSpeed;
        this.uploadSpeedUnit = uploadSpeedUnit;
    }

    /**
     * Variant 1, the one bind calls. Its arguments run in the same order as bind's lookups,
     * alphabetical by id name, so keep the two in step when adding a view.
     */
    public DeviceSpeedTestBinding(ConstraintLayout rootView, ConstraintLayout activeDevices,
                           PrimaryButton speedTestButton, View divider,
                           View dividerSpeed, ConstraintLayout downloadContainer,
                           ImageView downloadIcon, TextView downloadSpeed,
                           TextView downloadSpeedUnit, ConstraintLayout fiosIp,
                           TextView latency, ConstraintLayout location,
                           ConstraintLayout speedResultContainer, TextView speedTestResultTitle,
                           TextView speedTestTime, TextView troubleShoot,
                           ConstraintLayout uploadContainer, ImageView uploadIcon,
                           TextView uploadSpeed, TextView uploadSpeedUnit) {
        this.layoutVariant = 1;
        this.rootView = rootView;
        this.activeDevices = activeDevices;
        this.speedTestButton = speedTestButton;
        this.divider = divider;
        this.dividerSpeed = dividerSpeed;
        this.downloadContainer = downloadContainer;
        this.downloadIcon = downloadIcon;
        this.downloadSpeed = downloadSpeed;
        this.downloadSpeedUnit = downloadSpeedUnit;
        this.fiosIp = fiosIp;
        this.latency = latency;
        this.location = location;
        this.speedResultContainer = speedResultContainer;
        this.speedTestResultTitle = speedTestResultTitle;
        this.speedTestTime = speedTestTime;
        this.troubleShoot = troubleShoot;
        this.uploadContainer = uploadContainer;
        this.uploadIcon = uploadIcon;
        this.uploadSpeed = uploadSpeed;
        this.uploadSpeedUnit = uploadSpeedUnit;
    }

    /**
     * Requires rootView to be a ConstraintLayout holding all nineteen stored ids plus speedResult;
     * the constructor call casts the root and throws ClassCastException otherwise.
     */
    public static DeviceSpeedTestBinding bind(View rootView) {
        // The first required child view that is not found is reported by its resource name.
        int id;
        // Every break leaves this block with id still holding the id just tried; only a full pass
        // reaches the return, so the code after the block runs only on failure.
        missingId: {
            // Setting id before each lookup keeps the report accurate; a lookup added without its
            // own id assignment would report the previous id instead.
            id = R.id.activeDevices;
            // Each result lands in a typed local, so a view of another type under this id throws
            // ClassCastException rather than being reported as missing.
            ConstraintLayout activeDevices = ViewBindings.findChildViewById(rootView, R.id.activeDevices);
            if (activeDevices == null) {
                break missingId;
            }

            id = R.id.btnSpeedTest;
            PrimaryButton speedTestButton = ViewBindings.findChildViewById(rootView, R.id.btnSpeedTest);
            if (speedTestButton == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, R.id.divider);
            if (divider == null) {
                break missingId;
            }

            id = R.id.dividerSpeed;
            View dividerSpeed = ViewBindings.findChildViewById(rootView, R.id.dividerSpeed);
            if (dividerSpeed == null) {
                break missingId;
            }

            id = R.id.downloadContainer;
            ConstraintLayout downloadContainer = ViewBindings.findChildViewById(rootView, R.id.downloadContainer);
            if (downloadContainer == null) {
                break missingId;
            }

            id = R.id.downloadIcon;
            ImageView downloadIcon = ViewBindings.findChildViewById(rootView, R.id.downloadIcon);
            if (downloadIcon == null) {
                break missingId;
            }

            id = R.id.downloadSpeed;
            TextView downloadSpeed = ViewBindings.findChildViewById(rootView, R.id.downloadSpeed);
            if (downloadSpeed == null) {
                break missingId;
            }

            id = R.id.downloadSpeedUnit;
            TextView downloadSpeedUnit = ViewBindings.findChildViewById(rootView, R.id.downloadSpeedUnit);
            if (downloadSpeedUnit == null) {
                break missingId;
            }

            id = R.id.fiosIp;
            ConstraintLayout fiosIp = ViewBindings.findChildViewById(rootView, R.id.fiosIp);
            if (fiosIp == null) {
                break missingId;
            }

            id = R.id.latency;
            TextView latency = ViewBindings.findChildViewById(rootView, R.id.latency);
            if (latency == null) {
                break missingId;
            }

            id = R.id.location;
            ConstraintLayout location = ViewBindings.findChildViewById(rootView, R.id.location);
            if (location == null) {
                break missingId;
            }

            id = R.id.speedResult;
            // speedResult must exist but is kept in no field; taking it out of the layout makes
            // bind throw even though nothing reads it.
            if ((ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.speedResult) == null) {
                break missingId;
            }

            id = R.id.speedResultContainer;
            ConstraintLayout speedResultContainer = ViewBindings.findChildViewById(rootView, R.id.speedResultContainer);
            if (speedResultContainer == null) {
                break missingId;
            }

            id = R.id.speedTestResultTitle;
            TextView speedTestResultTitle = ViewBindings.findChildViewById(rootView, R.id.speedTestResultTitle);
            if (speedTestResultTitle == null) {
                break missingId;
            }

            id = R.id.speedTestTime;
            TextView speedTestTime = ViewBindings.findChildViewById(rootView, R.id.speedTestTime);
            if (speedTestTime == null) {
                break missingId;
            }

            id = R.id.troubleShoot;
            TextView troubleShoot = ViewBindings.findChildViewById(rootView, R.id.troubleShoot);
            if (troubleShoot == null) {
                break missingId;
            }

            id = R.id.uploadContainer;
            ConstraintLayout uploadContainer = ViewBindings.findChildViewById(rootView, R.id.uploadContainer);
            if (uploadContainer == null) {
                break missingId;
            }

            id = R.id.uploadIcon;
            ImageView uploadIcon = ViewBindings.findChildViewById(rootView, R.id.uploadIcon);
            if (uploadIcon == null) {
                break missingId;
            }

            id = R.id.uploadSpeed;
            TextView uploadSpeed = ViewBindings.findChildViewById(rootView, R.id.uploadSpeed);
            if (uploadSpeed == null) {
                break missingId;
            }

            id = R.id.uploadSpeedUnit;
            TextView uploadSpeedUnit = ViewBindings.findChildViewById(rootView, R.id.uploadSpeedUnit);
            if (uploadSpeedUnit == null) {
                break missingId;
            }

            // Reached only after every lookup found its view.
            return new DeviceSpeedTestBinding(
                    (ConstraintLayout) rootView, activeDevices,
                    speedTestButton, divider,
                    dividerSpeed, downloadContainer,
                    downloadIcon, downloadSpeed,
                    downloadSpeedUnit, fiosIp,
                    latency, location,
                    speedResultContainer, speedTestResultTitle,
                    speedTestTime, troubleShoot,
                    uploadContainer, uploadIcon,
                    uploadSpeed, uploadSpeedUnit
            );
        }
        // getResourceName returns the full package:type/entry name. If downloadSpeed is absent,
        // the walk stops right after downloadIcon succeeds, id is R.id.downloadSpeed, and the
        // message ends in ":id/downloadSpeed".
        String missingId = rootView.getResources().getResourceName(id);
        // Missing views are signalled with NullPointerException, in the same message format
        // PcDeviceItemBinding.inflate builds with + instead of concat.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
