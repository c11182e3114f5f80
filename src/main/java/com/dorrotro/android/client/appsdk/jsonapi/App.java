package com.dorrotro.android.client.appsdk.jsonapi;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.google.gson.annotations.Expose;

/**
 * The calling application as a message describes it: package id, label and version.
 */
public class App {
    @Expose
    public String id;
    @Expose
    public String name;
    @Expose
    public String version;

    /**
     * Fills the fields from this application's package. A package the manager does not know
     * leaves the version empty.
     */
    public App computeForThisApp(Context context) {
        id = context.getPackageName();
        ApplicationInfo info = context.getApplicationInfo();
        CharSequence label = info != null ? context.getPackageManager().getApplicationLabel(info) : null;
        name = label != null ? label.toString() : id;
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(id, 0);
            version = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            version = null;
        }
        return this;
    }
}
