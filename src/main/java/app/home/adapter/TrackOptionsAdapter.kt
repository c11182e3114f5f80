package app.home.adapter

import androidx.recyclerview.widget.RecyclerView

/** A track list of a player panel's settings popup. */
abstract class TrackOptionsAdapter(val controls: SettingsHost) : RecyclerView.Adapter<RecyclerView.ViewHolder>()
