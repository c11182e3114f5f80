/*
 * Immutable pairing of a hooks configuration with a Looper; DEFAULT is built once, when the class
 * loads, by a MultiHolder's createHandler.
 */
package apiclient;

import android.os.Looper;

import app.holder.MultiHolder;
import app.registration.DefaultHooks;

public final class ClientSettings {

    public static final ClientSettings DEFAULT = new MultiHolder(17, 0).createHandler();
    public final DefaultHooks config;
    public final Looper looper;

    public ClientSettings(DefaultHooks config, Looper looper) {
        this.config = config;
        this.looper = looper;
    }
}
