package com.pelvatix.homeapp.app.dashboard.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import analytics.ScreenActionTracker
import app.constants2.AnalyticsTracker
import app.discovery.VideoTipListener
import com.bumptech.glide.Glide
import com.pelvatix.homeapp.R
import com.pelvatix.vz_common_mw_lib.common.VZAnalyticConstants
import com.pelvatix.vz_common_mw_lib.home.models.DiscoverVideoTipItem

/**
 * The video tips: a thumbnail with a play mark (a replay mark once the tip was watched), its title
 * and duration. The carousel (discover screen) shows fixed-width cards, the grid (all tips screen)
 * fills the column. A tap is reported and handed to [listener].
 */
open class DiscoverVideoTipAdapter(
    val type: DiscoverVideoTipAdapterType,
    val tracker: AnalyticsTracker?,
    val listener: VideoTipListener?
) : RecyclerView.Adapter<DiscoverVideoTipAdapter.VideoTipViewHolder>() {

    /** The grid form, without a tracker. */
    constructor(listener: VideoTipListener?, context: Context) : this(DiscoverVideoTipAdapterType.GRID, null, listener)

    enum class DiscoverVideoTipAdapterType { CAROUSEL, GRID }

    val items = ArrayList<DiscoverVideoTipItem>()

    /** The URLs of the tips already watched. */
    var shownVideos: Set<String> = emptySet()

    /** Shows [newItems] (other kinds of entries are left out). */
    fun updateItems(newItems: List<*>) {
        items.clear()
        items.addAll(newItems.filterIsInstance<DiscoverVideoTipItem>())
        notifyDataSetChanged()
    }

    /** Shows [newItems], marking those whose URL is in [shown] as watched. */
    fun refreshVideoItems(newItems: List<*>, shown: Set<String>) {
        shownVideos = shown
        updateItems(newItems)
    }

    class VideoTipViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val thumbnail: ImageView = view.findViewById<ImageView>(R.id.videoTipThumbnail)!!
        val play: ImageView = view.findViewById<ImageView>(R.id.videoTipPlay)!!
        val title: TextView = view.findViewById<TextView>(R.id.videoTipTitle)!!
        val duration: TextView = view.findViewById<TextView>(R.id.videoTipDuration)!!
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideoTipViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_discover_video_tip, parent, false)
        if (type == DiscoverVideoTipAdapterType.GRID) {
            view.layoutParams = view.layoutParams.apply { width = ViewGroup.LayoutParams.MATCH_PARENT }
        }
        return VideoTipViewHolder(view)
    }

    override fun onBindViewHolder(holder: VideoTipViewHolder, position: Int) {
        val item = items[position]
        holder.title.text = item.title
        holder.duration.text = item.duration
        holder.itemView.contentDescription = "${item.title}, ${item.duration}"
        holder.play.setImageResource(if (item.videoURL in shownVideos) R.drawable.replay else R.drawable.play)
        Glide.with(holder.itemView.context).load(item.thumbnail_url).centerCrop().into(holder.thumbnail)
        holder.itemView.setOnClickListener {
            (tracker as? ScreenActionTracker)?.reportClick(VZAnalyticConstants.Value.DiscoveryVideoTipPlayButton)
            listener?.onVideoTipSelected(item)
        }
    }
}
