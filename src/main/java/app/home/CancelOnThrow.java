/*
 * One-argument callback that undoes pending work when given a Throwable. For kinds 0 and 1 it
 * cancels the TimerTask held in target. For any other kind it clears the job field of the
 * AppViewModel held in target. The Throwable itself is never inspected.
 */
package app.home;

import java.util.TimerTask;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CancelOnThrow implements Function1 {
    /**
     * Decides how target is cast. If kind and target's type don't match, the callback fails with
     * ClassCastException when it runs.
     */
    public final int kind;
    public final Object target;

    public CancelOnThrow(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public final void onError(Throwable it) {
        switch (this.kind) {
            case 0:
                ((TimerTask) this.target).cancel();
                return;
            case 1:
                ((TimerTask) this.target).cancel();
                return;
            default:
                ((AppViewModel) this.target).job = null;
                return;
        }
    }

    @Override
    public final Object invoke(Object value) {
        // Every branch does the same thing and returns Unit.INSTANCE, the value a Kotlin function
        // returning Unit must produce.
        switch (this.kind) {
            case 0:
                this.onError((Throwable) value);
                return Unit.INSTANCE;
            case 1:
                this.onError((Throwable) value);
                return Unit.INSTANCE;
            default:
                this.onError((Throwable) value);
                return Unit.INSTANCE;
        }
    }
}
