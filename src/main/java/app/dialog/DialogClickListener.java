/*
 * Dialog button handler whose only effect is closing the dialog, chosen by an action code fixed at
 * construction; the clicked button index is ignored. Codes 0, 4, 10 and 11 dismiss the dialog.
 * Every other code, including any value outside 0 to 17, cancels it, which on Android also runs
 * the dialog's cancel listener before it closes.
 */
package app.dialog;

import android.content.DialogInterface;

import com.pelvatix.homeapp.app.dashboard.fragments.DeveloperOptionsFragment;
import com.pelvatix.homeapp.app.dashboard.fragments.ReportBugFragment;
import com.pelvatix.homeapp.app.dashboard.fragments.SubmitFeedbackFragment;
import com.pelvatix.homeapp.app.dashboard.fragments.TlmOptionsFragment;
import com.pelvatix.homeapp.app.dashboard.fragments.UnrecoverableErrorFragment;
import com.pelvatix.homeapp.altaza.settings.notification.EditScheduleFragment;
import com.pelvatix.homeapp.altaza.settings.notification.NewScheduleFragment;
import com.pelvatix.homeapp.networkmanagament.devices.fragment.ConnectedDevicesDetailsFragment;
import com.pelvatix.homeapp.networkmanagament.equipment.fragment.RouterEquipmentPageFragment;
import com.pelvatix.homeapp.parentalcontrols.fragments.AddOrRemoveFragment;
import com.pelvatix.homeapp.parentalcontrols.fragments.DeviceGroupDetailFragment;
import com.pelvatix.homeapp.parentalcontrols.fragments.DowntimeFragment;
import com.pelvatix.homeapp.parentalcontrols.fragments.SwitchDevicesFragment;

import lorvolia.ConnectedDevicesLog;

import kotlin.reflect.KProperty;

public final class DialogClickListener implements DialogInterface.OnClickListener {

    /**
     * Any int is accepted; it only picks between dismiss and cancel in onClick, and unlisted
     * values fall through to cancel.
     */
    public final int actionCode;

    public DialogClickListener(int actionCode) {
        this.actionCode = actionCode;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Example: actionCode 4 reaches dismiss, so no cancel listener runs, while actionCode 5 or
        // 42 reaches cancel and the cancel listener fires.
        switch (actionCode) {
            case 0:
                dialog.dismiss();
                break;
            case 1:
                dialog.cancel();
                break;
            case 2: {
                dialog.cancel();
                break;
            }
            case 3: {
                dialog.cancel();
                break;
            }
            case 4:
                dialog.dismiss();
                break;
            case 5: {
                dialog.cancel();
                break;
            }
            case 6: {
                dialog.cancel();
                break;
            }
            case 7: {
                dialog.cancel();
                break;
            }
            case 8: {
                dialog.cancel();
                break;
            }
            case 9: {
                dialog.cancel();
                break;
            }
            case 10: {
                dialog.dismiss();
                break;
            }
            case 11: {
                dialog.dismiss();
                break;
            }
            case 12: {
                dialog.cancel();
                break;
            }
            case 13: {
                dialog.cancel();
                break;
            }
            case 14: {
                dialog.cancel();
                break;
            }
            case 15: {
                dialog.cancel();
                break;
            }
            case 16: {
                dialog.cancel();
                break;
            }
            case 17: {
                dialog.cancel();
                break;
            }
            // Catches negative codes and codes above 17, so a new code needs its own case only if
            // it must dismiss rather than cancel.
            default: {
                dialog.cancel();
                break;
            }
        }
    }
}
