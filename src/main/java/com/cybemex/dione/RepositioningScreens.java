/*
 * Declares the routes of a repositioning flow as public static NavDestinationRoute constants, each
 * built from two strings, a third string or null, a boolean and an int, plus a raw HashMap
 * registry. The routes are created during class initialization in declaration order and never
 * change. The registry is created empty in the static block, and nothing in this class adds to it.
 */
package com.cybemex.dione;

import java.util.HashMap;

public abstract class RepositioningScreens {
    /**
     * As a raw HashMap, its keys and values are unchecked Objects.
     */
    public static final HashMap registry;

    /**
     * Both check-lights routes carry the title "Check lights"; the one-LED and multi-LED pairs
     * here differ only in their first two strings.
     */
    public static final NavDestinationRoute ceCheckLightsMultiLed =
            new NavDestinationRoute("repositioningCECheckLightsMultiLed", "ceCheckLightsMultiLed",
                    "Check lights", false, null, 24);

    public static final NavDestinationRoute ceCheckLightsOneLed =
            new NavDestinationRoute("repositioningCECheckLightsOneLed", "ceCheckLightsOneLed",
                    "Check lights", false, null, 24);

    /**
     * The first string does not always echo the field name: here it is
     * "repositioningSignalChange", and confirmSignalError, crspConnectError, manualAdminLogin,
     * signalTestIntro and testSpotAddName also differ, so search by the string rather than the
     * field.
     */
    public static final NavDestinationRoute confirmSignalChangeError =
            new NavDestinationRoute("repositioningSignalChange", "confirmSignalChangeError",
                    null, false, null, 28);

    public static final NavDestinationRoute confirmSignalError =
            new NavDestinationRoute("repositioningCombinedError", "confirmSignalError",
                    null, false, null, 28);

    /**
     * In this file the last int pairs with the third and fourth arguments: null with false gets
     * 28, a title with false gets 24, a title with true gets 16, and null with true gets 20.
     */
    public static final NavDestinationRoute confirmSignalTest =
            new NavDestinationRoute("repositioningConfirmSignalTest", "confirmSignalTest",
                    null, false, null, 28);

    public static final NavDestinationRoute connectToGateway =
            new NavDestinationRoute("repositioningConnectToGateway", "connectToGateway",
                    null, false, null, 28);

    /**
     * connectToGateway has no title, while this route is titled "Connected"; their first strings
     * differ only by "ed".
     */
    public static final NavDestinationRoute connectedToGateway =
            new NavDestinationRoute("repositioningConnectedToGateway", "connectedToGateway",
                    "Connected", false, null, 24);

    public static final NavDestinationRoute crspConnectError =
            new NavDestinationRoute("repositioningCannotConnectToCRSP", "crspConnectError",
                    "Connection error", false, null, 24);

    public static final NavDestinationRoute exitBlocker =
            new NavDestinationRoute("repositioningExitBlocker", "exitBlocker",
                    null, false, null, 28);

    public static final NavDestinationRoute findQrCode =
            new NavDestinationRoute("repositioningFindQRCode", "findQRCode",
                    "Find QR code", false, null, 24);

    public static final NavDestinationRoute genericError =
            new NavDestinationRoute("repositioningGenericError", "genericError",
                    "Try again later", false, null, 24);

    /**
     * This is one of three routes with true as the fourth argument, together with
     * repositionSuccess and signalTestResults.
     */
    public static final NavDestinationRoute getStarted =
            new NavDestinationRoute("repositioningGetStarted", "getStarted",
                    "Get started", true, null, 16);

    public static final NavDestinationRoute getSupport =
            new NavDestinationRoute("repositioningGetSupport", "getSupport",
                    "Get support", false, null, 24);

    public static final NavDestinationRoute lightsExplainedMultiLed =
            new NavDestinationRoute("repositioningLightsExplainedMultiLed", "lightsExplainedMultiLed",
                    null, false, null, 28);

