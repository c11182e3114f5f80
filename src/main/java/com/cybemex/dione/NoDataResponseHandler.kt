package com.cybemex.dione

import com.cybemex.dione.common.data.model.NoDataResponse

/**
 * Fits where a suspend NoDataResponse callback is required but no action is wanted.
 */
internal class NoDataResponseHandler : suspend (NoDataResponse?) -> Unit {
    // The response carries no data, so there is nothing to handle.
    override suspend fun invoke(response: NoDataResponse?) {
    }
}
