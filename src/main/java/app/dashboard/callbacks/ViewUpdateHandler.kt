/*
 * A single callback that updates one screen's views from a bound value, with the action number
 * choosing the screen. The screens are the home page indicator, a tutorial step, the LED
 * brightness save button, the impacted-devices list, and the add button of device group creation.
 * Each branch casts base to the fragment or model it needs and casts the argument to that screen's
 * binding, so all three must match the action or a ClassCastException follows. The meaning of
 * value changes with the branch: an item count, a page index, a radio button view id, a device
 * count, or a color int.
 */
package app.dashboard.callbacks

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.FrameLayout
import android.widget.RadioButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.DashboardBinding
import app.binding.DeviceGroupCreateBinding
import app.binding.LedBrightnessBinding
import app.binding.ScrollCardBinding
import app.binding.TutorialBinding
import com.google.android.gms.internal.mlkit_vision_barcode.ea_2
import com.pelvatix.homeapp.R
import com.pelvatix.homeapp.app.dashboard.fragments.HomeFragment
import com.pelvatix.homeapp.common.utils.BottomDividerDecoration
import com.pelvatix.homeapp.common.utils.CommonUtils
import com.pelvatix.homeapp.common.utils.TouchConsumer
import com.pelvatix.homeapp.common.view.BaseFragment
import com.pelvatix.homeapp.altaza.setup.view.fragment.TutorialFragment
import com.pelvatix.homeapp.networkmanagament.wifi.view.fragments.SonImpactedDeviceFragment
import com.pelvatix.homeapp.parentalcontrols.fragments.DeviceGroupCreateFragment
import com.pelvatix.vz_crsp_sdk_lib.equipment.utils.LEDBrightnessStatusValues
import com.pelvatix.vz_crsp_sdk_lib.model.LedStatus
import app.devices.UnassignedDevicesAdapter
import app.wifi.fragments.SonImpactedDeviceSelectionCallback

/**
 * Every action number other than 0 to 3 reaches the last branch.
 */
class ViewUpdateHandler(private val value: Int, private val action: Int, private val base: Any) :
  Function1<Any?, Unit> {
  /**
   * Takes the fragment first and forwards to the primary constructor with value and action in its
   * order.
   */
  constructor(base: BaseFragment<*>, value: Int, action: Int) : this(value, action, base)

  override fun invoke(it: Any?) {
    when (action) {
      // Page indicator of the home list
      0 -> {
        val fragment = base as HomeFragment
        val binding = it as DashboardBinding
        // With one page or fewer, the container goes to ea_2.z. Otherwise it goes to ea_2.T and a
        // new thumb listener is set up; for example, value 3 takes the second path.
        if (value <= 1) {
          ea_2.z(binding.pageIndicatorSection.container as FrameLayout)
        } else {
          ea_2.T(binding.pageIndicatorSection.container as FrameLayout)
          val previous = fragment.thumbDecoration
          val listView = binding.listView
          // Removing the earlier decoration keeps just one thumb listener on the list when this
          // branch runs more than once.
          if (previous != null) {
            listView.removeOnScrollListener(previous)
          }
          val decoration =
            TouchConsumer(fragment.requireContext(), binding.pageIndicatorSection.thumb)
          fragment.thumbDecoration = decoration
          listView.addOnScrollListener(decoration)
        }
      }
      // Tutorial page change
      1 -> {
        val fragment = base as TutorialFragment
        val binding = it as TutorialBinding

        // If the fragment has no tutorial adapter, only the button visibility below changes.
        fragment.tutorialState?.let { adapter ->
          adapter.selectedPage = value
          adapter.notifyDataSetChanged()
        }

        // Page 0 is tested first and only hides the previous button, leaving next and the
        // completion content as they were. For example, with currentStep 4, value 4 locks swiping
        // and shows the completion content, while value 2 shows both buttons and hides the
        // completion content.
        if (value == 0) {
          binding.btnPrevious.visibility = View.INVISIBLE
        } else if (value == fragment.currentStep) {
          binding.viewPager.isUserInputEnabled = false
          binding.btnNext.visibility = View.GONE
          binding.tutorialCompletedContent.visibility = View.VISIBLE
        } else {
          binding.btnPrevious.visibility = View.VISIBLE
          binding.btnNext.visibility = View.VISIBLE
          binding.tutorialCompletedContent.visibility = View.GONE
        }
      }
      // Enables saving only when the checked brightness differs from the current one
      2 -> {
        val led = base as LedStatus
        val binding = it as LedBrightnessBinding
        // value is the view id of the checked radio button, and its label text is matched against
        // each brightness entry's label; the !! throws if ledBrightnessView holds no radio button
        // with that id.
        val selectedValue =
          LEDBrightnessStatusValues.entries
            .find { status ->
              status.label ==
                binding.ledBrightnessView.findViewById<RadioButton>(
                    value
                  )!!
                  .text
                  .toString()
            }
        // If no label matches, the save button keeps its current enabled state.
        selectedValue?.let { selected ->
          binding.saveUpdate.isEnabled = selected.value != led.dimmingPattern
        }
      }
      // Impacted devices list
      3 -> {
        val fragment = base as SonImpactedDeviceFragment
        val binding = it as ScrollCardBinding
        binding.apply {
          sectionBinding.textView.text =
            fragment.resources.getString(R.string.settings_devices_fragment_title)
          (sectionBinding.tvTip as AppCompatTextView).text =
            fragment.resources.getQuantityString(R.plurals.devices_count_label, value, value)
          sectionBinding.root.visibility = View.VISIBLE
          contentLayout.visibility = View.GONE
          val context = fragment.requireContext()
          // The adapter gets a new mutable list built from the connected devices, or an empty one
          // when the live data holds null, so it never receives null.
          val deviceList =
            fragment.getImpactedViewModel().connectedDevices.value
              ?.toMutableList()
              ?: mutableListOf()
          val devicesAdapter =
            UnassignedDevicesAdapter(
              context,
              deviceList,
              SonImpactedDeviceSelectionCallback(fragment, 1)
            )
          val recyclerView = sectionBinding.scrollView as RecyclerView
          recyclerView.layoutManager = LinearLayoutManager(fragment.requireContext())
          recyclerView.addItemDecoration(
            BottomDividerDecoration(
              ContextCompat.getDrawable(
                fragment.requireContext(),
                R.drawable.divider
              ),
              CommonUtils.dipToPx(16, fragment.requireContext()),
            )
          )

          recyclerView.adapter = devicesAdapter
        }
      }
      // Applies the chosen color to the add button
      else -> {
        val fragment = base as DeviceGroupCreateFragment
        val binding = it as DeviceGroupCreateBinding
        // The safe cast leaves the button unchanged if its background is not a GradientDrawable.
        // mutate() runs before setStroke, so the stroke change applies to this button's drawable
        // and not to state shared with other uses of the same resource.
        val drawable = binding.addBtn.background as? GradientDrawable
        drawable?.mutate()
        // value is a color int used for both the stroke and the text, and the stroke width is the
        // dimen_4 resource truncated to whole pixels.
        drawable?.setStroke(
          fragment.resources.getDimension(R.dimen.dimen_4).toInt(),
          value
        )
        binding.addBtn.setTextColor(value)
      }
    }
  }
}
