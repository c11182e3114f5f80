package com.dorrotro.android.client.appsdk.adaptive.signup

import android.view.View
import android.widget.CompoundButton
import androidx.recyclerview.widget.RecyclerView
import app.accountsettings.AccountSettingsAdapter
import app.awareness.FragmentActionClickListener
import app.dashboard.callbacks.DeveloperOptionsAction
import app.notification.NewScheduleBindingFunction
import app.awareness.NotificationLogAdapter
import app.binding.AddPhoneNumberBinding
import app.binding.NewScheduleBinding
import app.binding.SilenceNotificationsBinding
import com.pelvatix.homeapp.altaza.activitydashboard.view.fragment.SilenceNotificationsFragment
import com.pelvatix.homeapp.altaza.settings.notification.NewScheduleFragment
import com.pelvatix.homeapp.altaza.settings.notification.NotificationLandingFragment
import com.pelvatix.homeapp.altaza.settings.view.fragment.AddPhoneNumberFragment
import com.pelvatix.homeapp.app.dashboard.fragments.DeveloperOptionsFragment
import com.pelvatix.vz_crsp_sdk_lib.altaza.model.MenuItem
import com.pelvatix.vz_crsp_sdk_lib.model.HALogItem
import notifications.settings.SettingsAdapter
import app.awareness.MenuItemViewHolder
import app.awareness.MenuItemsAdapter
import app.contactus.ItemSelectedHandler
import app.http.HttpHelper
import com.pelvatix.homeapp.altaza.activitydashboard.view.fragment.AltaZaHistoryFragment
import app.registration.TokenViewHolder
import app.support.adapter.SupportListAdapter
import com.google.android.gms.internal.mlkit_vision_barcode.ea_2
import com.pelvatix.homeapp.app.dashboard.fragments.AccountSettingsFragment
import com.pelvatix.vz_common_mw_lib.home.models.MenuItemModel
import com.pelvatix.vz_common_mw_lib.home.models.accountSettings.Item

/**
 * One click listener shared by many rows and screens; kind picks the action, and a and b are cast
 * to the types that kind needs (a listener built with the wrong types throws ClassCastException on
 * click). Kinds 1 (expand a registration row), 9 and 12 (support menu item), 13 (account settings
 * item), 17 (close a banner), 19 (motion-sensing switch) and 22 (greatest-change card: the room's
 * statistics) are written, and:
 * Kind 14: developer options: the edit dialog opens on the test account.
 * Kind 21: a motion row of the notification log opens the activity history at that motion's time.
 * Kind 23: the silence screen's apply button silences notifications 30/60/90 minutes or turns them
 * off, by the option checked.
 * Kind 26: the new schedule screen's save button adds the schedule as entered.
 * Kind 27: the notification landing screen's settings link opens the system's notification
 * settings of the app.
 * Kind 28: a notification settings menu row opens its screen (schedules, sensitivity level, alert
 * type).
 * Kind 29: the add phone number screen's submit button adds the number entered.
 * The actions of kinds 20 and 25 (the edit schedule save: the schedule's id reaches the screen under
 * a hidden argument key) are not recovered, and a click on one of them throws.
 */
class e_2(val kind: Int, val a: Any?, val b: Any?) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            1 -> {
                // The row's dpk list is shown while dismissed is set; rebinding the row applies it.
                val adapter = a as RecyclerView.Adapter<*>
                val holder = b as TokenViewHolder
                holder.dismissed = !holder.dismissed
                adapter.notifyItemChanged(holder.bindingAdapterPosition)
            }
            9, 12 -> {
                val adapter = a as SupportListAdapter
                (adapter.listener as ItemSelectedHandler).onItemSelected(b as MenuItemModel)
            }
            13 -> {
                val adapter = a as AccountSettingsAdapter
                AccountSettingsFragment.handleItemClick(adapter.accountSettingItemClickListener.fragment, b as Item)
            }
            17 -> (b as View).visibility = View.GONE
            19 -> {
                val adapter = a as MenuItemsAdapter
                val holder = b as MenuItemViewHolder
                adapter.updateSettingsMenu.onEnabledChanged((holder.binding.roomNameText as CompoundButton).isChecked)
            }
            22 -> {
                // The greatest-change card opens the room's weekly statistics, as a room picked on
                // the week at a glance does (RoomSelectionListener).
                ea_2.M(a as AltaZaHistoryFragment, HttpHelper.createTimeFrame(b as String?, false))
            }
            14 -> (a as DeveloperOptionsFragment).showEditDialog("ATS account", (b as String?).orEmpty(), DeveloperOptionsAction(a, 4))
            21 -> openMotionLogItem(a as HALogItem, b as NotificationLogAdapter)
            23 -> applySilenceOption(a as SilenceNotificationsFragment, b as SilenceNotificationsBinding)
            26 -> NewScheduleBindingFunction(a as NewScheduleFragment, 1)(b as NewScheduleBinding)
            27 -> FragmentActionClickListener(3, b as NotificationLandingFragment).onClick(view)
            28 -> openNotificationMenuItem(a as SettingsAdapter, b as MenuItem)
            29 -> submitPhoneNumber(a as AddPhoneNumberFragment, b as AddPhoneNumberBinding)
            else -> throw UnsupportedOperationException("click kind $kind")
        }
    }
}
