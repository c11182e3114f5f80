/*
 * Serves two roles: as a failure listener it logs errors from the model work started in
 * MobileVisionBase at error level, and as a component factory it builds a ModelRegistry from the
 * set of every BaseItemHolder registered in the container.
 */
package vision.mlkit;

import android.util.Log;

import com.google.firebase.components.Qualified;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

import java.util.Set;

import app.exception.FailureListener;

public final class ModelPreloader implements FailureListener, ComponentFactory {

    public static final ModelPreloader INSTANCE_ALT = new ModelPreloader();

    @Override
    public Object create(ComponentContainer lookup) {
        Set registered = lookup.setOf(Qualified.unqualified(BaseItemHolder.class));
        return new ModelRegistry(registered);
    }

    @Override
    public void onFailure(Exception e) {
        app.adapter.DispatchAdapter logger = MobileVisionBase.LOG;
        // 6 is Log.ERROR; nothing is logged when the shared logger does not allow that level.
        if (logger.isLoggable(6)) {
            Log.e("MobileVisionBase", logger.prefixWith("Error preloading model resource"), e);
        }
    }

    public static final ModelPreloader INSTANCE = new ModelPreloader();
}
