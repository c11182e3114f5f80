/*
 * Shared suspending no-op that accepts a NoDataResponse and ignores it.
 */
package com.cybemex.dione

import com.cybemex.dione.common.data.model.NoDataResponse

val EmptyNoDataSuspend: suspend (NoDataResponse) -> Unit = {}
