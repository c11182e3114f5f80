/*
 * Observes a LiveData and shows or hides the badge on one bottom navigation item of a
 * HomeActivity. Visibility follows the configured flag fixed at construction, not the value
 * received. Once the activity reports a badge index of 0 or more, the observer updates the badge
 * if it can find it and then unregisters from configuredBottomBarLiveData.
 */
package app.home;

import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.pelvatix.homeapp.R;

public final class BottomBarVisibilityObserver implements Observer {
    public final HomeActivity fragment;
    public final boolean configured;

    public BottomBarVisibilityObserver(HomeActivity fragment, boolean configured) {
        this.fragment = fragment;
        this.configured = configured;
    }

    @Override
    public final void onChanged(Object value) {
        ((Boolean) value).booleanValue();
        fragment.logger.error("configuredBottomBarLiveData " + configured);
        Number fragmentIndex = fragment.getBadgeIndex();
        if (fragmentIndex != null) {
            // An index of -1 or below counts as no badge. The observer then stays registered and
            // tries again on the next change.
            if (fragmentIndex.intValue() <= -1) {
                fragmentIndex = null;
            }

            if (fragmentIndex != null) {
                int index = fragmentIndex.intValue();
                ViewGroup navigation = (BottomNavigationView) fragment.getBinding().bottomNavigation;
                // Walks the view tree by position: the navigation view's first child should hold
                // the items, and that child's entry at the index is the item. Each instanceof
                // check yields null instead of a ClassCastException when the layout differs.
                View menuChild = navigation.getChildAt(0);
                ViewGroup menu = menuChild instanceof ViewGroup ? (ViewGroup) menuChild : null;
                View itemChild = menu != null ? menu.getChildAt(index) : null;
                ViewGroup item = itemChild instanceof ViewGroup ? (ViewGroup) itemChild : null;
                if (item != null) {
                    View badge = item.findViewById(R.id.badge);
                    if (badge != null) {
                        // 8 and 0 are View.GONE and View.VISIBLE, so true shows the badge and
                        // false removes it from layout.
                        badge.setVisibility(!configured ? 8 : 0);
                    }
                }

                // Runs whenever the index is valid, even if the item or badge was not found, so
                // later changes are ignored.
                fragment.getAppViewModel().configuredBottomBarLiveData.removeObserver(this);
            }
        }
    }

}
