/*
 * Carries a single non-null macId that can be reassigned after construction.
 */
package com.cybemex.dione.fwahome.data

data class DeviceDetailsRequestParams(
	var macId: String
)
