/*
 * Forwards each int result code collected from a Kotlin flow to the Activity of the given
 * DioneFragment; emit never suspends and always returns Unit.
 */
package com.cybemex.dione;

import android.app.Activity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class ActivityResultEmitter implements FlowCollector {
    public final DioneFragment activityHost;

    public ActivityResultEmitter(final DioneFragment activityHost) {
        this.activityHost = activityHost;
    }

    // Passes each emitted result code on to the hosting Activity.
    @Override
    public final Object emit(final Object value, final Continuation continuation) {
        // Each value must be a Number, or the cast throws ClassCastException; a Long or Double is
        // narrowed by intValue.
        final int result = ((Number) value).intValue();
        final Activity hostActivity = this.activityHost.getActivity();
        // When the fragment has no Activity, the code is dropped.
        if (hostActivity != null) { hostActivity.setResult(result); }
        return Unit.INSTANCE;
    }
}
