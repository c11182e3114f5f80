/*
 * Holds a ConstraintLayout root with a TabLayout and a ViewPager2. The constructor takes the pager
 * before the tab layout and stores all three views as given.
 */
package app.binding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBinding;

public final class TabPagerBinding2 implements ViewBinding {
    public final ConstraintLayout rootLayout;

    public final TabLayout tabLayout;

    public final ViewPager2 viewPager;

    /**
     * ViewPager2 and TabLayout are different types, so a swapped pair of arguments fails to
     * compile.
     */
    public TabPagerBinding2(final ConstraintLayout rootLayout, final ViewPager2 viewPager,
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
