package backevent;

import android.window.OnBackInvokedCallback;

import backprogress.BackCallbackListener;

/**
 * A back-invoked callback whose case (kind 3) hands the invocation to a BackCallbackListener.
 */
public final class DeleteConfirmListener implements OnBackInvokedCallback {
    public final int kind;
    public final Object target;

    public DeleteConfirmListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onBackInvoked() {
        ((BackCallbackListener) this.target).onBackInvoked();
    }
}
