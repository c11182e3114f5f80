/*
 * Reports what the device and the app's classpath offer. The service checks ask the system: Google
 * Play services must report SUCCESS, and Huawei's are present when the core package is installed.
 * The library checks only look for a known class through isClassPresent and never use their
 * Context. Play Integrity needs both the Google service and its library class.
 */
package com.dorrotro.android.client.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

/**
 * Which mobile services the device has (Google's or Huawei's) and which of their client libraries
 * the app carries.
 */
public class MobileServicesAvailabilityChecker {

    public static final String HMS_CORE_PACKAGE = "com.huawei.hwid";

    public static boolean isGMSAvailable(Context context) {
        // Any other ConnectionResult, such as missing, disabled or needing an update, counts as
        // unavailable.
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS;
    }

    public static boolean isGMSLocationLibraryAvailable(Context context) {
        return isClassPresent("com.google.android.gms.location.LocationServices");
    }

    public static boolean isPlayIntegrityLibraryAvailable(Context context) {
        return isGMSAvailable(context) && isClassPresent("com.google.android.play.core.integrity.IntegrityManagerFactory");
    }

    public static boolean isHMSAvailable(Context context) {
        try {
            // Flags of 0 ask only for basic package info; NameNotFoundException means the package
            // is not installed.
            context.getPackageManager().getPackageInfo(HMS_CORE_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isHMSLocationLibraryAvailable(Context context) {
        return isClassPresent("com.huawei.hms.location.LocationServices");
    }

    public static boolean isClassPresent(String className) {
        try {
            // Passing false loads the class without running its static initializers, using the
            // class loader of this class.
            Class.forName(className, false, MobileServicesAvailabilityChecker.class.getClassLoader());
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }
}
