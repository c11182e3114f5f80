/*
 * Holds one shared AppConfigLoader, created eagerly when the class loads.
 */
package api;

import app.almetec.AppConfigLoader;

public abstract class CoreServices {

    public static final AppConfigLoader core = new AppConfigLoader();

}
