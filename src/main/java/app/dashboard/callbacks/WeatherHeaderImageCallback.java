/*
 * Coil listener for the home screen's weather header image. A failed load logs a warning with
 * failedInfo's URL and sets a gray color resource on the header image; a cancelled load only logs,
 * using cancelledInfo's URL; start and success do nothing.
 */
package app.dashboard.callbacks;

import android.widget.ImageView;

import app.binding.DashboardBinding;
import com.google.crypto.tink.shaded.protobuf.x0_2;
import com.pelvatix.homeapp.app.dashboard.fragments.HomeFragment;
import com.pelvatix.vz_common_mw_lib.homeservice.model.WeatherHeaderImageInfo;
import coil.request.ErrorResult;
import coil.request.ImageRequest;
import coil.request.SuccessResult;
import com.pelvatix.homeapp.R;
import logging.TaggedLogger;

public final class WeatherHeaderImageCallback implements ImageRequest.Listener {
    public final HomeFragment fragment;
    public final DashboardBinding binding;
    public final WeatherHeaderImageInfo failedInfo;
    public final WeatherHeaderImageInfo cancelledInfo;

    /**
     * Logs through the fragment's logger cast to TaggedLogger, so this throws ClassCastException
     * if getLogger returns another type.
     */
    @Override
    public final void onError(ImageRequest request, ErrorResult result) {
        ((TaggedLogger) this.fragment.getLogger()).warn(x0_2.f("headerinfo:Header image ", this.failedInfo.getUrl(), " failed to load."));
        // The same dark gray the header's own failed loads end on.
        ((ImageView) this.binding.summarySection.getHeaderImage()).setImageResource(R.color.dark_shade_of_gray);
    }

    @Override
    public final void onStart(ImageRequest request) {
    }

    /**
     * Success needs no extra handling here; only failure changes the view.
     */
    @Override
    public final void onSuccess(ImageRequest request, SuccessResult result) {
    }

    /**
     * A cancelled load leaves the header image as it is.
     */
    @Override
    public final void onCancel(ImageRequest request) {
        ((TaggedLogger) this.fragment.getLogger()).warn(x0_2.f("headerinfo:Header image ", this.cancelledInfo.getUrl(), " cancelled."));
    }

    /**
     * Argument order matters: the second argument becomes cancelledInfo and the third becomes
     * failedInfo, so swapping them puts the wrong URL in each log.
     */
    public WeatherHeaderImageCallback(HomeFragment homeFragment, WeatherHeaderImageInfo weatherHeaderImageInfo, WeatherHeaderImageInfo weatherHeaderImageInfo2, DashboardBinding dashboardBinding) {
        this.fragment = homeFragment;
        this.cancelledInfo = weatherHeaderImageInfo;
        this.failedInfo = weatherHeaderImageInfo2;
        this.binding = dashboardBinding;
    }
}
