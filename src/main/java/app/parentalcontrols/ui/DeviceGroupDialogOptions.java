/*
 * Back-press callback that swallows the press and does nothing while enabled; the constructor flag
 * sets whether it starts enabled.
 */
package app.parentalcontrols.ui;

import androidx.activity.OnBackPressedCallback;

public final class DeviceGroupDialogOptions extends OnBackPressedCallback {

    public DeviceGroupDialogOptions(boolean title) {
        super(title);
    }

    @Override
    public final void handleOnBackPressed() {

    }
}
