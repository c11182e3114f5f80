/*
 * Holds the screen name that ScreenTracker builds its action tracker from.
 */
package app.analytics.screen

data class ScreenConfig(
    val screenName: String,
)
