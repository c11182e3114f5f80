package app.build

import androidx.recyclerview.widget.DiffUtil

/** Compares the items of a list adapter, of any type. */
typealias GetLiveActivityContinuation = DiffUtil.ItemCallback<Any>
