/*
 * Flattens a list of Category objects into one RecyclerView list in which each category takes a
 * header row followed by one row per item. Item count, view type and binding each walk the
 * categories from the start to map an adapter position to a header or to an item index, so all
 * three must keep the same layout rule. Headers and items use separate holder types. Item rows get
 * a click listener and an accessibility announcement built from the item's title.
 */
package app.accountsettings

import app.almetec.AccessibilityAnnouncer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.dashboard.callbacks.AccountSettingsFragmentHolder
import androidx.viewbinding.ViewBindings
import com.dorrotro.android.client.appsdk.adaptive.signup.e_2
import com.pelvatix.homeapp.R
import com.pelvatix.vz_common_mw_lib.home.models.accountSettings.Category
import app.binding.common.EquipmentItemBinding
import headerbinding.ItemAccountSettingHeaderBinding
import app.dashboard.util.CommonUtils

class AccountSettingsAdapter (
        val accountSettings: List<Category>,
        val accountSettingItemClickListener: AccountSettingsFragmentHolder
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Caches the header layout's own top padding, read from the first header ever bound, before
     * any header has been changed. A recycled holder whose padding was zeroed at position 0 gets
     * that padding back when it is bound elsewhere.
     */
    private var headerTopPadding: Int? = null

    /**
     * Each category adds its items plus one header; for categories of 2 and 3 items the count is
     * 7.
     */
    override fun getItemCount(): Int {
        var count = 0
        for (category in accountSettings) {
            count += category.items.size + 1
        }
        return count
    }

    /**
     * Positions equal to the start of a category are headers and all others are items; with
     * categories of 2 and 3 items, headers sit at 0 and 3. The loop runs once per category on
     * every call.
     */
    override fun getItemViewType(position: Int): Int {
        var currentPosition = 0
        for (category in accountSettings) {
            if (position == currentPosition) {
                return VIEW_TYPE_HEADER
            }
            currentPosition += category.items.size + 1
        }
        return VIEW_TYPE_ITEM
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_HEADER -> {
                val view = CommonUtils.inflateView(parent, R.layout.item_account_setting_header, parent, false)
                // A header layout without the header child fails here at creation, with the
                // resource name of the missing ID in the message.
                val headerText = ViewBindings.findChildViewById(view, R.id.header) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.header))
                val binding = ItemAccountSettingHeaderBinding(view as LinearLayout, headerText, 1)
                HeaderViewHolder(binding)
            }
            VIEW_TYPE_ITEM -> {
                // The parent is cast to RecyclerView, so item holders can only be created inside a
                // RecyclerView; any other parent fails with a ClassCastException.
                val binding = EquipmentItemBinding.inflateTlmOptions(LayoutInflater.from(parent.context), parent as RecyclerView)
                ItemViewHolder(this, binding)
            }
            else -> throw IllegalArgumentException("Invalid view type")
        }
    }

    /**
     * A position past the last row matches no category and binds nothing.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        var currentPosition = 0
        for (category in accountSettings) {
                if (position == currentPosition) {
                    (holder as HeaderViewHolder).binding.headerText.text = category.title
                    // Remove the top padding of the first header; other headers keep the layout's padding
                    val params = holder.binding.headerText
                    val defaultTop = headerTopPadding ?: params.paddingTop.also { headerTopPadding = it }
                    params.setPadding(
                        params.paddingLeft,
                        if (position == 0) 0 else defaultTop,
                        params.paddingRight,
                        params.paddingBottom
                    )
                    return
                }
                // After this step currentPosition points at the category's first item, so position
                // minus it is the item's index. With categories of 2 and 3 items, position 5 gives
                // index 1 of the second category.
                currentPosition++
                if (position < currentPosition + category.items.size) {
                    val item = category.items[position - currentPosition]
                    val itemViewHolder = holder as ItemViewHolder
                    val binding = itemViewHolder.binding
                    (binding.lineView as TextView).text = item.title
                    binding.headingView.visibility = View.GONE
                    binding.constraintRoot.setOnClickListener(
                        e_2(
                            13,
                            itemViewHolder.adapter,
                            item
                        )
                    )
                    AccessibilityAnnouncer.announce(
                        false,
                        "${item.title},link",
                        null,
                        binding.constraintRoot
                    )
                    return
                }
            currentPosition += category.items.size
        }
    }

    companion object {
        private const val VIEW_TYPE_HEADER = 0
        private const val VIEW_TYPE_ITEM = 1
    }
}
