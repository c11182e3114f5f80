/*
 * A Closeable that, once registered as a lifecycle observer, has close called on the ON_DESTROY
 * event.
 */
package lifecycle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import java.io.Closeable;

import apiclient.FeatureProvider;

public interface LifecycleAutoCloseable extends Closeable, LifecycleObserver, FeatureProvider {

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    @Override
    void close();
}
