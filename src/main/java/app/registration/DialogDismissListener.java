package app.registration;

import android.view.View;

import app.tasks.ActiveDialog;
import app.tasks.AppDialog;

/**
 * This is a simple click listener for closing a dialog.
 */
public final class DialogDismissListener implements View.OnClickListener
{
    public final View view;
    public final AppDialog dialog;
    public final int kind;
    /**
     * Creates a new click dismissal listener.
     * @param view view that is enabled again when the dialog is closed
     * @param dialog dialog to dismiss
     * @param kind variant of the listener
     */
    public DialogDismissListener(View view, AppDialog dialog, int kind)
    {
        this.kind = kind;
        this.view = view;
        this.dialog = dialog;
    }
    @Override
    public final void onClick(View v)
    {
        int key;
        final ActiveDialog dialog = this.dialog;
        final View view = this.view;
        // All kinds behave the same way.
        switch (kind) {
        case 0:
            key = TokenDeregistrationFragment.DEFAULT_INDEX;
            // Re-enables the row view that was disabled when the dialog opened, so it can be
            // tapped again after the dialog closes.
            view.setEnabled(true);
            dialog.dismiss();
            break;
        case 1:
            key = TokenDeregistrationFragment.DEFAULT_INDEX;
            view.setEnabled(true);
            dialog.dismiss();
            break;
        default:
            key = TokenDeregistrationFragment.DEFAULT_INDEX;
            view.setEnabled(true);
            dialog.dismiss();
            break;
        }
    }
}
