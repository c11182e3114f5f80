/*
 * Builds one JsonTreeEncoder at class load from EncoderFactory and a ConfigLambda, and
 * getSharedPool returns that same instance to every caller.
 */
package app.cache;

import encoding.EncoderFactory;
import app.json.JsonTreeEncoder;
import app.parentalcontrols.ui.ConfigLambda;

public abstract class SharedPoolHolder {
    public static final JsonTreeEncoder sharedPool = EncoderFactory.create(new ConfigLambda(16));

    public static JsonTreeEncoder getSharedPool() {
        return sharedPool;
    }
}
