/*
 * Binds the developer options screen, a LinearLayout of toggles, spinners, text rows and action
 * rows, to typed fields under two sets of names. inflate builds the tree and hands its root to
 * bind. bind checks twenty-four required children in order and throws on the first absent one, so
 * only a full set reaches the constructor. The constructor stores each view under its layout name,
 * then copies twenty of them into second fields under the names the screen code uses, so both
 * names point at one view object. One more view, id fwaSelfSetupTest, is found inside the
 * constructor and is not required.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelvatix.homeapp.R;

/**
 * The views of layout {@code fragment_developer_options}, looked up by id; a missing required view fails the binding.
 */
public final class DeveloperOptionsBinding implements ViewBinding {
    /**
     * Typed LinearLayout because bind casts the inflated root to that class. Any other root class
     * fails that cast after all lookups pass.
     */
    @NonNull
    public final LinearLayout rootView;

    /**
     * Also stored as btnOobe. The two names share one TextView, so changes through either name
     * show in both.
     */
    @NonNull
    public final TextView aboutRow;

    /**
     * One of four required views with no second name: alexaTogetherText, forceMultiAddressSwitch,
     * spinnerEnvironment and spinnerHnpStates are reachable only under their layout names.
     */
    @NonNull
    public final TextView alexaTogetherText;

    @NonNull
    public final TextView atsUserId;

    @NonNull
    public final Switch biometricsSwitch;

    /**
     * Also stored as btnSeqRestart; both fields hold this one LinearLayout.
     */
    @NonNull
    public final LinearLayout clearCache;

    /**
     * Also stored as btnInstall; both fields hold this one LinearLayout.
     */
    @NonNull
    public final LinearLayout clearStorage;

    @NonNull
    public final Switch enableCertificateSwitch;

    @NonNull
    public final Switch enableHASwitch;

    @NonNull
    public final Switch enableHomeAutomationSwitch;

    @NonNull
    public final Switch enableSSOAtsBootUpSwitch;

    @NonNull
    public final Switch enableSSOLoginSwitch;

    @NonNull
    public final Switch enableSkipSsoSwitch;

    @NonNull
    public final Switch enableWifiInsightsSwitch;

    @NonNull
    public final Switch forceMultiAddressSwitch;

    @NonNull
    public final Switch forcePconVzsdkModeSwitch;

    @NonNull
    public final Switch forceSelfSetup;

    @NonNull
    public final Switch ratingSw;

    @NonNull
    public final Spinner spinnerEnvironment;

    @NonNull
    public final Spinner spinnerHnpStates;

    @NonNull
    public final Spinner spinnerHomeAwarenessStates;

    @NonNull
    public final Spinner spinnerLoggingStates;

    @NonNull
    public final Spinner spinnerWifiBackupStates;

    /**
     * Also stored as btnAction, so a click listener set under either name lands on the same row.
     */
    @NonNull
    public final LinearLayout uploadLogs;

    /**
     * Also stored as tvWeather; both fields hold this one TextView.
     */
    @NonNull
    public final TextView zipcode;

    /** The same views under the names the developer options screen uses (upload logs, clear storage and
     *  cache, the about row, the weather zip code and the FWA self-setup test among them). */
    public final LinearLayout btnAction;
    public final Spinner spinnerLogLevel;
    public final Switch switchSslPinning;
    public final Switch switchSkipSso;
    public final Switch switchSsoAuth;
    public final Switch switchSsoAtsBootup;
    public final TextView tvAtsAccount;
    public final Switch switchHomeAutomation;
    public final Switch switchWifiInsights;
    /**
     * switchParentalSdk is forcePconVzsdkModeSwitch, the same Switch object.
     */
    public final Switch switchParentalSdk;
    public final Switch switchMockRating;
    public final TextView btnOobe;
    /**
     * spinnerAltaZaStates and spinnerTelviLiaStates are the home-awareness and wifi-backup
     * spinners. An adapter or selection set through one name is what the other name sees.
     */
    public final Spinner spinnerAltaZaStates;
    public final Spinner spinnerTelviLiaStates;
    public final TextView tvWeather;
    public final Switch switchAltaZa;
    public final Switch switchBiometric;
    public final Switch switchSelfInstall;
    public final LinearLayout btnInstall;
    public final LinearLayout btnSeqRestart;
    /**
     * The only second-name field not copied from a required view. It can be null, as described
     * where it is assigned.
     */
    public final TextView btnStartSdkTest;

