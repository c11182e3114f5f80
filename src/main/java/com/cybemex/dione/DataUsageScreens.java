/*
 * Declares two navigation routes: a dashboard whose fourth argument is true, and a route titled
 * "All devices" whose fourth argument is false.
 */
package com.cybemex.dione;

public abstract class DataUsageScreens {
    public static final NavDestinationRoute dataUsageDashboard =
            new NavDestinationRoute("dataUsageDashboard", "dataUsageDashboard",
                    "Data usage", true, null, 16);
    public static final NavDestinationRoute dataUsagePerWifiClient =
            new NavDestinationRoute("dataUsagePerWifiClient", "dataUsagePerWifiClient",
                    "All devices", false, null, 24);

}
