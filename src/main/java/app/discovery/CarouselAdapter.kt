package app.discovery

import app.constants2.AnalyticsTracker
import com.pelvatix.homeapp.app.dashboard.adapter.DiscoverVideoTipAdapter

/** The video tips adapter in the form the discover carousel and the all-tips grid build it. */
class CarouselAdapter(
    type: DiscoverVideoTipAdapter.DiscoverVideoTipAdapterType,
    tracker: AnalyticsTracker?,
    listener: VideoTipListener?
) : DiscoverVideoTipAdapter(type, tracker, listener)