    /**
     * Direct construction skips bind's checks. The second-name assignments read the parameters, so
     * a null argument leaves both the field and its second name null.
     */
    public DeveloperOptionsBinding(@NonNull LinearLayout rootView,
            @NonNull TextView aboutRow,
            @NonNull TextView alexaTogetherText,
            @NonNull TextView atsUserId,
            @NonNull Switch biometricsSwitch,
            @NonNull LinearLayout clearCache,
            @NonNull LinearLayout clearStorage,
            @NonNull Switch enableCertificateSwitch,
            @NonNull Switch enableHASwitch,
            @NonNull Switch enableHomeAutomationSwitch,
            @NonNull Switch enableSSOAtsBootUpSwitch,
            @NonNull Switch enableSSOLoginSwitch,
            @NonNull Switch enableSkipSsoSwitch,
            @NonNull Switch enableWifiInsightsSwitch,
            @NonNull Switch forceMultiAddressSwitch,
            @NonNull Switch forcePconVzsdkModeSwitch,
            @NonNull Switch forceSelfSetup,
            @NonNull Switch ratingSw,
            @NonNull Spinner spinnerEnvironment,
            @NonNull Spinner spinnerHnpStates,
            @NonNull Spinner spinnerHomeAwarenessStates,
            @NonNull Spinner spinnerLoggingStates,
            @NonNull Spinner spinnerWifiBackupStates,
            @NonNull LinearLayout uploadLogs,
            @NonNull TextView zipcode) {
        this.rootView = rootView;
        this.aboutRow = aboutRow;
        this.alexaTogetherText = alexaTogetherText;
        this.atsUserId = atsUserId;
        this.biometricsSwitch = biometricsSwitch;
        this.clearCache = clearCache;
        this.clearStorage = clearStorage;
        this.enableCertificateSwitch = enableCertificateSwitch;
        this.enableHASwitch = enableHASwitch;
        this.enableHomeAutomationSwitch = enableHomeAutomationSwitch;
        this.enableSSOAtsBootUpSwitch = enableSSOAtsBootUpSwitch;
        this.enableSSOLoginSwitch = enableSSOLoginSwitch;
        this.enableSkipSsoSwitch = enableSkipSsoSwitch;
        this.enableWifiInsightsSwitch = enableWifiInsightsSwitch;
        this.forceMultiAddressSwitch = forceMultiAddressSwitch;
        this.forcePconVzsdkModeSwitch = forcePconVzsdkModeSwitch;
        this.forceSelfSetup = forceSelfSetup;
        this.ratingSw = ratingSw;
        this.spinnerEnvironment = spinnerEnvironment;
        this.spinnerHnpStates = spinnerHnpStates;
        this.spinnerHomeAwarenessStates = spinnerHomeAwarenessStates;
        this.spinnerLoggingStates = spinnerLoggingStates;
        this.spinnerWifiBackupStates = spinnerWifiBackupStates;
        this.uploadLogs = uploadLogs;
        this.zipcode = zipcode;
        // From here on each second-name field gets the same reference as a parameter stored above.
        // Only the parameters are read, so these lines do not depend on the earlier field
        // assignments.
        this.btnAction = uploadLogs;
        this.spinnerLogLevel = spinnerLoggingStates;
        this.switchSslPinning = enableCertificateSwitch;
        this.switchSkipSso = enableSkipSsoSwitch;
        this.switchSsoAuth = enableSSOLoginSwitch;
        this.switchSsoAtsBootup = enableSSOAtsBootUpSwitch;
        this.tvAtsAccount = atsUserId;
        this.switchHomeAutomation = enableHomeAutomationSwitch;
        this.switchWifiInsights = enableWifiInsightsSwitch;
        this.switchParentalSdk = forcePconVzsdkModeSwitch;
        this.switchMockRating = ratingSw;
        this.btnOobe = aboutRow;
        this.spinnerAltaZaStates = spinnerHomeAwarenessStates;
        this.spinnerTelviLiaStates = spinnerWifiBackupStates;
        this.tvWeather = zipcode;
        this.switchAltaZa = enableHASwitch;
        this.switchBiometric = biometricsSwitch;
        this.switchSelfInstall = forceSelfSetup;
        this.btnInstall = clearStorage;
        this.btnSeqRestart = clearCache;
        // Found with findViewById, which also checks the root itself, and only at construction
        // time. bind never requires fwaSelfSetupTest, so a layout without it still binds and
        // leaves this field null, and a view given that id later is not picked up.
        this.btnStartSdkTest = rootView.findViewById(com.pelvatix.homeapp.R.id.fwaSelfSetupTest);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DeveloperOptionsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DeveloperOptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so the returned view is the layout's root, and attaches
        // it by hand below when asked. The parent then supplies only layout parameters.
        View root = inflater.inflate(R.layout.fragment_developer_options, parent, false);
        if (attachToParent) {
            // A true attachToParent with a null parent throws here before binding.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DeveloperOptionsBinding bind(@NonNull View rootView) {
        // The first missing view is reported by its resource name.
        int id;
        // Each step stores the id before searching, so a break leaves id naming the first absent
        // view. With aboutRow present and alexaTogetherText missing, the second step breaks and
        // the message names alexaTogetherText.
        missingId: {
            id = R.id.aboutRow;
            TextView aboutRow = ViewBindings.findChildViewById(rootView, id);
            if (aboutRow == null) {
                break missingId;
            }

            id = R.id.alexaTogetherText;
            TextView alexaTogetherText = ViewBindings.findChildViewById(rootView, id);
            if (alexaTogetherText == null) {
                break missingId;
            }

            id = R.id.atsUserId;
            TextView atsUserId = ViewBindings.findChildViewById(rootView, id);
            if (atsUserId == null) {
                break missingId;
            }

            id = R.id.biometricsSwitch;
            // findChildViewById searches beneath the root, and the result is cast on assignment.
            // An element with this id that is not a Switch throws ClassCastException instead of
            // the missing-view error.
            Switch biometricsSwitch = ViewBindings.findChildViewById(rootView, id);
            if (biometricsSwitch == null) {
                break missingId;
            }

            id = R.id.clearCache;
            LinearLayout clearCache = ViewBindings.findChildViewById(rootView, id);
            if (clearCache == null) {
                break missingId;
            }

            id = R.id.clearStorage;
            LinearLayout clearStorage = ViewBindings.findChildViewById(rootView, id);
            if (clearStorage == null) {
                break missingId;
            }

            id = R.id.enableCertificateSwitch;
            Switch enableCertificateSwitch = ViewBindings.findChildViewById(rootView, id);
            if (enableCertificateSwitch == null) {
                break missingId;
            }

            id = R.id.enableHASwitch;
            Switch enableHASwitch = ViewBindings.findChildViewById(rootView, id);
            if (enableHASwitch == null) {
                break missingId;
            }

            id = R.id.enableHomeAutomationSwitch;
            Switch enableHomeAutomationSwitch = ViewBindings.findChildViewById(rootView, id);
            if (enableHomeAutomationSwitch == null) {
                break missingId;
            }

            id = R.id.enableSSOAtsBootUpSwitch;
            Switch enableSSOAtsBootUpSwitch = ViewBindings.findChildViewById(rootView, id);
            if (enableSSOAtsBootUpSwitch == null) {
                break missingId;
            }

            id = R.id.enableSSOLoginSwitch;
            Switch enableSSOLoginSwitch = ViewBindings.findChildViewById(rootView, id);
            if (enableSSOLoginSwitch == null) {
                break missingId;
            }

            id = R.id.enableSkipSsoSwitch;
            Switch enableSkipSsoSwitch = ViewBindings.findChildViewById(rootView, id);
            if (enableSkipSsoSwitch == null) {
                break missingId;
            }

            id = R.id.enableWifiInsightsSwitch;
            Switch enableWifiInsightsSwitch = ViewBindings.findChildViewById(rootView, id);
            if (enableWifiInsightsSwitch == null) {
                break missingId;
            }

            id = R.id.forceMultiAddressSwitch;
            Switch forceMultiAddressSwitch = ViewBindings.findChildViewById(rootView, id);
            if (forceMultiAddressSwitch == null) {
                break missingId;
            }

            id = R.id.forcePconVzsdkModeSwitch;
            Switch forcePconVzsdkModeSwitch = ViewBindings.findChildViewById(rootView, id);
            if (forcePconVzsdkModeSwitch == null) {
                break missingId;
            }

            id = R.id.forceSelfSetup;
            Switch forceSelfSetup = ViewBindings.findChildViewById(rootView, id);
            if (forceSelfSetup == null) {
                break missingId;
            }

            id = R.id.ratingSw;
            Switch ratingSw = ViewBindings.findChildViewById(rootView, id);
            if (ratingSw == null) {
                break missingId;
            }

            // The spinner ids are underscored, as in spinner_environment, while the fields are
            // camel case, so a search for the field name will not find the resource id.
            id = R.id.spinner_environment;
            Spinner spinnerEnvironment = ViewBindings.findChildViewById(rootView, id);
            if (spinnerEnvironment == null) {
                break missingId;
            }

            id = R.id.spinner_hnp_states;
            Spinner spinnerHnpStates = ViewBindings.findChildViewById(rootView, id);
            if (spinnerHnpStates == null) {
                break missingId;
            }

            id = R.id.spinner_home_awareness_states;
            Spinner spinnerHomeAwarenessStates = ViewBindings.findChildViewById(rootView, id);
            if (spinnerHomeAwarenessStates == null) {
                break missingId;
            }

            id = R.id.spinner_logging_states;
            Spinner spinnerLoggingStates = ViewBindings.findChildViewById(rootView, id);
            if (spinnerLoggingStates == null) {
                break missingId;
            }

            id = R.id.spinner_wifi_backup_states;
            Spinner spinnerWifiBackupStates = ViewBindings.findChildViewById(rootView, id);
            if (spinnerWifiBackupStates == null) {
                break missingId;
            }

            id = R.id.uploadLogs;
            LinearLayout uploadLogs = ViewBindings.findChildViewById(rootView, id);
            if (uploadLogs == null) {
                break missingId;
            }

            id = R.id.zipcode;
            TextView zipcode = ViewBindings.findChildViewById(rootView, id);
            if (zipcode == null) {
                break missingId;
            }

            // Reached only when all twenty-four lookups succeed. The root cast to LinearLayout can
            // still fail here, and the constructor then runs its own lookup for fwaSelfSetupTest.
            return new DeveloperOptionsBinding((LinearLayout) rootView, aboutRow, alexaTogetherText, atsUserId, biometricsSwitch, clearCache, clearStorage, enableCertificateSwitch, enableHASwitch, enableHomeAutomationSwitch, enableSSOAtsBootUpSwitch, enableSSOLoginSwitch, enableSkipSsoSwitch, enableWifiInsightsSwitch, forceMultiAddressSwitch, forcePconVzsdkModeSwitch, forceSelfSetup, ratingSw, spinnerEnvironment, spinnerHnpStates, spinnerHomeAwarenessStates, spinnerLoggingStates, spinnerWifiBackupStates, uploadLogs, zipcode);
        }
        // Converts the id to its qualified resource name, so the error shows package:id/name
        // rather than an integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as a NullPointerException, so inflate and bind never return a partly filled
        // binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
