/*
 * Defines fixed NavDestinationRoute constants for the Bluetooth pairing screens. All of them are
 * created once when the class is first initialized and are shared by every caller. Each route
 * repeats its identifier string as the first two arguments, then passes a readable label, false,
 * null and 24. Seven of the fourteen routes also have a static getter; the rest have none and are
 * read through their public fields.
 */
package com.cybemex.dione;

import java.util.HashMap;

public abstract class BleScreenStates {
    /**
     * A raw, untyped HashMap created empty at class load. This class adds no entries to it, and
     * because the field is final only the map's contents can change, not the map itself.
     */
    public static final HashMap screenRegistry = new HashMap();
    public static final NavDestinationRoute blePoweringOnState = new NavDestinationRoute("blePoweringOn", "blePoweringOn", "Powering on", false, null, 24);
    public static final NavDestinationRoute bleIntroState = new NavDestinationRoute("bleIntro", "bleIntro", "Pair with Gateway", false, null, 24);
    public static final NavDestinationRoute bleDeniedState = new NavDestinationRoute("bleDenied", "bleDenied", "Bluetooth denied", false, null, 24);
    public static final NavDestinationRoute bleFindingGatewayState = new NavDestinationRoute("bleFindingGateway", "bleFindingGateway", "Finding Gateway", false, null, 24);
    public static final NavDestinationRoute bleGatewayFoundState = new NavDestinationRoute("bleGatewayFound", "bleGatewayFound", "Gateway found", false, null, 24);
    public static final NavDestinationRoute blePairingWithGatewayState = new NavDestinationRoute("blePairingWithGateway", "blePairingWithGateway", "Pairing", false, null, 24);
    public static final NavDestinationRoute blePairingSuccessfulState = new NavDestinationRoute("blePairingSuccessful", "blePairingSuccessful", "Pairing successful", false, null, 24);
    public static final NavDestinationRoute bleFindQRCodeState = new NavDestinationRoute("bleFindQRCode", "bleFindQRCode", "Find QR code", false, null, 24);
    public static final NavDestinationRoute bleScanQRState = new NavDestinationRoute("bleScanQR", "bleScanQR", "Scan QR code", false, null, 24);
    /**
     * Labels need not be unique: blePairingWithGatewayState and blePairingDigitState both use
     * "Pairing", so only their identifier strings tell them apart.
     */
    public static final NavDestinationRoute blePairingDigitState = new NavDestinationRoute("blePairingDigit", "blePairingDigit", "Pairing", false, null, 24);
    public static final NavDestinationRoute bleCheckInState = new NavDestinationRoute("bleCheckIn", "bleCheckIn", "Check in", false, null, 24);
    public static final NavDestinationRoute bleContinueWithoutConnectingState = new NavDestinationRoute("bleContinueWithoutConnecting", "bleContinueWithoutConnecting", "Continue", false, null, 24);
    public static final NavDestinationRoute bleGatewayNotFoundBlinkingWhiteState = new NavDestinationRoute("bleGatewayNotFoundBlinkingWhite", "bleGatewayNotFoundBlinkingWhite", "Blinking white light", false, null, 24);
    public static final NavDestinationRoute bleDummyExitState = new NavDestinationRoute("bleDummyExit", "bleDummyExit", "BLE Dummy Screen", false, null, 24);
    /**
     * Each getter returns the same shared instance on every call, so an identity comparison with
     * the field holds.
     */
    public static NavDestinationRoute getBleCheckInState() {
        return bleCheckInState;
    }

    public static NavDestinationRoute getBleContinueWithoutConnectingState() {
        return bleContinueWithoutConnectingState;
    }

    public static NavDestinationRoute getBleFindQRCodeState() {
        return bleFindQRCodeState;
    }

    public static NavDestinationRoute getBleFindingGatewayState() {
        return bleFindingGatewayState;
    }

    public static NavDestinationRoute getBleIntroState() {
        return bleIntroState;
    }

    public static NavDestinationRoute getBlePairingSuccessfulState() {
        return blePairingSuccessfulState;
    }

    public static NavDestinationRoute getBlePairingWithGatewayState() {
        return blePairingWithGatewayState;
    }
}
