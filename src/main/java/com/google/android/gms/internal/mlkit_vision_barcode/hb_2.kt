package com.google.android.gms.internal.mlkit_vision_barcode

import android.content.Context
import android.widget.ArrayAdapter
import com.pelvatix.homeapp.R
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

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

    /**
     * [time] as the time spinners show it: a 24-hour "HH:mm" time becomes "h:mm a" (e.g. "13:00"
     * becomes "1:00 PM"); a time already in that form, or one that cannot be read, is returned as
     * it is.
     */
    @JvmStatic
    fun a(context: Context, time: String): String {
        if (context.resources.getStringArray(R.array.time_selection).contains(time)) {
            return time
        }
        return try {
            val parsed = SimpleDateFormat("HH:mm", Locale.US).parse(time) ?: return time
            SimpleDateFormat("h:mm a", Locale.US).format(parsed)
        } catch (e: ParseException) {
            time
        }
    }
}
