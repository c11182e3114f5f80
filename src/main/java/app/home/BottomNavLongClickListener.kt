/*
 * Selects a bottom navigation item on long press by setting the bar's selected id to the item's
 * id.
 */
package app.home

import android.view.MenuItem
import android.view.View
import com.google.android.material.bottomnavigation.BottomNavigationView

class BottomNavLongClickListener(
    private val bottomBarView: BottomNavigationView,
    private val menuItem: MenuItem?
) : View.OnLongClickListener {
    override fun onLongClick(v: View?): Boolean {
        // Throws if the item is null; returning true consumes the long press.
        bottomBarView.selectedItemId = menuItem!!.itemId
        return true
    }
}
