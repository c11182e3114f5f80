package app.awareness

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.altaza.Activity
import app.altaza.Condition
import app.altaza.History
import app.altaza.Settings
import app.binding.FragmentAltaZaActivityBinding
import app.binding.FragmentAltaZaHistoryBinding
import app.binding.FragmentAltaZaSettingsBinding

/**
 * The pages of the motion dashboard: activity, history and settings, one per entry of
 * [tabStates]. The screen that shows the pages sets the callbacks the pages' buttons call.
 */
class ActivityDashboardAdapter(val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /** The state of each page, in page order; the dashboard replaces them as its state changes. */
    val tabStates: MutableList<Condition> = mutableListOf(Activity(), History(null, true), Settings(null, null, true))

    /** Motion sensing switched on or off on the settings page. */
    var onHistoryItemClick: ((Boolean) -> Unit)? = null

    /** A settings menu entry tapped, by its name. */
    var onSettingsItemClick: ((String) -> Unit)? = null

    /** A room's weekly activity tapped: the room's name, and whether it came from notifications. */
    var onWeekDetailsClick: ((String, Boolean) -> Unit)? = null

    /** The month card of the history page. */
    var onRefresh: (() -> Unit)? = null

    /** The week card of the history page. */
    var onSettingsClick: (() -> Unit)? = null

    /** The day card of the history page. */
    var onHistoryClick: (() -> Unit)? = null

    /** The hour card of the history page, and the manage button of the activity page. */
    var onManageDevices: (() -> Unit)? = null

    /** Replaces the pages' states and redraws them. */
    fun updateStates(states: List<Condition>) {
        tabStates.clear()
        tabStates.addAll(states)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = tabStates.size

    override fun getItemViewType(position: Int): Int = position

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(context)
        val recycler = parent as? RecyclerView
        return when (viewType) {
            0 -> AltaZaActivityViewHolder(this, FragmentAltaZaActivityBinding.inflate(inflater, recycler))
            1 -> AwarenessHistoryViewHolder(this, FragmentAltaZaHistoryBinding.inflate(inflater, recycler))
            else -> AltaZaSettingViewHolder(this, FragmentAltaZaSettingsBinding.inflate(inflater, recycler))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is AltaZaActivityViewHolder ->
                holder.binding.manageNotificationsButton.setOnClickListener { onManageDevices?.invoke() }

            is AwarenessHistoryViewHolder -> {
                holder.binding.monthView.rootView.setOnClickListener(ActivityRangeClickListener(holder, this, 0))
                holder.binding.weekView.rootView.setOnClickListener(ActivityRangeClickListener(holder, this, 1))
                holder.binding.dayView.rootView.setOnClickListener(ActivityRangeClickListener(holder, this, 2))
                holder.binding.hourView.rootView.setOnClickListener(ActivityRangeClickListener(holder, this, 3))
            }

            is AltaZaSettingViewHolder -> {
                val state = tabStates[position] as? Settings
                // A missing menu becomes an empty list, and a missing status counts as off.
                val menuList = state?.settingsMenu?.menuList?.toList() ?: listOf()
                val enabled = state?.haResponse?.status ?: false
                holder.binding.settingsMenuRecyclerView.adapter =
                    MenuItemsAdapter(enabled, MotionSettingsListener(holder, this), menuList)
            }
        }
    }
}
