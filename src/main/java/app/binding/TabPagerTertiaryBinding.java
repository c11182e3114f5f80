/*
 * Holds a ConstraintLayout root with a TabLayout and a ViewPager2, taken by the constructor with
 * the pager first. Nothing beyond storing the views happens here.
 */
package app.binding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBinding;

public final class TabPagerTertiaryBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;

    public final TabLayout tabLayout;

    public final ViewPager2 viewPager;

    /**
     * Because the pager and tab types differ, the compiler rejects the arguments given in field
     * order.
     */
    public TabPagerTertiaryBinding(final ConstraintLayout rootLayout, final ViewPager2 viewPager,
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
