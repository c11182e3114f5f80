package navigation

import androidx.fragment.app.Fragment
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.NavHostFragment

/** The back stack entry of navigation graph [graphId], as seen from [fragment]; [kind] tells the call sites apart. */
class BackStackEntryLambda(val graphId: Int, val kind: Int, val fragment: Fragment) : () -> NavBackStackEntry {
    override fun invoke(): NavBackStackEntry =
        NavHostFragment.findNavController(fragment).getBackStackEntry(graphId)
}
