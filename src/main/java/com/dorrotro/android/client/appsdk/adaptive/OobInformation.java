/*
 * Holds a QR image, a push-sent flag, the remaining time in milliseconds and raw data, all set
 * once in the constructor.
 */
package com.dorrotro.android.client.appsdk.adaptive;

import android.graphics.Bitmap;

import com.dorrotro.android.client.appsdk_plus.AppSDKPlus;

public class OobInformation {
    public final Bitmap qrImage;
    public final Boolean pushSent;
    public final Long remainingTimeMillis;

    public final String rawData;

    public OobInformation(Bitmap qrImage, Boolean pushSent, Long remainingTimeMillis, String rawData) {
        this.qrImage = qrImage;
        this.pushSent = pushSent;
        this.remainingTimeMillis = remainingTimeMillis;
        this.rawData = rawData;
    }


    public Bitmap getQrImage() {
        return qrImage;
    }

    public AppSDKPlus.QRType getQrType() {
        return null;
    }

    /**
     * Unboxes the stored Long, so remainingTimeMillis must be non-null here; isPushSent has the
     * same rule for pushSent.
     */
    public long getRemainingTimeMillis() {
        return remainingTimeMillis;
    }

    public String getRawData () {
        return rawData;
    }

    public boolean isPushSent() {
        return pushSent;
    }
}
