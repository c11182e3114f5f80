/*
 * Holds an h_2 built with 16 and a flag fixed true.
 */
package camera;

import androidx.camera.core.impl.h_2;

public final class ListenerRegistry {
    public final h_2 listeners = new h_2(16);
    public final boolean enabled = true;

    public ListenerRegistry() {
    }
}
