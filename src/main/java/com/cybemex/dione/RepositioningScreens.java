package com.cybemex.dione;

import java.util.HashMap;

/**
 * Destinations are built in declaration order when the class loads; registry is assigned last, in
 * the static block, and stays null until then.
 */
public abstract class RepositioningScreens {
    public static final HashMap registry;

    /**
     * The first string is the long "repositioning..." name and the second is the short one; they
     * differ for every entry, so keep each in its own slot.
     */
    public static final NavDestination ceCheckLightsMultiLed =
            new NavDestination("repositioningCECheckLightsMultiLed", "ceCheckLightsMultiLed",
                    "Check lights", false, null, 24);

    /**
     * Titles need not be unique: this entry and ceCheckLightsMultiLed both use "Check lights".
     */
    public static final NavDestination ceCheckLightsOneLed =
            new NavDestination("repositioningCECheckLightsOneLed", "ceCheckLightsOneLed",
                    "Check lights", false, null, 24);

    /**
     * In this file a null title always comes with 28 or 20 as the last argument, and a given title
     * with 24 or 16; the fifth argument is always null.
     */
    public static final NavDestination confirmSignalChangeError =
            new NavDestination("repositioningSignalChange", "confirmSignalChangeError",
                    null, false, null, 28);

    /**
     * The first string need not echo the second: here it is "repositioningCombinedError" for
     * confirmSignalError.
     */
    public static final NavDestination confirmSignalError =
            new NavDestination("repositioningCombinedError", "confirmSignalError",
                    null, false, null, 28);

    public static final NavDestination confirmSignalTest =
            new NavDestination("repositioningConfirmSignalTest", "confirmSignalTest",
                    null, false, null, 28);

    public static final NavDestination connectToGateway =
            new NavDestination("repositioningConnectToGateway", "connectToGateway",
                    null, false, null, 28);

    public static final NavDestination connectedToGateway =
            new NavDestination("repositioningConnectedToGateway", "connectedToGateway",
                    "Connected", false, null, 24);

    public static final NavDestination crspConnectError =
            new NavDestination("repositioningCannotConnectToCRSP", "crspConnectError",
                    "Connection error", false, null, 24);

    public static final NavDestination exitBlocker =
            new NavDestination("repositioningExitBlocker", "exitBlocker",
                    null, false, null, 28);

    public static final NavDestination findQrCode =
            new NavDestination("repositioningFindQRCode", "findQRCode",
                    "Find QR code", false, null, 24);

    public static final NavDestination genericError =
            new NavDestination("repositioningGenericError", "genericError",
                    "Try again later", false, null, 24);

    /**
     * Entries passing true also pass 16 or 20 in this file, while entries passing false pass 24 or
     * 28.
     */
    public static final NavDestination getStarted =
            new NavDestination("repositioningGetStarted", "getStarted",
                    "Get started", true, null, 16);

    public static final NavDestination getSupport =
            new NavDestination("repositioningGetSupport", "getSupport",
                    "Get support", false, null, 24);

    public static final NavDestination lightsExplainedMultiLed =
            new NavDestination("repositioningLightsExplainedMultiLed", "lightsExplainedMultiLed",
                    null, false, null, 28);

    public static final NavDestination lightsExplainedOneLed =
            new NavDestination("repositioningLightsExplainedOneLed", "lightsExplainedOneLed",
                    null, false, null, 28);

    public static final NavDestination manualAdminLogin =
            new NavDestination("repositioningAdminLogin", "manualAdminLogin",
                    "Admin details", false, null, 24);

    public static final NavDestination moveGateway =
            new NavDestination("repositioningMoveGateway", "moveGateway",
                    "Move Gateway", false, null, 24);

    public static final NavDestination noLights =
            new NavDestination("repositioningNoLights", "noLights",
                    "No lights", false, null, 24);

    public static final NavDestination poweringOn =
            new NavDestination("repositioningPoweringOn", "poweringOn",
                    "Powering on", false, null, 24);

    public static final NavDestination repositionExtenderCheck =
            new NavDestination("repositioningExtenderCheck", "repositionExtenderCheck",
                    "Wi-Fi Extender placement", false, null, 24);

    public static final NavDestination repositionSuccess =
            new NavDestination("repositioningSuccess", "repositionSuccess",
                    null, true, null, 20);

    public static final NavDestination scanQrCode =
            new NavDestination("repositioningScanQR", "scanQRCOde",
                    "Scan QR code", false, null, 24);

    public static final NavDestination signalTest =
            new NavDestination("repositioningSignalTest", "signalTest",
                    null, false, null, 28);

    public static final NavDestination signalTestResultsToolTip =
            new NavDestination("repositioningSignalTestResultsToolTip", "signalTestResultsToolTip",
                    null, false, null, 28);

    /**
     * Here the field name, the second string and the title all differ from the first string,
     * "repositioningFirstSignalCheck".
     */
    public static final NavDestination signalTestIntro =
            new NavDestination("repositioningFirstSignalCheck", "signalTestIntro",
                    "5G signal test", false, null, 24);

    public static final NavDestination signalTestApiError =
            new NavDestination("repositioningSignalTestApiError", "signalTestAPIError",
                    null, false, null, 28);

    public static final NavDestination signalTestResults =
            new NavDestination("repositioningSignalTestResults", "signalTestResults",
                    "Results", true, null, 16);

    public static final NavDestination aboutSignalStrength =
            new NavDestination("repositioningAboutSignalStrength", "aboutSignalStrength",
                    null, false, null, 28);

    public static final NavDestination solidRedLight =
            new NavDestination("repositioningSolidRedLight", "solidRedLight",
                    "Solid red light", false, null, 24);

    public static final NavDestination stillSolidRed =
            new NavDestination("repositioningStillSolidRed", "stillSolidRed",
                    "Still solid red", false, null, 24);

    public static final NavDestination systemStatus =
            new NavDestination("repositioningSystemStatus", "systemStatus",
                    "System status", false, null, 24);

    public static final NavDestination testSpotAddName =
            new NavDestination("repositioningAddName", "testSpotAddName",
                    "Location", false, null, 24);

    public static final NavDestination blinkingWhiteLight =
            new NavDestination("repositioningBlinkingWhiteLight", "blinkingWhiteLight",
                    "Blinking white light", false, null, 24);

    static {
        // The registry starts empty; nothing in this class puts destinations into it.
        registry = new HashMap();
    }
}
