package com.pelvatix.homeapp.common.utils

import android.os.Parcelable
import androidx.recyclerview.widget.RecyclerView

/** Keeps the scroll position of a list while its view is away, and puts it back. */
class ListStateHelper {
    private var state: Parcelable? = null

    fun save(list: RecyclerView) {
        state = list.layoutManager?.onSaveInstanceState()
    }

    /** Restores the saved position, once. */
    fun restore(list: RecyclerView) {
        val saved = state ?: return
        list.layoutManager?.onRestoreInstanceState(saved)
        state = null
    }
}
