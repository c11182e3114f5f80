package app.discovery

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.analytics.CheckedChangeHandler
import app.binding.common.EquipmentItemBinding
import app.dashboard.callbacks.TlmOptionsFragmentHolder
import com.pelvatix.vz_common_mw_lib.home.models.MenuItemModel

/**
 * The rows of the TLM options menu. A toggled row is handled by [CheckedChangeHandler] (kind 2:
 * the choice is saved under the item's id, and the biometrics row turns biometrics on or off); a
 * clicked row is handed to the options screen.
 */
class UsageAdapter(
    val items: List<MenuItemModel>,
    val callback: TlmOptionsFragmentHolder
) : RecyclerView.Adapter<MenuItemViewHolder>() {

    /** The options screen's holder, as [callback]. */
    val optionsHolder: TlmOptionsFragmentHolder
        get() = callback

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MenuItemViewHolder =
        MenuItemViewHolder(this, EquipmentItemBinding.inflateTlmOptions(LayoutInflater.from(parent.context), parent as RecyclerView))

    override fun onBindViewHolder(holder: MenuItemViewHolder, position: Int) {
        holder.bindItem(items[position])
    }

    override fun getItemCount(): Int = items.size

    fun onItemToggled(item: MenuItemModel, isChecked: Boolean) {
        CheckedChangeHandler(2, this, item).onCheckedChanged(null, isChecked)
    }

    fun onItemClicked(item: MenuItemModel) {
        callback.fragment.onMenuItemClicked(item)
    }
}
