package com.google.android.gms.internal.mlkit_vision_barcode

import android.content.Context
import android.widget.ArrayAdapter
import com.pelvatix.homeapp.R

/**
 * The time spinners of notification schedules.
 */
object hb_2 {
    /** The adapter of the selectable times. */
    @JvmStatic
    fun b(context: Context): ArrayAdapter<String> =
        ArrayAdapter(
            context,
            android.R.layout.simple_spinner_dropdown_item,
            context.resources.getStringArray(R.array.time_selection),
        )
}
