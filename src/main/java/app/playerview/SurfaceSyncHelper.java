/*
 * Holds at most one SurfaceSyncGroup: completeSync marks it ready and clears it, so a second call
 * does nothing, while postWhenSynced posts a TaskRunnable built from this helper, the surface and
 * the action onto the given handler.
 */
package app.playerview;

import android.os.Handler;
import android.view.SurfaceView;
import android.window.SurfaceSyncGroup;

import app.push.TaskRunnable;

public final class SurfaceSyncHelper {
    public SurfaceSyncGroup syncGroup;

    public void completeSync() {
        if (this.syncGroup != null) {
            this.syncGroup.markSyncReady();
            this.syncGroup = null;
        }
    }

    public void postWhenSynced(final Handler handler, final SurfaceView surfaceView, final Runnable runnable) {
        handler.post(new TaskRunnable(this, surfaceView, runnable, 3));
    }
}
