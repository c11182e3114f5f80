/*
 * Mutable holder that pairs two Config values in its public first and second fields.
 */
package app.camera2;

import androidx.camera.core.impl.Config;

public final class ConfigPair {
    public Config first;
    public Config second;
}