    public static final NavDestinationRoute lightsExplainedOneLed =
            new NavDestinationRoute("repositioningLightsExplainedOneLed", "lightsExplainedOneLed",
                    null, false, null, 28);

    public static final NavDestinationRoute manualAdminLogin =
            new NavDestinationRoute("repositioningAdminLogin", "manualAdminLogin",
                    "Admin details", false, null, 24);

    public static final NavDestinationRoute moveGateway =
            new NavDestinationRoute("repositioningMoveGateway", "moveGateway",
                    "Move Gateway", false, null, 24);

    public static final NavDestinationRoute noLights =
            new NavDestinationRoute("repositioningNoLights", "noLights",
                    "No lights", false, null, 24);

    public static final NavDestinationRoute poweringOn =
            new NavDestinationRoute("repositioningPoweringOn", "poweringOn",
                    "Powering on", false, null, 24);

    public static final NavDestinationRoute repositionExtenderCheck =
            new NavDestinationRoute("repositioningExtenderCheck", "repositionExtenderCheck",
                    "Wi-Fi Extender placement", false, null, 24);

    /**
     * This is the only route here with a null third argument and true as the fourth, and the only
     * one whose last argument is 20.
     */
    public static final NavDestinationRoute repositionSuccess =
            new NavDestinationRoute("repositioningSuccess", "repositionSuccess",
                    null, true, null, 20);

    public static final NavDestinationRoute scanQrCode =
            new NavDestinationRoute("repositioningScanQR", "scanQRCOde",
                    "Scan QR code", false, null, 24);

    /**
     * signalTest, signalTestResultsToolTip, signalTestApiError and signalTestResults all have
     * first strings starting with "repositioningSignalTest", so a prefix match on that text finds
     * all four but not signalTestIntro.
     */
    public static final NavDestinationRoute signalTest =
            new NavDestinationRoute("repositioningSignalTest", "signalTest",
                    null, false, null, 28);

    public static final NavDestinationRoute signalTestResultsToolTip =
            new NavDestinationRoute("repositioningSignalTestResultsToolTip", "signalTestResultsToolTip",
                    null, false, null, 28);

    /**
     * Its first string is "repositioningFirstSignalCheck", which does not follow the field name,
     * and its title is "5G signal test".
     */
    public static final NavDestinationRoute signalTestIntro =
            new NavDestinationRoute("repositioningFirstSignalCheck", "signalTestIntro",
                    "5G signal test", false, null, 24);

    public static final NavDestinationRoute signalTestApiError =
            new NavDestinationRoute("repositioningSignalTestApiError", "signalTestAPIError",
                    null, false, null, 28);

    public static final NavDestinationRoute signalTestResults =
            new NavDestinationRoute("repositioningSignalTestResults", "signalTestResults",
                    "Results", true, null, 16);

    public static final NavDestinationRoute aboutSignalStrength =
            new NavDestinationRoute("repositioningAboutSignalStrength", "aboutSignalStrength",
                    null, false, null, 28);

    public static final NavDestinationRoute solidRedLight =
            new NavDestinationRoute("repositioningSolidRedLight", "solidRedLight",
                    "Solid red light", false, null, 24);

    public static final NavDestinationRoute stillSolidRed =
            new NavDestinationRoute("repositioningStillSolidRed", "stillSolidRed",
                    "Still solid red", false, null, 24);

    public static final NavDestinationRoute systemStatus =
            new NavDestinationRoute("repositioningSystemStatus", "systemStatus",
                    "System status", false, null, 24);

    public static final NavDestinationRoute testSpotAddName =
            new NavDestinationRoute("repositioningAddName", "testSpotAddName",
                    "Location", false, null, 24);

    public static final NavDestinationRoute blinkingWhiteLight =
            new NavDestinationRoute("repositioningBlinkingWhiteLight", "blinkingWhiteLight",
                    "Blinking white light", false, null, 24);

    static {
        // This runs after every route field is assigned, because static initializers execute in
        // textual order; no route reads the registry.
        registry = new HashMap();
    }
}
