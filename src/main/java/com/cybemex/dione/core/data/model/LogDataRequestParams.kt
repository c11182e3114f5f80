/*
 * Wraps an untyped map of string keys to arbitrary values in one property.
 */
package com.cybemex.dione.core.data.model

import java.util.HashMap

data class LogDataRequestParams(val RequestParams: HashMap<String, Any>)
