/*
 * Applies one of several view updates to a TalreNixBinding for a TalreNixFragment, chosen by the
 * integer passed at construction, so one class can be handed to fragment.withBinding for different
 * jobs. The setup and tab-invalidation cases chain into a second action with arity 6, which falls
 * into the else branch to lock paging and attach a PageChangeListener. State comes from the
 * fragment's adapter and view model and from the shared ServiceIdUtils.usageMode, which
 * TalreNixClickListener flips before it requests arity 2.
 */
package app.talrenix.ui

import com.google.android.gms.internal.mlkit_vision_barcode.ea_2
import com.pelvatix.homeapp.R
import com.pelvatix.homeapp.servicesummery.TalreNixFragment
import com.pelvatix.vz_crsp_sdk_lib.serviceusage.model.UsageMode
import app.binding.TalreNixBinding
import app.usage.util.ServiceIdUtils
import app.pager.PageChangeListener

/**
 * Binding update for [TalreNixFragment], selected by [_arity]:
 *  - 0 refreshes the adapter
 *  - 1 sets the usage mode toggle click listener
 *  - 2 shows the icon and title of the current [UsageMode]
 *  - 3 invalidates the tabs and locks paging
 *  - 4 applies the selected histogram and selects the current tab
 *  - 5 sets up the adapter, tabs and pager
 *  - others lock paging and register a page listener
 */
internal class TalreNixBindingAction(
    private val fragment: TalreNixFragment,
    private val `_arity`: Int
) : (TalreNixBinding) -> Unit {

    override fun invoke(binding: TalreNixBinding) {
        when (`_arity`) {
            0 -> {
                fragment.getAdapter()?.notifyDataSetChanged()
            }

            1 -> {
                // A click on the toggle runs TalreNixClickListener arity 0, which flips the usage
                // mode and comes back here with arity 2.
                binding.toggleView.setOnClickListener(TalreNixClickListener(0, fragment))
            }

            2 -> {
                // Only DEFAULT shows the data icon and text; any other mode, such as TIME, shows
                // the time pair.
                if (ServiceIdUtils.usageMode == UsageMode.DEFAULT) {
                    binding.icon.setImageResource(R.drawable.data_icon)
                    binding.title.setText(fragment.getText(R.string.data_text))
                } else {
                    binding.icon.setImageResource(R.drawable.ic_usage_time)
                    binding.title.setText(fragment.getText(R.string.time_text))
                }
            }

            3 -> {
                binding.tabLayout.invalidate()
                binding.viewPager.setUserInputEnabled(false)
                // Arity 6 matches no listed case, so the else branch runs against the fragment's
                // binding.
                fragment.withBinding(TalreNixBindingAction(fragment, 6))
            }

            4 -> {
                // The histogram is copied into the adapter before notifyDataSetChanged below, so
                // the rebind reads the newly selected data.
                fragment.getAdapter()?.histogramData =
                    fragment.viewModel.selectedHistogram
                val digitalWellTabLayout = binding.tabLayout
                digitalWellTabLayout.l(
                    digitalWellTabLayout.h(fragment.tabPosition),
                    true
                )
                binding.tabLayout.invalidate()
                fragment.getAdapter()?.notifyDataSetChanged()
            }

            5 -> {
                val adapter = fragment.getAdapter()
                // All callbacks are set before the pager receives the adapter; if getAdapter
                // returns null they are skipped and the pager is given null.
                adapter?.onChartBound = AcknowledgeContinuation(fragment, 0)
                adapter?.onListBound = AcknowledgeContinuation(fragment, 1)
                // When a histogram item binds, TalreNixChartBinder replaces the day-data observer
                // and requests hourly data.
                adapter?.onHistogramBound = TalreNixChartBinder(fragment)
                adapter?.chartSelectionListener = fragment
                adapter?.onSecondListBound = AcknowledgeContinuation(fragment, 2)
                // A null talreNixData leaves overAll null.
                adapter?.overAll = fragment.viewModel.talreNixData?.overall
                binding.viewPager.setAdapter(fragment.getAdapter())
                fragment.footerBinding?.show()
                val digitalWellTabLayout = binding.tabLayout
                ea_2.i(digitalWellTabLayout)
                val digitalWellViewPager = binding.viewPager
                digitalWellViewPager.setUserInputEnabled(false)
                digitalWellTabLayout.setSmoothScrollingEnabled(false)
                digitalWellTabLayout.l(
                    digitalWellTabLayout.h(fragment.tabPosition),
                    true
                )
                digitalWellViewPager.a(fragment.pageChangeListener)
                fragment.withBinding(TalreNixBindingAction(fragment, 6))
            }

            else -> {
                binding.viewPager.setUserInputEnabled(false)
                binding.viewPager.setClickable(false)
                binding.viewPager.a(PageChangeListener(fragment, binding))
            }
        }
    }
}
