/*
 * Keeps at most one OnBackInvokedCallback registered with a view's dispatcher. register installs
 * it once, and unregister removes it and clears the field so that register can run again.
 */
package backprogress;

import android.view.View;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import backevent.DeleteConfirmListener;

import java.util.Objects;

public class BackCallbackRegistrar {
    public OnBackInvokedCallback registeredCallback;

    /**
     * The listener is null-checked here, before it is handed to DeleteConfirmListener.
     */
    public OnBackInvokedCallback createCallback(final BackCallbackListener backCallbackListener) {
        Objects.requireNonNull(backCallbackListener);
        return new DeleteConfirmListener(3, backCallbackListener);
    }

    public void register(BackCallbackListener backCallbackListener, View view, boolean z) {
        // Once a callback is registered, later calls are ignored, even with another listener or
        // view, until unregister clears the field.
        if (this.registeredCallback != null) {
            return;
        }
        OnBackInvokedDispatcher onBackInvokedDispatcherFindOnBackInvokedDispatcher = view.findOnBackInvokedDispatcher();
        if (onBackInvokedDispatcherFindOnBackInvokedDispatcher == null) {
            return;
        }
        this.registeredCallback = createCallback(backCallbackListener);
        // A true flag registers at PRIORITY_OVERLAY (1000000); otherwise the callback is
        // registered at PRIORITY_DEFAULT (0).
        onBackInvokedDispatcherFindOnBackInvokedDispatcher.registerOnBackInvokedCallback(z ? 1000000 : 0, this.registeredCallback);
    }

    public void unregister(View view) {
        OnBackInvokedDispatcher onBackInvokedDispatcherFindOnBackInvokedDispatcher = view.findOnBackInvokedDispatcher();
        // With no dispatcher the field stays set, so register keeps returning early.
        if (onBackInvokedDispatcherFindOnBackInvokedDispatcher == null) {
            return;
        }
        onBackInvokedDispatcherFindOnBackInvokedDispatcher.unregisterOnBackInvokedCallback(this.registeredCallback);
        this.registeredCallback = null;
    }
}
