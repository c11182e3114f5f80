package com.google.android.gms.internal.mlkit_vision_barcode

/**
 * The update-required flag that BootResponseHandler kind 0 hands to RemoteConfigUpdateCheck (any
 * nonzero value counts as set). No recovered source says where the app learns that an update is
 * required, so the flag is not recovered: asking for it throws, and kind 0 is registered nowhere.
 */
object d2_2 {
    @JvmStatic
    fun a(): Int = throw UnsupportedOperationException("the update-required flag is not recovered")
}
