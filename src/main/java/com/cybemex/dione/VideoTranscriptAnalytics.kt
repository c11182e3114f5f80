/*
 * Value holder for one map of analytics data, with data-class equality.
 */
package com.cybemex.dione

import java.util.HashMap

data class VideoTranscriptAnalytics(
    val analyticsData: HashMap<String, Any?>
)
