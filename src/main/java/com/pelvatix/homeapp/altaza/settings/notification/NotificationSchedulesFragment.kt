/*
 * Lists notification schedules. bindContent shows progress, loads schedules from
 * SchedulesViewModel and observes them with one observer, and it gives the add-schedule button a
 * click listener tagged 4. onResume repeats the progress call and the load, so the list is
 * requested again each time the screen returns to the foreground.
 */
package com.pelvatix.homeapp.altaza.settings.notification

import android.view.LayoutInflater
import android.view.View
import androidx.camera.camera2.internal.e0_2
import androidx.fragment.app.viewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import com.pelvatix.homeapp.R
import com.pelvatix.vz_common_mw_lib.common.VZAnalyticConstants.ScreenName
import app.awareness.FragmentActionClickListener
import app.awareness.ViewBindingFactory
import app.binding.NotificationSchedulesBinding
import app.altaza.AltaZaDashboardViewModel
import app.notification.BaseNotificationSchedulesFragment
import app.schedule.SchedulesViewModel
import androidx.viewbinding.ViewBinding as ScreenBinding

class NotificationSchedulesFragment : BaseNotificationSchedulesFragment<ScreenBinding>() {

    companion object {
        const val defaultIndex = 0
    }

    override fun getScreenName() = ScreenName.AltaZaNotificationScheduleList

    val viewModel by viewModels<SchedulesViewModel>()

    val setupViewModel by hiltNavGraphViewModels<AltaZaDashboardViewModel>(R.id.home_awareness_setup)

    /**
     * The page state is the view model instance itself.
     */
    override fun getPageState(): Any =
            viewModel

    override fun getBindingInitializer() = bindingInflater as (LayoutInflater) -> ScreenBinding

    override fun createView(
        inflater: LayoutInflater,
        viewBinding: ScreenBinding?,
    ): View? {
        return (viewBinding as? NotificationSchedulesBinding)?.root?.rootView
    }

    val bindingInflater = ViewBindingFactory(21)
    /**
     * The same observer instance is used in bindContent and onResume.
     */
    val schedulesObserver = e0_2(5, this)

    override fun bindContent(viewBinding: ScreenBinding) {
        this.showProgress(null)

        viewModel.loadSchedules()

        viewModel.schedules.observe(viewLifecycleOwner, schedulesObserver)

        val binding = viewBinding as NotificationSchedulesBinding
        binding.addScheduleButton.setOnClickListener(FragmentActionClickListener(4, this))
    }

    override fun onResume() {
        super.onResume()
        this.showProgress(null)
        // showProgress is called twice in a row with the same null argument.
        this.showProgress(null)
        viewModel.loadSchedules()
        // LiveData ignores a repeat observe call with the same observer and the same owner, so
        // this does not add a second subscription while the view lives.
        viewModel.schedules.observe(viewLifecycleOwner, schedulesObserver)
    }

    override fun isToolbarVisible(): Boolean =
            false
}
