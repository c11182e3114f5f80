/*
 * Routes ViewPager2 page events to one of several targets, chosen by the kind given at
 * construction. Kind 0 tells a Config2 to re-sync fragment lifecycles, and kind 1 fans every event
 * out to a list of callbacks. Kind 2 updates a tutorial fragment's binding, kind 3 refreshes a
 * speed-test fragment once, and any other kind logs tab analytics for a speed-test fragment. The
 * target's runtime type must match the kind, because each branch casts it unchecked and a mismatch
 * throws ClassCastException on the first event.
 */
package app.viewpager;

import com.pelvatix.homeapp.common.view.BaseFragment;
import com.pelvatix.homeapp.altaza.setup.view.fragment.TutorialFragment;
import com.pelvatix.homeapp.networkmanagament.equipment.fragment.speedtest.SpeedTestFragment;
import com.pelvatix.homeapp.networkmanagament.equipment.fragment.speedtest.SpeedTestFragment2;
import com.pelvatix.vz_common_mw_lib.common.VZAnalyticConstants;

import app.binding.TutorialBinding;

import app.equipment.list.SpeedTestPagerAdapter;

import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.List;

import app.dashboard.callbacks.ViewUpdateHandler;

import androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback;

import app.constants2.AnalyticsTracker;

import analytics.ScreenActionTracker;

public final class AcknowledgeContinuation extends OnPageChangeCallback {
    @Override
    public final void onPageScrollStateChanged(int state) {
        // Kind 0 reacts to every scroll-state change, but Config2.updateFragments returns early
        // unless the pager is idle, so in effect the sync happens when a drag or fling settles;
        // false lets it skip the work if the current page has not changed.
        switch (this.kind) {
            case 0:
                Config2 var10000 = (Config2)this.target;
                var10000.updateFragments(false);
                return;
            case 1:
                try {
                    // Kind 1 forwards the event to each callback in list order; the list is
                    // iterated directly, so a callback that adds or removes a callback during
                    // dispatch triggers ConcurrentModificationException.
                    for (OnPageChangeCallback callback : (List<OnPageChangeCallback>) this.target) {
                        callback.onPageScrollStateChanged(state);
                    }
                    return;
                } catch (ConcurrentModificationException e) {
                    // The original exception is kept as the cause, so the failing iteration stays
                    // visible in the trace.
                    throw new IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported",
                            e);
                }
            default:
                return;
        }
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Only the fan-out kind passes on continuous scroll offsets; every other kind ignores
        // them.
        switch (this.kind) {
            case 1:
                try {
                    for (OnPageChangeCallback callback : (List<OnPageChangeCallback>) this.target) {
                        callback.onPageScrolled(position, positionOffset, positionOffsetPixels);
                    }
                    return;
                } catch (ConcurrentModificationException e) {
                    throw new IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported",
                            e);
                }
            default:
                return;
        }
    }

    @Override
    public final void onPageSelected(int position) {
        switch (this.kind) {
            case 0:
                Config2 var10000 = (Config2)this.target;
                var10000.updateFragments(false);
                return;
            case 1:
                try {
                    for (OnPageChangeCallback callback : (List<OnPageChangeCallback>) this.target) {
                        callback.onPageSelected(position);
                    }
                    return;
                } catch (ConcurrentModificationException e) {
                    throw new IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported",
                            e);
                }
            case 2:
                {
                    // Kind 2 hands the fragment's withBinding a ViewUpdateHandler built from the
                    // fragment and the newly selected position; the returned binding is not used
                    // here.
                    BaseFragment fragment = (TutorialFragment) this.target;
                    ViewUpdateHandler handler = new ViewUpdateHandler(fragment, position, 1);
                    int stability = TutorialFragment.$stable;
                    TutorialBinding binding = (TutorialBinding) fragment.withBinding(handler);
                    return;
                }
            case 3:
                {
                    SpeedTestPagerAdapter adapter = (SpeedTestPagerAdapter) this.target;
                    // Unregistering before the refresh makes this a one-shot callback: only the
                    // first page selection after registration triggers the refresh.
                    adapter.getViewPager().unregisterOnPageChangeCallback(this);
                    // Page 0 is the adapter's one lazily made speed test fragment.
                    ((SpeedTestFragment2) adapter.createFragment(0)).refresh();
                    return;
                }
            default:
                {
                    BaseFragment fragment = (SpeedTestFragment) this.target;
                    int stability = SpeedTestFragment.$stable;
                    // Any other kind maps tabs to analytics events: position 0 logs SpeedTestTab,
                    // position 1 logs HistoryTab, and any other position only null-checks the
                    // fragment and logs nothing.
                    if (position != 0) {
                        if (position != 1) {
                            fragment.getClass();
                        } else {
                            AnalyticsTracker tracker = fragment.getAnalyticsTracker();
                            VZAnalyticConstants.Value value = VZAnalyticConstants.Value.HistoryTab;
                            ((ScreenActionTracker) tracker).trackEvent(value);
                        }
                    } else {
                        AnalyticsTracker tracker = fragment.getAnalyticsTracker();
                        VZAnalyticConstants.Value value = VZAnalyticConstants.Value.SpeedTestTab;
                        ((ScreenActionTracker) tracker).trackEvent(value);
                    }
                    return;
                }
        }
    }
    /**
     * Picks the branch taken in every callback; it is fixed for the object's lifetime.
     */
    public final int kind;
    /**
     * Runtime type depends on kind: Config2, a List of callbacks, TutorialFragment,
     * SpeedTestPagerAdapter or SpeedTestFragment.
     */
    public final Object target;
    public AcknowledgeContinuation(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Builds an empty fan-out dispatcher; callbacks must be added to target before any event
     * reaches them, and the capacity of 3 only presizes the list.
     */
    public AcknowledgeContinuation() {
        this.kind = 1;
        this.target = new ArrayList<>(3);
    }
}
