/*
 * A single callback type, in which the action number fixed at construction decides what the
 * incoming value is cast to and how it updates the discover fragment. The branches wire click
 * handlers, react to a home-awareness state, show or hide progress, open a device's attach flow,
 * and attach or re-attach a scroll-thumb listener. The value arrives as Any?, and each branch
 * casts it unchecked, so a value of the wrong type for the action throws ClassCastException.
 * Branch 3 hands an event's content to a new instance with action 4. Branch 5 and the fallback
 * share state through the fragment's helper field.
 */
package app.dashboard.callbacks

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.binding.DiscoverBinding
import app.binding.common.DescriptionItemBinding
import lorvolia.ConnectedDevicesLog
import analytics.ScreenActionTracker
import com.google.android.gms.internal.mlkit_vision_barcode.ea_2
import com.pelvatix.homeapp.app.dashboard.fragments.DiscoverFragment
import com.pelvatix.homeapp.common.utils.ConfigUtil
import com.pelvatix.homeapp.common.utils.ConsumableEvent
import com.pelvatix.homeapp.common.utils.TouchConsumer
import com.pelvatix.homeapp.altaza.activitydashboard.view.utils.HAUIState
import com.pelvatix.vz_common_mw_lib.common.VZAnalyticConstants
import com.pelvatix.vz_common_mw_lib.home.models.DiscoveryCarouselModel

/**
 * Implements Function1 so an instance can be passed where a one-argument callback is expected;
 * every action value other than 0 to 5 falls to the last branch.
 */
class DiscoverFragmentHandler(
  private val discoverFragment: DiscoverFragment,
  private val action: Int
) : Function1<Any?, Unit> {
  @Suppress("UNCHECKED_CAST")
  override fun invoke(it: Any?) {
    when (action) {
      // Wires the click listeners of the discover screen
      0 -> {
        val binding = it as DiscoverBinding
        (binding.section.refreshItem as TextView).setOnClickListener(
          DiscoverClickListener(discoverFragment, 0)
        )
        binding.getStartedButton.setOnClickListener(
          DiscoverClickListener(discoverFragment, 1)
        )
      }
      // Home awareness UI state
      1 -> {
        val state = (it as ConsumableEvent<HAUIState>).consume()
        // Every state other than HA_Not_Subscribed leaves the screen unchanged.
        when (state) {
          HAUIState.HA_Not_Subscribed -> {
            // The carousel is bound only when the router's rail value is a DiscoveryCarouselModel
            // and the feature check passes; a null rail value skips it, while a non-null value of
            // another type makes this cast throw.
            val discoveryModel =
              discoverFragment.routerViewModel.railLiveData.value as DiscoveryCarouselModel?
            if (discoveryModel != null && ConfigUtil.isAltaZaFeatureEnabled2()) {
              discoverFragment.withBinding(
                CarouselBinder(discoverFragment, discoveryModel.data.items, 0)
              )
            }
          }
          else -> {}
        }
      }
      // Progress indicator
      2 -> {
        (it as ConsumableEvent<Boolean>).consume()?.let { show ->
          if (show) {
            // If consume() yields null, the let block is skipped and the progress display is left
            // as it is.
            discoverFragment.showProgress(null)
          } else {
            discoverFragment.hideProgress()
          }
        }
      }
      // The event's content goes to a new handler with action 4, which casts it to the device's
      // MAC address String.
      3 -> {
        (it as ConsumableEvent<*>).consumeWith(
          DiscoverFragmentHandler(discoverFragment, 4)
        )
      }
      // Opens the details of the connected device with the given MAC address
      4 -> {
        // The click is reported before the attach flow is built, so the report is sent even if the
        // later call throws.
        val mac = it as String
        (discoverFragment.analyticsTracker as ScreenActionTracker)
          .reportClick(VZAnalyticConstants.Value.DiscoveryShowMoreDeviceItem)
        ea_2.K(
          discoverFragment,
          ConnectedDevicesLog.getDeviceAttachFlowWithIdentifier(mac, true),
          null
        )
      }
      // Attaches a new scroll thumb listener to the list
      5 -> {
        val discoverBinding = it as DiscoverBinding
        val context = discoverFragment.requireContext()
        val thumb = (discoverBinding.section.descItem as DescriptionItemBinding).thumb
        // The new TouchConsumer is stored in helper before it is added to the list, so the
        // fallback branch can later find it and attach it again.
        TouchConsumer(context, thumb)
          .also { decoration ->
            discoverFragment.helper = decoration
            (discoverBinding.section.listView as RecyclerView).addOnScrollListener(decoration)
          }
      }
      // Re-attaches the existing scroll thumb listener with the current views
      else -> {
        val discoverBinding = it as DiscoverBinding
        // Does nothing until branch 5 has stored a helper.
        discoverFragment.helper?.let { decoration ->
          (discoverBinding.section.listView as RecyclerView).clearOnScrollListeners()
          val section = discoverBinding.section
          (section.listView as RecyclerView).addOnScrollListener(decoration)
          val context = discoverFragment.requireContext()
          val thumb = (section.descItem as DescriptionItemBinding).thumb
          // The decoration is pointed at the current context and thumb, because the binding passed
          // in may now hold different view instances.
          decoration.context = context
          decoration.thumb = thumb
        }
      }
    }
  }
}
