/*
 * Defines the navigation routes for the device and Wi-Fi habit screens as constants, built once at
 * class load.
 */
package com.cybemex.dione;

import java.util.HashMap;

public abstract class WhcRoutes {
    public static final HashMap routeMap;
    public static final NavDestinationRoute connectedDevicesRoute;
    public static final NavDestinationRoute deviceDetailsRoute;
    public static final NavDestinationRoute deviceTipsRoute;
    public static final NavDestinationRoute healthyWiFiHabitsRoute;
    static {
        routeMap = new HashMap();
        // Here the first and second strings differ, for example connectedDevices and
        // whcConnectedDevices, so code must not treat them as interchangeable.
        Object connectedDevices = new NavDestinationRoute("connectedDevices", "whcConnectedDevices", "Recently connected devices", false, null, 24);
        connectedDevicesRoute = (NavDestinationRoute)connectedDevices;
        Object deviceDetails = new NavDestinationRoute("deviceDetails", "whcDeviceDetails", "Device details", false, null, 24);
        deviceDetailsRoute = (NavDestinationRoute)deviceDetails;
        // Device tips is the only route here with a null title and 28 as the last argument instead
        // of 24.
        Object deviceTips = new NavDestinationRoute("deviceTips", "whcDeviceTips", null, false, null, 28);
        deviceTipsRoute = (NavDestinationRoute)deviceTips;
        Object healthyWiFiHabits = new NavDestinationRoute("healthyWiFiHabits", "whcHealthyWiFiHabits", "Healthy Wi-Fi habits", false, null, 24);
        healthyWiFiHabitsRoute = (NavDestinationRoute)healthyWiFiHabits;
    }

}
