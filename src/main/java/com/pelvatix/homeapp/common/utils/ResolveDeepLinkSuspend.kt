package com.pelvatix.homeapp.common.utils

import android.net.Uri
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.net.HttpURLConnection
import java.net.URL

/**
 * Resolves a shortened deep-link URL via a HEAD request, reads the 301/302 redirect
 * target from the `Location` header and parses its path.
 *
 * The `/viewhanotifications` path opens the activity history screen; any other result
 * runs the [onFallback] callback. Both run on the main thread.
 */
class ResolveDeepLinkSuspend(
    private val uri: Uri,
    private val deepLinkHandler: DeepLinkHandler,
    private val onFallback: () -> Unit
) {
    suspend operator fun invoke() {
        var lenghtlyURL: String? = null

        /* Resolve redirect (network call) */
        if (uri.path != null) {
            val url = uri.toString()
            var connection: HttpURLConnection? = null
            try {
                connection = URL(url).openConnection() as HttpURLConnection
                connection.requestMethod = "HEAD"
                connection.instanceFollowRedirects = false
                val responseCode = connection.responseCode
                if (responseCode == HttpURLConnection.HTTP_MOVED_PERM || responseCode == HttpURLConnection.HTTP_MOVED_TEMP) {
                    lenghtlyURL = connection.getHeaderField("Location")
                }
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                connection?.disconnect()
            }
        }

        val detailsUrl = lenghtlyURL?.let { Uri.parse(it) }
        val pathName = detailsUrl?.path
        deepLinkHandler.logger.error("** lenghtlyURL: $lenghtlyURL : $pathName **")

        if (lenghtlyURL?.let { Uri.parse(it) }?.path == "/viewhanotifications") {
            deepLinkHandler.logger.error(": AltaZa Deeplink url - navigating to the activity history screen **")
            withContext(Dispatchers.Main) {
                lenghtlyURL?.let { RoomNameDeepLinkAction(deepLinkHandler, it).invoke() }
            }
        } else {
            withContext(Dispatchers.Main) {
                InvokeCallbackSuspend(onFallback).invoke()
            }

        }
    }
}
