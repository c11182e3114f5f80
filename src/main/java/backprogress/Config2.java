package backprogress;

import android.window.OnBackInvokedCallback;

import java.util.Objects;

/**
 * The registrar for platforms with back animations: its callback also forwards start, progress and
 * cancel to the listener while it is registered.
 */
public class Config2 extends BackCallbackRegistrar {
    @Override
    public OnBackInvokedCallback createCallback(BackCallbackListener backCallbackListener) {
        Objects.requireNonNull(backCallbackListener);
        return new BackAnimationCallbackAdapter(this, backCallbackListener);
    }
}
