/*
 * Handles a back press for one of two screens, chosen by the int kind given at construction, with
 * the two Object fields swapping roles between them. Kind 0 treats source as a
 * SettingsNotificationFragment and target as its SettingsNotificationBinding. Any other kind
 * treats source as a DowntimeBinding and target as a DowntimeFragment. The constructor passes
 * true, so the callback is enabled from creation.
 */
package app.binding2;

import com.google.android.gms.internal.mlkit_vision_barcode.i9_2;
import com.pelvatix.homeapp.R;
import com.pelvatix.homeapp.altaza.settings.view.fragment.SettingsNotificationFragment;
import com.pelvatix.homeapp.parentalcontrols.fragments.DowntimeFragment;

import app.binding.DowntimeBinding;
import app.binding.SettingsNotificationBinding;
import app.devicedetails.PhoneNumberAdapter;
import logging.Logger;
import logging.TaggedLogger;
import androidx.activity.OnBackPressedCallback;
import app.parentalcontrols.ui.DowntimeCallbacks;
import androidx.navigation.fragment.NavHostFragment;

public final class FragmentBackCallback extends OnBackPressedCallback {
    /**
     * Only 0 selects the notification branch; every other value falls into the downtime branch.
     */
    public final int kind;

    public final Object source;

    public final Object target;

    public FragmentBackCallback(int kind, Object obj, Object obj2) {
        super(true);
        this.kind = kind;
        this.source = obj;
        this.target = obj2;
    }

    @Override
    public final void handleOnBackPressed() {
        int i = this.kind;
        Object target = this.target;
        Object source = this.source;
        switch (i) {
            case 0:
                SettingsNotificationFragment settingsNotificationFragment = (SettingsNotificationFragment) source;
                Logger logger = settingsNotificationFragment.getLogger();
                boolean isChecked = ((SettingsNotificationBinding) target).pushSwitch.isChecked();
                PhoneNumberAdapter phoneNumberAdapter = settingsNotificationFragment.getFactory();
                String str2 = "SettingsNotificationFragment";
                // Stays null when the fragment has no PhoneNumberAdapter, so the log line then
                // prints null rather than true or false.
                Boolean valueOf = phoneNumberAdapter != null ? Boolean.valueOf(phoneNumberAdapter.isPhoneNumberSelected()) : null;
                logger.error("** " + str2 + ": onBackPressed() : isPushFromAppEnabled: " + isChecked + " :: isAtleastOneMobileSelected: " + valueOf + " **");
                // An enabled push switch is enough to leave; the phone-number check below is then
                // skipped.
                if (((SettingsNotificationBinding) target).pushSwitch.isChecked()) {
                    // Passing false keeps notificationLandingFragment on the back stack and pops
                    // only the entries above it.
                    NavHostFragment.findNavController(settingsNotificationFragment).popBackStack(R.id.notificationLandingFragment, false);
                    return;
                }
                PhoneNumberAdapter phoneNumberAdapter2 = settingsNotificationFragment.getFactory();
                // Reached only with push off; leaving then needs at least one selected number,
                // otherwise onNotificationsDisabled runs and nothing is popped here.
                if (phoneNumberAdapter2 != null && phoneNumberAdapter2.isPhoneNumberSelected()) {
                    NavHostFragment.findNavController(settingsNotificationFragment).popBackStack(R.id.notificationLandingFragment, false);
                    return;
                }
                settingsNotificationFragment.onNotificationsDisabled();
                return;
            default:
                // An enabled primary button sends the fragment through i9_2.p with callback kind
                // 3. Otherwise NavHostFragment.findNavController(...).popBackStack() runs directly.
                if (((DowntimeBinding) source).primaryButton.isEnabled()) {
                    DowntimeFragment downtimeFragment = (DowntimeFragment) target;
                    downtimeFragment.getClass();
                    i9_2.p(downtimeFragment, false, new DowntimeCallbacks(downtimeFragment, 3));
                } else {
                    NavHostFragment.findNavController((DowntimeFragment) target).popBackStack();
                }
                return;
        }
    }
}
