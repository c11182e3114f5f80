package app.home

import com.pelvatix.homeapp.common.view.NoConnectionErrorFragment

/**
 * Runs the fragment's retry handling; called on the main dispatcher.
 */
internal suspend fun noConnectionRetry(fragment: NoConnectionErrorFragment) {
    // This touches the fragment's views, so callers must already be on the main dispatcher.
    fragment.hideSwipeRefresh()
}
