/*
 * Wraps a string-to-string map of request parameters in a data class.
 */
package com.cybemex.dione

data class GetBleInfoRequestParams(val RequestParams: HashMap<String, String>)
