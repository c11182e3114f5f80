/*
 * Exposes one engine object that LazyFactory(4) builds on first use and all methods share.
 * getEngine casts it to HaApi, while updateSettings and fetchAll cast it to AltaZaApi and forward
 * to getActivityHistory and getEnableDevices. The built object must therefore be of both types, or
 * one of the casts fails.
 */
package api;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.coroutines.Continuation;

import app.almetec.AltaZaApi;

import lambdas.LazyFactory;

public abstract class EngineServices {

    public static final Lazy engine$delegate;

    static {
        engine$delegate = LazyKt.lazy(new LazyFactory(4));
    }

    public static final Object updateSettings(int insetTop, int insetLeft, int insetBottom, String query, Continuation continuation) {

        return ((AltaZaApi) getEngine()).getActivityHistory(insetTop,insetLeft,insetBottom,query,continuation);
    }

    public static final Object fetchAll(Continuation continuation) {

        return ((AltaZaApi) getEngine()).getEnableDevices(continuation);
    }

    public static final app.remote.HaApi getEngine() {
        return (app.remote.HaApi) engine$delegate.getValue();
    }
}
