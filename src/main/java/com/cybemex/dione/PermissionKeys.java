/*
 * Holds four composable lambdas that other code reads through the public static fields once class
 * initialization has run.
 */
package com.cybemex.dione;

/**
 * Keys built once at class load, each from a content singleton, false and its own int; none
 * reads another.
 */
public abstract class PermissionKeys {
    /**
     * The field is final and assigned once in the static block, so every reader after
     * initialization sees the same object.
     */
    public static final androidx.compose.runtime.internal.ComposableLambda wifiPermission;

    public static final androidx.compose.runtime.internal.ComposableLambda locationPermission;

    public static final androidx.compose.runtime.internal.ComposableLambda cameraPermission;

    public static final androidx.compose.runtime.internal.ComposableLambda bluetoothPermission;

    static {
        final ContentImageComposable wifiPermissionContent = ContentImageComposable.INSTANCE;
        wifiPermission = new s1.q_2(wifiPermissionContent, false, -1298653288);
        final LocationPermissionContent locationPermissionContent = LocationPermissionContent.INSTANCE;
        locationPermission = new s1.q_2(locationPermissionContent, false, 98709080);
        final CameraPermissionContent cameraPermissionContent = CameraPermissionContent.INSTANCE;
        cameraPermission = new s1.q_2(cameraPermissionContent, false, 2097039340);
        // The bluetooth key passes its singleton inline instead of through a local, which does not
        // change the object built.
        bluetoothPermission = new s1.q_2(BluetoothPermissionContent.INSTANCE, false, 0);
    }


}
