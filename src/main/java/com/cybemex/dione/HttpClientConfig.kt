package com.cybemex.dione

import android.content.Context
import com.cybemex.dione.common.Helper
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

/**
 * The build's own additions to the setup services' HTTP client: when the device has dione logging
 * switched on (Helper.isd()), every call is logged with its headers and bodies.
 */
fun configureHttpClient(context: Context, builder: OkHttpClient.Builder) {
    if (Helper.isd()) {
        builder.addInterceptor(HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.BODY })
    }
}
