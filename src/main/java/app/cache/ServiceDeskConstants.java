/*
 * Holds one shared Logger2 that CommonUtils.createRequest builds once, at class load, from the
 * "ServiceDesk" labels.
 */
package app.cache;

import app.logging.Logger2;
import app.dashboard.util.CommonUtils;

public abstract class ServiceDeskConstants {
    public static final Logger2 serviceDeskConfig = CommonUtils.createRequest("ServiceDesk", "name", "ServiceDesk");
}
