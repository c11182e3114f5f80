/*
 * Builds one of three list adapters for the Discover screen, chosen by an integer kind, and
 * attaches it to that screen's binding. Kind 0 gives a carousel adapter with spacing, kind 1 a
 * rail device adapter, and any other value an unassigned-devices adapter with a bottom divider.
 * Each branch casts the fragment's binding and yields null when there is none, so invoke returns
 * either the new adapter or null. As a () -> Any? function type, an instance can be passed
 * anywhere such a function is expected.
 */
package app.dashboard.callbacks

import androidx.recyclerview.widget.RecyclerView
import app.binding.DiscoverBinding
import app.devices.UnassignedDevicesAdapter
import app.discovery.CarouselAdapter
import app.discovery.DiscoveryDeviceAdapter
import com.pelvatix.homeapp.R
import com.pelvatix.homeapp.app.dashboard.adapter.DiscoverVideoTipAdapter
import com.pelvatix.homeapp.app.dashboard.adapter.DiscoveryRailAdapter
import com.pelvatix.homeapp.app.dashboard.fragments.DiscoverFragment
import com.pelvatix.homeapp.common.utils.BottomDividerDecoration
import com.pelvatix.homeapp.common.utils.CommonUtils
import com.pelvatix.homeapp.common.utils.MarginItemDecoration
import com.pelvatix.homeapp.common.utils.SpacingItemDecoration
import com.pelvatix.homeapp.networkmanagament.devices.adapter.UnassignedDevicesAdapter.DeviceApdapterType
import compat.ResourceCompat

class DiscoverAdaptersLambda(
    private val fragment: DiscoverFragment,
    private val kind: Int
) : () -> Any? {
    /**
     * Each call creates a new adapter, and kinds other than 1 also add an item decoration, so
     * decorations pile up if this runs more than once for the same binding.
     */
    override fun invoke(): Any? = when (kind) {
        // Kind 0 adds 16 dp of spacing, converted to pixels, to the carousel's inner RecyclerView,
        // but does not set the new adapter on any list here.
        0 -> (fragment.withBinding(null) as DiscoverBinding?)?.let { binding ->
            CarouselAdapter(
                DiscoverVideoTipAdapter.DiscoverVideoTipAdapterType.CAROUSEL,
                fragment.performanceTimer,
                DiscoverCallbacks(fragment)
            ).apply {
                (binding.carousel.recyclerView as RecyclerView).addItemDecoration(
                    SpacingItemDecoration(
                        CommonUtils.dipToPx(16, fragment.requireContext()),
                        MarginItemDecoration.MarginItemDecorationType.CAROUSEL
                    )
                )
            }
        }
        // Kind 1 sets the new adapter on the rail inside apply, so the rail is wired before the
        // adapter is returned.
        1 -> (fragment.withBinding(null) as DiscoverBinding?)?.let { binding ->
            DiscoveryDeviceAdapter(
                DiscoverFragmentHolder(fragment),
                DiscoveryRailAdapter.DiscoveryRailAdapterType.DiscoverPage,
            ).apply { binding.rail.adapter = this }
        }
        else -> (fragment.withBinding(null) as DiscoverBinding?)?.let { binding ->
            UnassignedDevicesAdapter(
                fragment.requireContext(),
                emptyList(),
                DeviceApdapterType.DISCOVER,
                DiscoverCallbacks(fragment),
            ).apply {
                // The device list starts with an empty list of items; its divider drawable is
                // paired with 8 dp, converted to pixels through the fragment's context.
                binding.devices.addItemDecoration(
                    BottomDividerDecoration(
                        ResourceCompat.getDrawable(
                            fragment.requireContext(),
                            R.drawable.divider
                        ),
                        CommonUtils.dipToPx(8, fragment.requireContext())
                    )
                )
                binding.devices.adapter = this
            }
        }
    }

}
