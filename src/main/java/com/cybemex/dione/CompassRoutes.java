/*
 * Defines the compass flow's navigation destinations as shared constants, each built once by the
 * static initializer when the class is first loaded. Every route gets its identifier and display
 * text from the constructor. Callers read the fields directly, or use the single getter for the
 * node selector. Because each route is created only once, every reader gets the same object, so
 * comparing routes by reference works.
 */
package com.cybemex.dione;

import java.util.HashMap;

public abstract class CompassRoutes {
    public static final NavDestinationRoute antennasFailedContinueRoute;
    public static final NavDestinationRoute antennasFailedRoute;
    public static final HashMap routeMap;
    public static final NavDestinationRoute compassEntryRoute;
    public static final NavDestinationRoute dummyExitRoute;
    public static final NavDestinationRoute getStartedRoute;
    public static final NavDestinationRoute nodeIndicatorRoute;
    public static final NavDestinationRoute nodeSelectorRoute;
    public static final NavDestinationRoute standaloneEntryRoute;
    public static final NavDestinationRoute tutorialVideoRoute;
    public static final NavDestinationRoute welcomeRoute;
    static {
        // The map is created before any route, so it already exists when the routes are assigned.
        routeMap = new HashMap();
        // In this class, every route except the tutorial passes the same string as both its first
        // and second arguments.
        Object getStarted = new NavDestinationRoute("compassGetStarted", "compassGetStarted", "5G Compass", false, null, 24);
        getStartedRoute = (NavDestinationRoute)getStarted;
        Object standaloneEntry = new NavDestinationRoute("standaloneCompassEntry", "standaloneCompassEntry", "Use 5G Compass", false, null, 24);
        standaloneEntryRoute = (NavDestinationRoute)standaloneEntry;
        Object compassEntry = new NavDestinationRoute("compassEntry", "compassEntry", "Use 5G Compass", false, null, 24);
        compassEntryRoute = (NavDestinationRoute)compassEntry;
        Object welcome = new NavDestinationRoute("compassWelcome", "compassWelcome", "5G Compass", false, null, 24);
        welcomeRoute = (NavDestinationRoute)welcome;
        // The tutorial video route is the only one here that passes null for both the second
        // string and the title. It also passes 30 as its last argument, where all the other routes
        // pass 24.
        Object tutorialVideo = new NavDestinationRoute("compassTutorialVideo", null, null, false, null, 30);
        tutorialVideoRoute = (NavDestinationRoute)tutorialVideo;
        Object nodeSelector = new NavDestinationRoute("compassNodeSelector", "compassNodeSelector", "5G Compass", false, null, 24);
        nodeSelectorRoute = (NavDestinationRoute)nodeSelector;
        Object nodeIndicator = new NavDestinationRoute("compassNodeIndicator", "compassNodeIndicator", "5G Compass", false, null, 24);
        nodeIndicatorRoute = (NavDestinationRoute)nodeIndicator;
        Object antennasFailed = new NavDestinationRoute("compassAntennasFailed", "compassAntennasFailed", "5G Compass error", false, null, 24);
        antennasFailedRoute = (NavDestinationRoute)antennasFailed;
        Object antennasFailedContinue = new NavDestinationRoute("compassAntennasFailedContinueSetup", "compassAntennasFailedContinueSetup", "Continue setup", false, null, 24);
        antennasFailedContinueRoute = (NavDestinationRoute)antennasFailedContinue;
        Object dummyExit = new NavDestinationRoute("compassDummyExit", "compassDummyExit", "Compass exit", false, null, 24);
        dummyExitRoute = (NavDestinationRoute)dummyExit;
    }

    /**
     * Returns the instance built in the static block, never a new one.
     */
    public static NavDestinationRoute getNodeSelectorRoute() {
        return CompassRoutes.nodeSelectorRoute;
    }
}
