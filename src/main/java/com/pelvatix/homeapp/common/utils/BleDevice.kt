/*
 * Builds a Ktor HttpClient from i9_2.e() with ConfigLambda(2) applied to its config, then returns
 * InternetChecker's checkInternet result.
 */
package com.pelvatix.homeapp.common.utils

import com.google.android.gms.internal.mlkit_vision_barcode.i9_2
import io.ktor.client.HttpClient
import app.parentalcontrols.ui.ConfigLambda
import app.network3.InternetChecker

suspend fun checkInternetOnStart(): Any? {
    val configProvider = HttpClient(i9_2.e()) { ConfigLambda(2)(this) }
    return InternetChecker(configProvider).checkInternet()
}
