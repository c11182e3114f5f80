/*
 * Hides the banner by calling hide() on the given controller.
 */
package app.home

internal suspend fun closeBanner(t: BannerController) {
    t.hide()
}
