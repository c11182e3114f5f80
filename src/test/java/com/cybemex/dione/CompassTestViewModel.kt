/*
 * Builds an AntennaViewModel for tests from a Retrofit AntennaApi, an empty DioneRepository object
 * that keeps every default member, a GatewayFinder on the Robolectric application, an empty
 * parameter map and a content config that returns an empty map for every page.
 */
package com.cybemex.dione

import com.cybemex.dione.common.DioneSession
import com.cybemex.dione.common.data.ContentConfig
import com.google.gson.JsonObject
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit

/** The 5G Compass view model as its tests build it: no content, no server, nav events to [onNavEvent]. */
internal fun compassViewModel(session: DioneSession, onNavEvent: (JsonObject) -> Unit = {}): AntennaViewModel {
    // Retrofit creates the API proxy without opening a connection; a request is only attempted
    // when one of its methods is called.
    val api = Retrofit.Builder().baseUrl("http://127.0.0.1/").build().create(AntennaApi::class.java)
    val repository = object : DioneRepository {}
    return AntennaViewModel(
        DioneRepositoryBundle(repository, api),
        repository,
        session,
        GatewayFinder(RuntimeEnvironment.getApplication()),
        HashMap(),
        "compassStart",
        NavigationTitleHandler("compassStart"),
        object : AnalyticsTracker {
            override fun sendNavEvent(jsonObject: JsonObject) = onNavEvent(jsonObject)
        },
        object : ContentConfig {
            override fun getContentConfig(pageId: String, filterProps: Map<String, String>) = mapOf<String, String>()
        }
    )
}
