package app.dashboard.callbacks

import com.pelvatix.homeapp.app.dashboard.fragments.HomeFragment

/**
 * What the home screen does when one of its parental-control tasks is done, for task callbacks
 * that return nothing: the step of [HomeFragmentAction] of the same [kind] (3 to 6: clear the
 * loading state; 7 and 8: report the pause/unpause rating action first; 9: clear the loading state).
 */
class HomeFragmentCallback(
    private val fragment: HomeFragment,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        HomeFragmentAction(fragment, kind).invoke()
    }
}
