package com.google.android.gms.internal.mlkit_vision_barcode

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase

/**
 * Room databases.
 */
object n1_2 {
    /** The builder of the database [name] of class [klass]. */
    @JvmStatic
    fun <T : RoomDatabase> a(context: Context, name: String, klass: Class<T>): RoomDatabase.Builder<T> =
        Room.databaseBuilder(context, klass, name)
}
