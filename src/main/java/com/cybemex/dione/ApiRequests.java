/*
 * Static helpers that resolve an endpoint URL from Config and pass it, with the request params and
 * the coroutine continuation, to a ContentApi call, returning whatever that suspending call
 * returns.
 */
package com.cybemex.dione;

import com.cybemex.dione.common.Config;
import com.cybemex.dione.common.data.model.ContentConfigRequestParams;
import com.cybemex.dione.core.data.model.LogDataRequestParams;

import kotlin.coroutines.Continuation;

public abstract class ApiRequests {
    public static Object fetchContentConfig(final ContentApi contentApi,
                                            final ContentConfigRequestParams params,
                                            final Continuation continuation) {
        return contentApi.fetchContentConfig(Config.INSTANCE.getContentConfigApiUrl(), params, continuation);
    }

    /**
     * Sends the params through postLogData; getAPIUrl is keyed by "logData" and gets the base URL
     * with "/logData" appended as its second argument.
     */
    public static Object fetchLogData(final ContentApi contentApi,
                                      final LogDataRequestParams params,
                                      final Continuation continuation) {
        return contentApi.postLogData(Config.INSTANCE.getAPIUrl("logData", Config.INSTANCE.getAPIBaseUrl() + "/logData"), params, continuation);
    }
}
