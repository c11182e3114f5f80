package app.camera2;

import androidx.camera.core.impl.b2_2;

/**
 * Mutable holder; both fields stay null until assigned.
 */
public final class ConfigPair {
    public b2_2 first;
    public b2_2 second;
}
