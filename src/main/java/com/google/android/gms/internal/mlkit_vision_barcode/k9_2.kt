package com.google.android.gms.internal.mlkit_vision_barcode

import android.content.Context
import android.content.SharedPreferences
import com.pelvatix.vz_crsp_sdk_lib.parentalcontrols.model.ParentalControlDevice
import java.io.InputStream
import kotlin.reflect.KClass

/**
 * Shared helpers: the subtitle of a device in a parental control list, the preferences of the
 * messaging proxy, reading a stream whole, and the interface check of the serializer lookup.
 */
object k9_2 {

    /** The subtitle of a device: its manufacturer, or its make, or nothing. */
    @JvmStatic
    fun h(device: ParentalControlDevice): String =
        device.deviceManufacturer?.takeIf { it.isNotBlank() } ?: device.make.orEmpty()

    /** The preferences in which the messaging proxy keeps its settings. */
    @JvmStatic
    fun i(context: Context): SharedPreferences =
        context.getSharedPreferences("com.google.firebase.messaging", Context.MODE_PRIVATE)

    /** All the bytes left in the stream. */
    @JvmStatic
    fun r(input: InputStream): ByteArray = input.readBytes()

    /** True when the class is an interface (which gets a polymorphic serializer). */
    @JvmStatic
    fun n(kClass: KClass<*>): Boolean = kClass.java.isInterface
}
