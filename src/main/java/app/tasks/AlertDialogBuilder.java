/*
 * Extends AppCompat's AlertDialog.Builder, adding only constructors that pass their arguments
 * straight on.
 */
package app.tasks;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;
import androidx.appcompat.app.AlertDialog;

/** The builder of the app's alert dialogs: AppCompat's AlertDialog.Builder. */
public class AlertDialogBuilder extends AlertDialog.Builder {
    public AlertDialogBuilder(@NonNull Context context) {
        super(context);
    }

    /**
     * themeResId picks the dialog's style resource.
     */
    public AlertDialogBuilder(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }
}
