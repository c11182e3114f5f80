/*
 * Holds a DeviceRepository that LazyFactory(3) builds on the first read of the delegate; Kotlin's
 * lazy computes it once and hands back the same instance afterwards. refreshAccount passes
 * forceRefresh and the coroutine continuation to its getDevices and returns that result unchanged.
 */
package api;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.coroutines.Continuation;

import app.almetec.DeviceRepository;

import lambdas.LazyFactory;

public final class AccountServices {

    public static final Lazy accountService$delegate;

    static {
        accountService$delegate = LazyKt.lazy(new LazyFactory(3));
    }

    public static final DeviceRepository getAccountService() {
        return (DeviceRepository) accountService$delegate.getValue();
    }

    public static final Object refreshAccount(boolean forceRefresh, Continuation continuation) {

        return getAccountService().getDevices(forceRefresh, continuation);
    }
}
