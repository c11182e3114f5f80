/*
 * Derives the FIDO facet identifier of an installed Android app from its signing certificate. It
 * chooses the package-manager query by platform version, and reports a missing package, missing
 * certificate or unknown digest as AppSDKException with a FAILURE result.
 */
package com.dorrotro.android.client.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;
import android.util.Base64;

import com.dorrotro.android.client.appsdk.AppSDKException;
import com.dorrotro.android.client.appsdk.ResultType;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class AppUtils {

    public enum Algorithm {
        SHA1("SHA-1"),
        SHA256("SHA-256");

        /**
         * The standard MessageDigest algorithm name used to hash with each constant.
         */
        public final String digestName;

        Algorithm(String digestName) {
            this.digestName = digestName;
        }
    }

    /**
     * The FIDO facet ID of an Android app: "android:apk-key-hash:" and the base64 (without
     * padding) of the hash of its first signing certificate; SHA-256 hashes use the URL-safe
     * alphabet. A null package name stands for this app.
     */
    @SuppressWarnings("deprecation")
    public static String computeFacetID(Context context, String packageName, Algorithm algorithm) {
        String name = packageName != null ? packageName : context.getPackageName();
        try {
            Signature[] signatures;
            // From API 28 the certificates come from signingInfo's current content signers. A
            // missing signingInfo is handled like an empty certificate list.
            if (Build.VERSION.SDK_INT >= 28) {
                PackageInfo info = context.getPackageManager().getPackageInfo(name, PackageManager.GET_SIGNING_CERTIFICATES);
                signatures = info.signingInfo == null ? null : info.signingInfo.getApkContentsSigners();
            } else {
                PackageInfo info = context.getPackageManager().getPackageInfo(name, PackageManager.GET_SIGNATURES);
                signatures = info.signatures;
            }
            if (signatures == null || signatures.length == 0) {
                throw new AppSDKException(ResultType.FAILURE, "No signing certificate for " + name);
            }
            // Only the first certificate is hashed, so an app with several signers gets the facet
            // of whichever one the platform lists first.
            byte[] hash = MessageDigest.getInstance(algorithm.digestName).digest(signatures[0].toByteArray());
            // Example: a SHA-256 digest is 32 bytes, which gives 43 base64 characters once the
            // single '=' pad is dropped. SHA-1's 20 bytes give 27. NO_WRAP keeps the result on one
            // line.
            int flags = Base64.NO_WRAP | Base64.NO_PADDING | (algorithm == Algorithm.SHA256 ? Base64.URL_SAFE : 0);
            return "android:apk-key-hash:" + Base64.encodeToString(hash, flags);
        } catch (PackageManager.NameNotFoundException | NoSuchAlgorithmException e) {
            // An unknown package and an unavailable digest both become FAILURE, keeping the
            // original exception as the cause.
            throw new AppSDKException(ResultType.FAILURE, e);
        }
    }
}
