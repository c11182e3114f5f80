package app.home

import android.view.View

/**
 * Click listener for HomeActivity's navigation views.
 *
 * kind:
 *   0 = primary navigation click
 *   1 = secondary navigation click
 *   else = back press
 */
class NavClickListener(
    private val owner: HomeActivity,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        // Kinds 0 and 1 go through HomeActivity's static handlers; every other value backs out.
        when (kind) {
            0 -> HomeActivity.onPrimaryNavClick(owner)
            1 -> HomeActivity.onSecondaryNavClick(owner)
            else -> owner.onBackPressed()
        }
    }
}
