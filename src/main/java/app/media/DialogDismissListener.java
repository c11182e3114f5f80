/*
 * Click listener that dismisses the dialog it holds; both selector branches dismiss it the same
 * way.
 */
package app.media;

import android.view.View;

import app.analytics.ConfigConstants;
import app.tasks.ActiveDialog;
import app.tasks.AppDialog;

public final class DialogDismissListener implements View.OnClickListener {
    public final int selector;
    public final AppDialog dialog;

    /**
     * MethodClickListener uses selector 0 for the cancel button of the remove confirmation dialog.
     */
    public DialogDismissListener(AppDialog appDialog, int i) {
        this.selector = i;
        this.dialog = appDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.selector;
        ActiveDialog activeDialog = this.dialog;
        switch (i) {
            case 0:
                int i2 = AdaptiveRegisterFragment.zero;
                activeDialog.dismiss();
                return;
            default:
                int i3 = ConfigConstants.flag;
                activeDialog.dismiss();
                return;
        }
    }
}
