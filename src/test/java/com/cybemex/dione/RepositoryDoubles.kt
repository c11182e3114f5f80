/*
 * Doubles shared by the repository and view-model tests. NoCache keeps nothing, NoContentApi
 * throws on every call, and RecordingFwaApi records posts. speedTestViewModel builds a
 * SpeedTestViewModel whose NewInstallSource, DataRepository and final argument all share one
 * repository. Its APIs come from the given Retrofit, with analytics that do nothing and an empty
 * content config.
 */
package com.cybemex.dione

import com.cybemex.dione.common.DioneSession
import com.cybemex.dione.common.data.ContentConfig
import com.cybemex.dione.common.data.UserDataCacheDao
import com.cybemex.dione.common.data.UserDataCacheEntity
import com.cybemex.dione.common.data.model.ContentConfigRequestParams
import com.cybemex.dione.common.data.model.ContentConfigResponse
import com.cybemex.dione.common.data.model.NoDataResponse
import com.cybemex.dione.core.data.model.LogDataRequestParams
import com.cybemex.dione.core.data.model.NativeConfigResponse
import com.cybemex.dione.core.data.model.RequestParams
import com.cybemex.dione.core.data.model.VideoTranscript
import com.google.gson.JsonObject
import java.util.HashMap
import org.robolectric.RuntimeEnvironment
import retrofit2.Response
import retrofit2.Retrofit

/** The repository tests' doubles: a cache that holds nothing, a content API that must not be called. */
internal object NoCache : UserDataCacheDao {
    /**
     * Saves, deletes and purges do nothing, so getCache below reports a miss for every key.
     */
    override suspend fun save(userData: UserDataCacheEntity) {}
    override suspend fun deleteCache(cacheKey: String) {}
    override suspend fun purge() {}
    override suspend fun getCache(cacheKey: String): UserDataCacheEntity? = null
    /**
     * Nothing is ever reported expired; with getCache returning null, callers never see a cached
     * entry.
     */
    override suspend fun hasExpired(cacheKey: String, currentEpochMS: Long): Boolean = false
}

/**
 * Every member calls error, which throws IllegalStateException("not used"), so any test that
 * reaches this API fails at once.
 */
internal object NoContentApi : ContentApi {
    override suspend fun fetchContentConfig(fullUrl: String, requestParams: ContentConfigRequestParams): Response<ContentConfigResponse> = error("not used")
    override suspend fun postLogData(fullUrl: String, requestParams: LogDataRequestParams): Response<NoDataResponse> = error("not used")
    override suspend fun fetchNativeConfig(fullUrl: String, requestParams: RequestParams<JsonObject>): Response<NativeConfigResponse> = error("not used")
    override suspend fun fetchVideoTranscript(fullUrl: String, requestParams: RequestParams<HashMap<String, Any>>): Response<VideoTranscript> = error("not used")
}

/** Records what is posted to the data API; answers as [answer] says. */
internal class RecordingFwaApi(private val answer: () -> Response<NoDataResponse>) : FwaBCDataApi {
    /**
     * One entry per call, in call order: the full URL paired with the map taken from
     * requestParams.RequestParams.
     */
    val posts = ArrayList<Pair<String, HashMap<String, Any>>>()
    override suspend fun postNoData(fullUrl: String, requestParams: RequestParams<HashMap<String, Any>>): Response<NoDataResponse> {
        // The post is recorded before answer runs, so an answer that throws still leaves one
        // entry; SendRequestTest relies on this.
        posts += fullUrl to requestParams.RequestParams
        return answer()
    }
}

/** A speed test view model over [repository] and the APIs of [retrofit], as the setup flow's module builds it. */
internal fun speedTestViewModel(
    repository: DioneRepository,
    retrofit: Retrofit = Retrofit.Builder().baseUrl("http://127.0.0.1/").build(),
    extraParameters: HashMap<String, String> = HashMap(),
    titleHandler: NavigationTitleHandler = NavigationTitleHandler("speedTest"),
): SpeedTestViewModel = SpeedTestViewModel(
    RuntimeEnvironment.getApplication(),
    NewInstallSource(repository, retrofit.create(NewInstallApi::class.java)),
    DataRepository(repository, retrofit.create(FwaBCDataApi::class.java)),
    DioneSession(),
    titleHandler,
    object : AnalyticsTracker { override fun sendNavEvent(jsonObject: JsonObject) {} },
    object : ContentConfig {
        // Every page gets an empty map, so screens find no configured text.
        override fun getContentConfig(pageId: String, filterProps: Map<String, String>) = mapOf<String, String>()
    },
    extraParameters,
    repository
)
