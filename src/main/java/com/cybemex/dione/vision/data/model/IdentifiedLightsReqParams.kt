/*
 * Wraps a string-to-string map of request parameters under RequestParams.
 */
package com.cybemex.dione.vision.data.model

import java.util.HashMap

data class IdentifiedLightsReqParams(val RequestParams: HashMap<String, String>)
