/*
 * Holds a ConstraintLayout root, a TabLayout and a ViewPager2. The constructor lists the pager
 * second and the tab layout third, and getRoot returns the root.
 */
package app.binding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBinding;

public final class TabPagerSecondaryBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;

    public final TabLayout tabLayout;

    public final ViewPager2 viewPager;

    /**
     * Each argument is stored into the field of the same name, whatever order the fields are
     * declared in.
     */
    public TabPagerSecondaryBinding(final ConstraintLayout rootLayout, final ViewPager2 viewPager,
            final TabLayout tabLayout) {
        this.rootLayout = rootLayout;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
