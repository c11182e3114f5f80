package app.notification

import androidx.lifecycle.Observer
import androidx.navigation.NavController
import com.google.android.gms.internal.mlkit_vision_barcode.w8_2
import com.pelvatix.homeapp.altaza.settings.notification.NewScheduleFragment
import com.pelvatix.vz_crsp_sdk_lib.altaza.model.response.GetSchedules
import logging.TaggedLogger

class NewScheduleObserver (private val fragment: NewScheduleFragment,
                           private val kind: Int
                            ) : Observer<Any?> {


    override fun onChanged(value: Any?) {

        when (kind) {
            0 -> {
                fragment.viewModel.loadSchedules()
                val navController: NavController = w8_2.d(fragment)
                navController.popBackStack()
            }

            else -> {

                val notification = value as GetSchedules
                (fragment.logger as TaggedLogger).error("** " + fragment.label + ": onNotificationObserver : " + notification.schedules.size + "**")
                fragment.selectedItems = ArrayList(notification.schedules)

                fragment.hideProgress()
            }
        }
    }
}
