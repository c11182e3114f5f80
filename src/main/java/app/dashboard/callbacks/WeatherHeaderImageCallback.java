package app.dashboard.callbacks;

import android.widget.ImageView;

import app.binding.DashboardBinding;
import com.google.crypto.tink.shaded.protobuf.x0_2;
import com.pelvatix.homeapp.app.dashboard.fragments.HomeFragment;
import com.pelvatix.vz_common_mw_lib.homeservice.model.WeatherHeaderImageInfo;
import imageloading.ImageLoadListener;
import logging.TaggedLogger;

/**
 * Handles the header image load. An error swaps in the placeholder, while a cancel only logs.
 */
public final class WeatherHeaderImageCallback implements ImageLoadListener {
    public final HomeFragment fragment;
    public final DashboardBinding binding;
    public final WeatherHeaderImageInfo failedInfo;
    public final WeatherHeaderImageInfo cancelledInfo;

    @Override
    public final void onError() {
        ((TaggedLogger) this.fragment.getLogger()).warn(x0_2.f("headerinfo:Header image ", this.failedInfo.url, " failed to load."));
        ((ImageView) this.binding.summarySection.image).setImageResource(HomeFragment.getHeaderPlaceholder());
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onSuccess() {
    }

    @Override
    public final void onCancel() {
        ((TaggedLogger) this.fragment.getLogger()).warn(x0_2.f("headerinfo:Header image ", this.cancelledInfo.url, " cancelled."));
    }

    /**
     * Argument order matters: the first info is logged on cancel, and the second is logged on
     * error.
     */
    public WeatherHeaderImageCallback(HomeFragment homeFragment, WeatherHeaderImageInfo weatherHeaderImageInfo, WeatherHeaderImageInfo weatherHeaderImageInfo2, DashboardBinding dashboardBinding) {
        this.fragment = homeFragment;
        this.cancelledInfo = weatherHeaderImageInfo;
        this.failedInfo = weatherHeaderImageInfo2;
        this.binding = dashboardBinding;
    }
}
