package app.parentalcontrols.ui;

import app.fragment.DialogOptions;

public final class DeviceGroupDialogOptions extends DialogOptions {

    public DeviceGroupDialogOptions(boolean title) {
        super(title);
    }

    /**
     * Back presses that reach this handler have no effect.
     */
    @Override
    public final void handleOnBackPressed() {

    }
}
