/*
 * Carries a single required, read-only mdn value for a request.
 */
package com.cybemex.dione.fwahome.data

data class GetNetworkDetailsRequestParams(val mdn: String)
