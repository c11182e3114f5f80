package com.dorrotro.android.client.extension;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;

import app.exception.FailureListener;
import tasks.MainThreadExecutor;
import tasks.PendingTask;
import app.exception.SuccessListener;

import com.google.android.gms.internal.measurement.a4_2;
import com.google.android.gms.internal.measurement.c4_2;
import com.google.android.gms.location.LocationServices;

import apiclient.LocationClient;

public class GMSLocationService implements SuccessListener, FailureListener {
    public ILocationServiceListener listener = null;

    @Override
    public void onSuccess(Object location) {
        onSuccess((Location) location);
    }

    public void onSuccess(Location location) {
        listener.onSuccess(location);
    }

    @SuppressLint("MissingPermission")
    public void instantiate(ILocationServiceListener listener, Context ctx) {
        this.listener = listener;
        LocationClient flPc= LocationServices.getFusedLocationProviderClient(ctx);
        a4_2 request = new c4_2();
        request.a = null;
        request.c = false;
        request.b = 0;
        PendingTask locationTask = flPc.getCurrentLocation(0, request);
        locationTask.addOnSuccessListener(MainThreadExecutor.INSTANCE, this);
        locationTask.addOnFailureListener(this);
    }

    @Override
    public void onFailure(Exception e) {
        listener.onFailure(e);
    }
}
