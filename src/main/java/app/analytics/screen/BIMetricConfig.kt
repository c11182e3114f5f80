/*
 * Holds the screen type sent with analytics events, "Screen" unless given.
 */
package app.analytics.screen

data class BIMetricConfig(
    val screenType: String = "Screen"
)
