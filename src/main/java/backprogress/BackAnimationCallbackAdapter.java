/*
 * Bridges the platform back-animation callback to a BackCallbackListener, wrapping each BackEvent
 * in a BackEventCompat before forwarding it.
 */
package backprogress;

import android.window.BackEvent;
import android.window.OnBackAnimationCallback;

import androidx.activity.BackEventCompat;

public final class BackAnimationCallbackAdapter implements OnBackAnimationCallback {
    public final BackCallbackListener listener;
    public final Config2 owner;

    public BackAnimationCallbackAdapter(Config2 config2, BackCallbackListener backCallbackListener) {
        this.owner = config2;
        this.listener = backCallbackListener;
    }

    @Override
    public final void onBackCancelled() {
        // Start, progress and cancel are dropped once the owner's registeredCallback is null, so
        // events that arrive after unregistration do not move the animation.
        if (this.owner.registeredCallback != null) {
            this.listener.onBackCancelled();
        }
    }

    @Override
    public final void onBackInvoked() {
        // Invoke is forwarded without the registration check that the other three events use.
        this.listener.onBackInvoked();
    }

    @Override
    public final void onBackProgressed(BackEvent backEvent) {
        if (this.owner.registeredCallback != null) {
            this.listener.onBackProgressed(new BackEventCompat(backEvent));
        }
    }

    @Override
    public final void onBackStarted(BackEvent backEvent) {
        if (this.owner.registeredCallback != null) {
            this.listener.onBackStarted(new BackEventCompat(backEvent));
        }
    }
}
