package com.google.android.gms.internal.mlkit_vision_barcode

import android.webkit.CookieManager

/** Cookie helpers of the web screens. */
object g2_2 {
    /** Whether the web views hold any cookies. */
    @JvmStatic
    fun a(): Boolean = CookieManager.getInstance().hasCookies()

    /** Drops the cookies of the web views, so a web screen starts without an earlier session. */
    @JvmStatic
    fun b() {
        CookieManager.getInstance().removeAllCookies(null)
    }
}
