/*
 * Requests a single current location fix from the fused location provider and passes the outcome
 * to a listener. A success is delivered on the main thread to onSuccess and a failure to
 * onFailure, and both go straight to the listener saved by instantiate.
 */
package com.dorrotro.android.client.extension;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;

import app.exception.FailureListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import app.exception.SuccessListener;

import com.google.android.gms.location.CurrentLocationRequest;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;

public class GMSLocationService implements SuccessListener, FailureListener {
    /**
     * Set by instantiate; both callbacks dereference it, so instantiate must run before either can
     * fire.
     */
    public ILocationServiceListener listener = null;

    @Override
    public void onSuccess(Object location) {
        // Bridges the generic callback to the typed overload; the task yields a Location, so the
        // cast holds.
        onSuccess((Location) location);
    }

    public void onSuccess(Location location) {
        listener.onSuccess(location);
    }

    @SuppressLint("MissingPermission")
    public void instantiate(ILocationServiceListener listener, Context ctx) {
        this.listener = listener;
        FusedLocationProviderClient flPc= LocationServices.getFusedLocationProviderClient(ctx);
        CurrentLocationRequest request = new CurrentLocationRequest.Builder().build();
        // The null argument is the cancellation token, so this request cannot be cancelled from
        // here.
        Task<Location> locationTask = flPc.getCurrentLocation(request, null);
        locationTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, this);
        locationTask.addOnFailureListener(this);
    }

    @Override
    public void onFailure(Exception e) {
        listener.onFailure(e);
    }
}
