package app.tasks;

import android.content.Context;

import androidx.appcompat.app.AppCompatDialog;

/** A dialog of the app's own layouts, made by DialogBuilder. */
public class AppDialog extends AppCompatDialog implements ActiveDialog {
    public AppDialog(Context context) {
        super(context);
    }
}
