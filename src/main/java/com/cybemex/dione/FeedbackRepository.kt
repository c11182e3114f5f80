package com.cybemex.dione

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.cybemex.dione.common.Config
import com.cybemex.dione.common.Helper
import com.cybemex.dione.common.Session
import com.cybemex.dione.common.data.DioneContentConfig
import com.cybemex.dione.common.data.UserDataCacheDao
import com.cybemex.dione.common.data.UserDataCacheEntity
import com.cybemex.dione.common.data.model.BaseResponse
import com.cybemex.dione.common.data.model.ContentConfigRequestParams
import com.cybemex.dione.common.data.model.ContentConfigResponse
import com.cybemex.dione.core.data.model.NativeConfigResponse
import com.cybemex.dione.core.data.model.RequestParams
import com.google.gson.Gson
import com.google.gson.JsonObject
import java.io.IOException
import kotlin.jvm.internal.Ref
import kotlin.reflect.KClass
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import okhttp3.ResponseBody.Companion.toResponseBody
import retrofit2.Response

/**
 * The repository of the setup services: every request goes through [callApi], which serves a
 * still valid cached copy when one is stored, or calls the service and stores what it answers.
 * [checkAvailability] makes sure the native config and the content config are loaded before any
 * request is sent.
 */
open class FeedbackRepository(
    private val userDataCache: UserDataCacheDao,
    val api: ContentApi,
    private val session: Session,
    private val context: Context,
) : DioneRepository {

    private val gson = Gson()

    /**
     * Whether requests may go out: the device must have a network, and the native config and the
     * content config must be loaded (each one missing is fetched; the two fetches run side by side).
     * On failure [postRequest] hears why and false comes back.
     */
    suspend fun checkAvailability(postRequest: suspend (Exception) -> Unit): Boolean {
        if (!hasNetwork()) {
            postRequest(RequestFailedException("No network connection. Check your connection and try again."))
            return false
        }
        var failure: Exception? = null
        val capture: suspend (Exception) -> Unit = { failure = it }
        val loaded = coroutineScope {
            val nativeConfig = async(Dispatchers.IO) { submit(capture) }
            val contentConfig = async(Dispatchers.IO) { sendFeedback("", "", capture) }
            // Both run; each reports its own failure into capture.
            nativeConfig.await() and contentConfig.await()
        }
        if (!loaded) postRequest(failure ?: RequestFailedException())
        return loaded
    }

    /**
     * Loads the native config (endpoints, timings) unless it is loaded already. A failure goes to
     * [onError] and gives false.
     */
    suspend fun submit(onError: suspend (Exception) -> Unit): Boolean {
        if (Config.hasConfigData()) return true
        var loaded = false
        callApi(
            "nativeConfig",
            { api.fetchNativeConfig(Config.configApiUrl, RequestParams(JsonObject())) },
            { response: NativeConfigResponse? ->
                val data = response?.data
                if (response?.responseInfo?.errorCode != "00" || data == null) throw MissingResponseException()
                Config.setConfigData(data)
                loaded = true
            },
            onError,
            true,
            true,
            NativeConfigResponse::class,
        )
        return loaded
    }

    /**
     * Loads the content config (the page texts), asking with the one parameter [key] = [value],
     * unless it is loaded already. When the service fails, the last stored copy is used. A failure
     * goes to [onError] and gives false.
     */
    suspend fun sendFeedback(key: String, value: String, onError: suspend (Exception) -> Unit): Boolean {
        if (DioneContentConfig.hasContentConfig()) return true
        val loaded = Ref.BooleanRef()
        callApi(
            CONTENT_CONFIG_KEY,
            FetchContentConfigSuspend(this, ContentConfigRequestParams(hashMapOf(key to value))),
            ContentConfigFetcher(loaded)::invoke,
            onError,
            true,
            false,
            ContentConfigResponse::class,
        )
        return loaded.element
    }

    /**
     * Runs one service call under the cache key [key].
     *
     * Unless [forceRefresh], a stored answer for the same user that has not expired is handed to
     * [onSuccess] and the service is not called. Otherwise [call] runs (it returns the Retrofit
     * Response); a successful answer goes to [onSuccess] and, unless [skipCache], is stored for as
     * long as its cacheDurationSec says when its error code is "00". A failed answer, a thrown
     * exception or an exception from [onSuccess] goes to [onError].
     */
    suspend fun <T : Any> callApi(
        key: String,
        call: suspend () -> Any?,
        onSuccess: suspend (T?) -> Unit,
        onError: suspend (Exception) -> Unit,
        forceRefresh: Boolean,
        skipCache: Boolean,
        type: KClass<T>,
    ) {
        try {
            val userId = session.tokenInfo.value?.uniqueId() ?: ""
            if (!forceRefresh) {
                val cached = userDataCache.getCache(key)
                if (cached != null && cached.userTokenId == userId && !cached.hasExpired()) {
                    onSuccess(cached.getAs(type.java))
                    return
                }
            }
            val response = call() as? Response<*> ?: throw MissingResponseException()
            if (!response.isSuccessful) {
                throw RequestFailedException(cause = IOException("$key failed with HTTP ${response.code()}"))
            }
            @Suppress("UNCHECKED_CAST")
            val body = response.body() as T?
            if (!skipCache && body != null && (body !is BaseResponse || body.responseInfo?.errorCode == "00")) {
                val tree = gson.toJsonTree(body)
                val expirySec = (tree as? JsonObject)?.get("cacheDurationSec")
                    ?.takeIf { it.isJsonPrimitive }?.asLong ?: 0L
                userDataCache.save(
                    UserDataCacheEntity(key, userId, System.currentTimeMillis(), expirySec, tree)
                )
            }
            onSuccess(body)
        } catch (e: Exception) {
            Helper.L.e("Request $key failed", throwable = e)
            onError(e)
        }
    }

    private fun hasNetwork(): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            ?: return true
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    companion object {
        private const val CONTENT_CONFIG_KEY = "contentConfig"

        @JvmStatic
        fun accessApi(repository: FeedbackRepository): ContentApi = repository.api

        /**
         * The last content config stored by [callApi], whatever its age; an HTTP 404 answer when
         * none is stored.
         */
        @JvmStatic
        suspend fun loadLocalContentConfig(repository: FeedbackRepository): Response<ContentConfigResponse> {
            val cached = repository.userDataCache.getCache(CONTENT_CONFIG_KEY)
                ?: return Response.error(404, "".toResponseBody(null))
            return Response.success(cached.getAs(ContentConfigResponse::class.java))
        }
    }
}
