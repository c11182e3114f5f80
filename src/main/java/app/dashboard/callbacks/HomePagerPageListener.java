/*
 * Keeps the dashboard's page indicator in step with a ViewPager2. For every variant value, each
 * page selection sends the new index to dashIndicator.setCurrentPage.
 */
package app.dashboard.callbacks;

import app.binding.DashboardBinding;
import androidx.viewpager2.widget.ViewPager2;

public final class HomePagerPageListener extends ViewPager2.OnPageChangeCallback {
    public final int variant;
    public final DashboardBinding binding;

    @Override
    public final void onPageSelected(int i) {
        int variant = this.variant;
        DashboardBinding binding = this.binding;
        switch (variant) {
            case 0:
                binding.dashIndicator.setCurrentPage(i);
                return;
            default:
                binding.dashIndicator.setCurrentPage(i);
                return;
        }
    }

    public HomePagerPageListener(DashboardBinding dashboardBinding, int variant) {
        this.variant = variant;
        this.binding = dashboardBinding;
    }
}
