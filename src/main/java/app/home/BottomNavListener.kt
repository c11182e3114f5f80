package app.home

import android.view.MenuItem
import com.google.android.material.navigation.NavigationBarView

/**
 * The bottom navigation's tab listener of [host] (set by HomeCallback kind 0). What a tab opens is
 * not recovered: the merged dispatch that holds its body (com/google/mlkit/common/sdkinternal/b_2.kt,
 * left out) hands the item to a `selectTab` that no source declares, so a selection throws.
 */
class BottomNavListener(private val host: BaseActivity) :
    NavigationBarView.OnItemSelectedListener, NavigationBarView.OnItemReselectedListener {

    override fun onNavigationItemSelected(item: MenuItem): Boolean =
        throw UnsupportedOperationException("the tab ${item.title} of ${host.javaClass.simpleName}: what a tab opens is not recovered")

    override fun onNavigationItemReselected(item: MenuItem) {
        onNavigationItemSelected(item)
    }
}
