package com.cybemex.dione

import com.cybemex.dione.common.data.model.NoDataResponse

/**
 * Accepts the response and does nothing with it, so it returns immediately.
 */
internal class NoDataSuspendLambda {

    suspend operator fun invoke(response: NoDataResponse) {
        // The response needs no further handling.
    }
}
