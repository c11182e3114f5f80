/*
 * Chooses a QR scanner implementation, preferring GMS when both mobile services are present and
 * falling back to HMS. It loads the scanner class by name and calls its
 * createScannerFragment(listener). A missing class or method means that scanner library is not in
 * the build and is reported as INVALID_STATE. Failures inside the factory, or an inaccessible
 * method, are reported as FAILURE with the cause kept.
 */
package com.dorrotro.android.client.oobsdk;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.dorrotro.android.client.appsdk.AppSDKException;
import com.dorrotro.android.client.appsdk.ResultType;
import com.dorrotro.android.client.utils.MobileServicesAvailabilityChecker;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Loads the QR scanner fragment by reflection from the GMS (vision) or HMS (hmsscan) package.
 */
public class ScannerFragmentHelper {

    private static final String FQN_GMS_SCAN_FRAGMENT = "com.dorrotro.android.client.oobsdk.vision.ScanQRFragment";
    private static final String FQN_HMS_SCAN_FRAGMENT = "com.dorrotro.android.client.appsdk.hmsscan.ScanQRFragment";

    public static Fragment getScannerFragment(Context context, IScannerStateChangeListener listener) {
        String scannerFQN;
        if (MobileServicesAvailabilityChecker.isGMSAvailable(context))
            scannerFQN = FQN_GMS_SCAN_FRAGMENT;
        else if (MobileServicesAvailabilityChecker.isHMSAvailable(context))
            scannerFQN = FQN_HMS_SCAN_FRAGMENT;
        else {
            // Thrown before any class loading when neither service is available.
            throw new AppSDKException(ResultType.INVALID_STATE, "No mobile services available on device");
        }

        try {
            Class<?> clazz = Class.forName(scannerFQN);
            Method method = clazz.getMethod("createScannerFragment", IScannerStateChangeListener.class);
            // Passing the Class object as the receiver relies on createScannerFragment being
            // static, since Method.invoke ignores the receiver for static methods.
            return (Fragment) method.invoke(clazz, listener);

        } catch (ClassNotFoundException | NoSuchMethodException err) {
            throw new AppSDKException(ResultType.INVALID_STATE, "No appropriate QR scan library added");
        } catch (IllegalAccessException | InvocationTargetException err) {
            throw new AppSDKException(ResultType.FAILURE, "Failed to instantiate Scanner fragment", err);
        }
    }
}
