/*
 * Defines the home screen and Wi-Fi management navigation destinations as constants, created once
 * when the class loads. Java runs the field initializers and the static block in textual order. So
 * the map and the home internet route exist before the static block builds the remaining routes.
 * Several routes share an identifier or a title, so neither value is unique across this class.
 */
package com.cybemex.dione;

import java.util.HashMap;

public abstract class HomeScreenRoutes {

    /**
     * The map is created first, ahead of every route in this class.
     */
    public static final HashMap routeMap = new HashMap();
    /**
     * This route and the networks route both pass true as the fourth argument and 16 as the last.
     */
    public static final NavDestinationRoute homeInternetRoute = new NavDestinationRoute("", "", "Home internet", true, null, 16);
    public static final NavDestinationRoute restartRouterRoute;
    public static final NavDestinationRoute receiverOfflineRoute;
    public static final NavDestinationRoute gatewayOfflineRoute;
    public static final NavDestinationRoute gatewayLtePlanRoute;
    public static final NavDestinationRoute geminiOfflineRoute;
    public static final NavDestinationRoute networksRoute;
    public static final NavDestinationRoute editNetworkRoute;
    public static final NavDestinationRoute shareWifiRoute;
    public static final NavDestinationRoute blankRouteA;
    public static final NavDestinationRoute blankRouteB;
    public static final NavDestinationRoute blankRouteC;
    public static final NavDestinationRoute blankRouteD;

    static {
        // Each offline route is given a distinct key, a view name and a short title.
        String restartTitle = "Restart Router";
        String restartView = "FGEagleRouterOfflineView";
        String restartKey = "homeEagleRestartRouter";
        Object restartRoute = new NavDestinationRoute(restartKey, restartView, restartTitle, false, null, 24);
        restartRouterRoute = (NavDestinationRoute) restartRoute;
        String receiverTitle = "Get support";
        String receiverView = "FGEagleReceiverOfflineView";
        String receiverKey = "homeEagleReceiverOffline";
        Object receiverRoute = new NavDestinationRoute(receiverKey, receiverView, receiverTitle, false, null, 24);
        receiverOfflineRoute = (NavDestinationRoute) receiverRoute;

        String gatewayTitle = "Gateway check";
        String gatewayView = "FGCBGatewayOfflineView";
        String gatewayKey = "homeGatewayOffline";
        Object gatewayRoute = new NavDestinationRoute(gatewayKey, gatewayView, gatewayTitle, false, null, 24);
        gatewayOfflineRoute = (NavDestinationRoute) gatewayRoute;

        String ltePlanTitle = "Move Gateway";
        String ltePlanView = "FGLTEGatewayOfflineView";
        String ltePlanKey = "homeGatewayOfflineLTEPlan";
        Object ltePlanRoute = new NavDestinationRoute(ltePlanKey, ltePlanView, ltePlanTitle, false, null, 24);
        gatewayLtePlanRoute = (NavDestinationRoute) ltePlanRoute;

        // This route has the same title, "Get support", as the receiver offline route, so the
        // title can't tell the two apart.
        String geminiTitle = "Get support";
        String geminiView = "FGGeminiOfflineView";
        String geminiKey = "homeGeminiOffline";
        Object geminiRoute = new NavDestinationRoute(geminiKey, geminiView, geminiTitle, false, null, 24);
        geminiOfflineRoute = (NavDestinationRoute) geminiRoute;

        // Networks uses an empty string as both its first and second arguments. So do the home
        // internet route and the four blank routes, which makes six routes in this class that a
        // lookup by that string can't distinguish.
        String networksTitle = "Networks";
        String emptyKey = "";
        Object networksRouteValue = new NavDestinationRoute(emptyKey, emptyKey, networksTitle, true, null, 16);
        networksRoute = (NavDestinationRoute) networksRouteValue;

        // Edit network passes null as its title and 20 as its last argument.
        Object editNetworkRouteValue = new NavDestinationRoute("wifiMgmtEditNetwork", "wifiMgmtEditNetwork", null, true, null, 20);
        editNetworkRoute = (NavDestinationRoute) editNetworkRouteValue;

        // Share Wi-Fi passes an empty title, while edit network passes null. Code that checks for
        // null treats these two differently.
        String shareWifiTitle = "";
        Object shareWifiRouteValue = new NavDestinationRoute("wifiMgmtShareWifi", "wifiMgmtShareWifi", shareWifiTitle, true, null, 16);
        shareWifiRoute = (NavDestinationRoute) shareWifiRouteValue;

        // The four blank routes are built from identical arguments but are separate objects, so
        // they are unequal under == even though their contents match.
        String blankKey = "";
        Object blankRouteAValue = new NavDestinationRoute(blankKey, blankKey, null, false, null, 28);
        blankRouteA = (NavDestinationRoute) blankRouteAValue;

        Object blankRouteBValue = new NavDestinationRoute(blankKey, blankKey, null, false, null, 28);
        blankRouteB = (NavDestinationRoute) blankRouteBValue;

        Object blankRouteCValue = new NavDestinationRoute(blankKey, blankKey, null, false, null, 28);
        blankRouteC = (NavDestinationRoute) blankRouteCValue;

        Object blankRouteDValue = new NavDestinationRoute(blankKey, blankKey, null, false, null, 28);
        blankRouteD = (NavDestinationRoute) blankRouteDValue;
    }
}
