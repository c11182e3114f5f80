package com.cybemex.dione;

/**
 * The dashboard entry passes true with 16; the per-client entry passes false with 24.
 */
public abstract class DataUsageScreens {
    public static final NavDestination dataUsageDashboard =
            new NavDestination("dataUsageDashboard", "dataUsageDashboard",
                    "Data usage", true, null, 16);
    public static final NavDestination dataUsagePerWifiClient =
            new NavDestination("dataUsagePerWifiClient", "dataUsagePerWifiClient",
                    "All devices", false, null, 24);

}
