/*
 * Shared callable that does nothing and returns null; MobileVisionBase passes it to the model task
 * in its constructor.
 */
package vision.mlkit;

import java.util.concurrent.Callable;

public final class NoOpCallable implements Callable {

    public static final NoOpCallable INSTANCE = new NoOpCallable();

    @Override
    public final Object call() {
        app.adapter.DispatchAdapter logger = MobileVisionBase.LOG;
        return null;
    }
}
