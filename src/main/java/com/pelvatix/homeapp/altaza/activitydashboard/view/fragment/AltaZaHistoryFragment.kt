/*
 * Shows activity history. Month, week, day and hour cards each open the trends screen with the
 * first entry of the matching Config list. A progress overlay follows the view model's pending
 * LiveData, and a greatest-activity card is filled through showGreatestActivity. The view model
 * comes from viewModels, so unlike the dashboard's it belongs to this fragment alone. bindContent
 * sets the labels and click handlers, starts loadHistory, then attaches observers bound to the
 * view lifecycle.
 */
package com.pelvatix.homeapp.altaza.activitydashboard.view.fragment

import com.google.android.gms.internal.mlkit_vision_barcode.ea_2
import androidx.camera.camera2.internal.e0_2
import app.altaza.callbacks.AltaZaHistoryFragmentBase
import android.view.LayoutInflater
import android.view.View
import androidx.cardview.widget.CardView
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.pelvatix.homeapp.R
import com.pelvatix.vz_common_mw_lib.common.VZAnalyticConstants.ScreenName
import dagger.hilt.android.AndroidEntryPoint
import app.binding.FragmentAltaZaHistoryBinding
import logging.TaggedLogger as DefaultLogger
import viewmodel.HomeAwarenessHistoryViewModel

@AndroidEntryPoint
class AltaZaHistoryFragment : AltaZaHistoryFragmentBase<FragmentAltaZaHistoryBinding>() {

    private val viewModel by viewModels<HomeAwarenessHistoryViewModel>()
    private val bindingFactory: (LayoutInflater) -> FragmentAltaZaHistoryBinding =
        { FragmentAltaZaHistoryBinding.inflate(it, null) }
    /**
     * A single observer instance reused for every view. true makes progressBarLayout visible, and
     * false hides it as GONE.
     */
    private val pendingStateObserver = Observer<Boolean> { isPending ->
        withBinding { progressBarLayout.isVisible = isPending }
    }

    override fun getScreenName(): ScreenName =
            ScreenName.AltaZaHistory

    /**
     * A null roomName falls back to the generic greatest-change title. The format string gets the
     * weekly value first, then the daily one: weekly 12 and daily 3 are passed as (12, 3).
     */
    fun showGreatestActivity(dailyValue: Int, weeklyValue: Int, roomName: String?) {

        (logger as DefaultLogger).debug("** configureGreatestActivityCard():  weeklyHomeActivityChanged: $dailyValue  roomName = $roomName ")

        withBinding {
            greatestActivityChangeTitle.text = roomName ?: getString(R.string.greatest_change)
            greatestActivitySubText.text = getString(R.string.altaza_greatest_change_values, weeklyValue, dailyValue)
        }
    }

    override fun getPageState(): Any? =
            viewModel

    override fun getViewModelInstance(): Any? = viewModel

    /** Opens the notification log. */
    override fun navigateToNotifications() {
        ea_2.L(this, R.id.notificationLogFragment, null, null, 6)
    }

    override fun bindContent(binding: FragmentAltaZaHistoryBinding) {

        setToolbarTitle(null)
        binding.monthView.textView.text = getString(R.string.month)
        binding.weekView.textView.text = getString(R.string.week)
        binding.dayView.textView.text = getString(R.string.day)
        binding.hourView.textView.text = getString(R.string.hour)

        // Each card passes element 0 of its Config list, so that list must be non-empty or the
        // click throws.
        binding.monthView.cardRoot.setOnClickListener {
            findNavController().navigate(
                AltaZaHistoryFragmentDirections.showTrendsScreen(Config.ONE_MONTH_LIST[0])
            )
        }
        binding.weekView.cardRoot.setOnClickListener {
            findNavController().navigate(
                AltaZaHistoryFragmentDirections.showTrendsScreen(Config.ONE_WEEK_LIST[0])
            )
        }
        binding.dayView.cardRoot.setOnClickListener {
            findNavController().navigate(
                AltaZaHistoryFragmentDirections.showTrendsScreen(Config.ONE_DAY_LIST[0])
            )
        }
        binding.hourView.cardRoot.setOnClickListener {
            findNavController().navigate(
                AltaZaHistoryFragmentDirections.showTrendsScreen(Config.ONE_HOUR_LIST[0])
            )
        }

        // Called on every bindContent, so history is requested again each time the content is
        // bound.
        viewModel.loadHistory()

        // Tied to viewLifecycleOwner, so the observers are dropped when the view is destroyed and
        // added again on the next bindContent.
        viewModel.pendingObserver.observe(viewLifecycleOwner, pendingStateObserver)
        viewModel.weekAtGlance.observe(viewLifecycleOwner, e0_2(4, this))

        withBinding { viewModel.checkForIsAnswerFalse() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun getBindingInitializer(): (LayoutInflater) -> FragmentAltaZaHistoryBinding =
            bindingFactory

    override fun createView(inflater: LayoutInflater, binding: FragmentAltaZaHistoryBinding?): View? {
        return binding?.root
    }

}
