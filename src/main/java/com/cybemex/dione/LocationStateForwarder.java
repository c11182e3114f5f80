/*
 * Collects screen states from a flow. For each success whose response is a Location, it saves that
 * location in the owning antenna view model's session under the key lastGPSTestLocation.
 */
package com.cybemex.dione;

import android.location.Location;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class LocationStateForwarder implements FlowCollector {
    public final AntennaViewModel owner;

    public LocationStateForwarder(AntennaViewModel antennaViewModel) {
        owner = antennaViewModel;
    }

    @Override
    public final Object emit(Object object, Continuation continuation) {
        SuccessResult successResult;
        ScreenState screenState = (ScreenState) object;
        // A non-success state leaves successResult as null, so the block below is skipped
        // entirely.
        if ((screenState instanceof SuccessResult)) {
            successResult = (SuccessResult) screenState;
        } else {
            successResult = null;
        }
        if (successResult != null) {
            Object resp = successResult.response;

            // This cast throws ClassCastException if a success carries any response that isn't a
            // Location.
            Location loc = (Location) resp;
            // A success with a null response stores nothing and leaves the session untouched.
            if (loc != null) {
                owner.getSession().saveData("lastGPSTestLocation", loc);
            }
        }

        return Unit.INSTANCE;
    }
}
