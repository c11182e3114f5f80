package com.cybemex.dione

import com.google.gson.JsonObject

/** Reports the flow's navigation analytics to the host app. */
interface AnalyticsTracker {
    /** Publishes a navigation event for the current page, with the properties of [jsonObject] added. */
    fun sendNavEvent(jsonObject: JsonObject)
}
