/*
 * Holds a ParentalControlRepository that LazyFactory(5) builds on the first getParentalControl
 * call and reuses afterwards. createParentalControl passes the request, device id and continuation
 * to the repository's updateParentalControl, not to a create method, and returns that result
 * unchanged.
 */
package api;

import com.pelvatix.vz_crsp_sdk_lib.parentalcontrols.model.CreateParentalControlRequest;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.coroutines.Continuation;

import app.almetec.ParentalControlRepository;

import lambdas.LazyFactory;

public final class ParentalControlServices {

    public static final Lazy parentalControl$delegate;

    static {
        parentalControl$delegate = LazyKt.lazy(new LazyFactory(5));
    }

    public static final ParentalControlRepository getParentalControl() {
        return (ParentalControlRepository) parentalControl$delegate.getValue();
    }

    public static final Object createParentalControl(CreateParentalControlRequest request, String deviceId, Continuation continuation) {
        return getParentalControl().updateParentalControl(request, deviceId, continuation);
    }
}
