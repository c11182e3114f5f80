package app.discovery

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import app.binding.common.EquipmentItemBinding
import app.build.BaseAdapter
import app.build.BaseViewHolder
import com.pelvatix.homeapp.R
import com.pelvatix.homeapp.app.dashboard.adapter.ForYouRailAdapter
import com.pelvatix.vz_common_mw_lib.home.models.DiscoveryCarouselModelComponent

/**
 * The home screen's "for you" carousel: one card (layout card) per component, with its title and
 * its button's text; a click hands the component to [handler].
 */
class DiscoveryCarouselAdapter(
    val handler: (DiscoveryCarouselModelComponent) -> Unit,
    val adapterType: ForYouRailAdapter.ForYouRailAdapterType
) : BaseAdapter<BaseViewHolder>() {

    val items = ArrayList<DiscoveryCarouselModelComponent>()

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.card, parent, false)
        return DiscoveryGroupViewHolder(this, EquipmentItemBinding.bindGroup(view))
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        if (holder !is DiscoveryGroupViewHolder) return
        val component = items[position]
        (holder.binding.titleView as TextView).text = component.data.title
        (holder.binding.linkView as TextView).text = component.data.navButton
        holder.binding.root.contentDescription = component.data.desc
        holder.binding.root.setOnClickListener { handler(component) }
    }
}
