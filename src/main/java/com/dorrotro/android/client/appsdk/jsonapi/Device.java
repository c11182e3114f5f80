package com.dorrotro.android.client.appsdk.jsonapi;

import android.os.Build;

import com.google.gson.annotations.Expose;

/**
 * The device a message comes from: its model and Android version.
 */
public class Device {
    @Expose
    public String model;
    @Expose
    public String os;

    public static Device forThisDevice() {
        Device device = new Device();
        device.model = Build.MODEL;
        device.os = "Android " + Build.VERSION.RELEASE;
        return device;
    }
}
