package com.dorrotro.android.client.extension;

import android.location.Location;

/** Told the result of one request for the device's current location. */
public interface ILocationServiceListener {
    void onSuccess(Location location);

    void onFailure(Exception e);
}
