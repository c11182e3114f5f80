package com.dorrotro.android.client.utils;

import android.app.Activity;

/** Makes the progress observer of the SDK's screens; an app may set its own factory. */
public class ProgressObserverFactory {
    private static ProgressObserverFactory instance = new ProgressObserverFactory();

    public static synchronized ProgressObserverFactory getInstance() {
        return instance;
    }

    public static synchronized void setInstance(ProgressObserverFactory factory) {
        instance = factory;
    }

    public IProgressObserver createProgressObserver(Activity activity) {
        return new ProgressObserver(activity);
    }
}
