package app.fragment

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment

/**
 * Back handler registered by a fragment ([kind] tells which: 7 the sign-in web page, 12 the list
 * of supported devices): back goes up one step in the fragment's navigation graph.
 */
class m0_2(private val fragment: Fragment, private val kind: Int) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        NavHostFragment.findNavController(fragment).navigateUp()
    }
}
