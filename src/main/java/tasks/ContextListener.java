package tasks;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import app.common.HiltAppCompatActivity;
import app.common.HiltComponentActivity;

/**
 * Injects an activity once its context is available: kind 1 for an app-compat activity base,
 * kind 2 for a component activity base. Injection runs once per activity.
 */
public final class ContextListener implements OnContextAvailableListener {
    public final Object owner;
    public final int kind;

    public ContextListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onContextAvailable(Context context) {
        switch (this.kind) {
            case 1: {
                HiltAppCompatActivity activity = (HiltAppCompatActivity) this.owner;
                if (!activity.injected) {
                    activity.injected = true;
                    activity.generatedComponent();
                }
                break;
            }
            default: {
                HiltComponentActivity activity = (HiltComponentActivity) this.owner;
                if (!activity.injected) {
                    activity.injected = true;
                    activity.generatedComponent();
                }
                break;
            }
        }
    }
}
